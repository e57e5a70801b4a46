// Stand-in for the app's REST backend: used by the tests and the start run only, never compiled into the app.
package com.norderia.photoselling.backend

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors

private val DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC)

// JSON shapes; fields marked @Transient stay on the server.
private data class Plan(val id: String, val name: String, val description: String, val price: Int,
                        val mediaPerDay: Int, val level: Int, val isCurrent: Boolean = false)
private class UserJson(val id: String, val name: String, val email: String, val mobile: String, val imageUrl: String,
                       val referCode: String, val plan: Plan, val createdAt: String)
private class Photo(val id: String, val mediaUrl: String, var approvedAt: String?, var status: String,
                    @Transient val ownerId: String, @Transient val day: LocalDate)
private class Txn(val id: String, val description: String, val mode: String, val type: String, val status: String,
                  val amount: Double, val createdAt: String, @Transient val ownerId: String)
private class Note(val id: String, val title: String, val message: String, val createdAt: String, @Transient val ownerId: String)
private class Account(val type: String, val name: String, val address: String, val accountNo: String, val ifsc: String, val vpa: String)
private class Order(val orderId: String, val amount: String, val currency: String, val cftoken: String, val webhook: String,
                    @Transient val ownerId: String)
private class Envelope(val status: String, val message: String?, val data: Any?, val token: String?)
private class PageInfo(val page: Int, val pageSize: Int, val total: Int)

private class UserRec(val id: String, var name: String, val email: String, var mobile: String, val referCode: String,
                      val referrerId: String?, val createdAt: String) {
    var imageUrl = ""
    var planId = "1"
    var balance = 0.0
    var fcmToken: String? = null
    var account: Account? = null
}

private class StoredFile(val type: String, val bytes: ByteArray)
private class BadInput(message: String) : Exception(message)
private class Res(val code: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8", val msg: String? = null)

private class Req(val method: String, val path: String, val headers: Headers, val body: ByteArray) {
    var user: UserRec? = null
    val me: UserRec get() = user!!

    val json: JsonObject by lazy {
        if (body.isEmpty()) JsonObject() else try {
            JsonParser.parseString(String(body, Charsets.UTF_8)).takeIf { it.isJsonObject }?.asJsonObject
        } catch (e: Exception) {
            null
        } ?: throw BadInput("Invalid JSON body")
    }

    /** A field as text (numbers and booleans too); null when absent or JSON null. */
    fun str(key: String): String? {
        val e = json.get(key) ?: return null
        if (e.isJsonNull) return null
        if (!e.isJsonPrimitive) throw BadInput("Invalid $key")
        return e.asString
    }

    fun need(key: String): String = str(key)?.trim()?.takeIf { it.isNotEmpty() } ?: throw BadInput("$key is required")

    fun positiveInt(key: String): Int =
        need(key).toDoubleOrNull()?.takeIf { it >= 1 && it <= Int.MAX_VALUE && it % 1.0 == 0.0 }?.toInt()
            ?: throw BadInput("Invalid $key")

    fun parts(): List<Part> = parseMultipart(headers.getFirst("Content-Type"), body) ?: throw BadInput("Invalid multipart body")
}

class Backend private constructor() {
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private val random = SecureRandom()
    private val lock = Any()
    private val executor = Executors.newCachedThreadPool()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)

    val url: String = "http://127.0.0.1:${server.address.port}/mobileApi/"

    @Volatile
    var minAppVersion: String = "1.0"

    private val plans = listOf(
        Plan("1", "Basic", "Sell up to 2 photos a day", 0, 2, 1),
        Plan("2", "Silver", "Sell up to 5 photos a day", 199, 5, 2),
        Plan("3", "Gold", "Sell up to 10 photos a day", 499, 10, 3)
    )
    private val users = mutableListOf<UserRec>()
    private val photos = mutableListOf<Photo>()
    private val txns = mutableListOf<Txn>()
    private val notes = mutableListOf<Note>()
    private val orders = mutableListOf<Order>()
    private val files = HashMap<String, StoredFile>()
    private val otps = HashMap<String, String>()      // user id -> pending OTP
    private val sessions = HashMap<String, String>()  // token -> user id
    private var lastId = 0L

    private val routes: Map<String, (Req) -> Res> = mapOf(
        "POST auth/registration" to this::register,
        "POST auth/login" to this::login,
        "POST auth/resendOtp" to this::resendOtp,
        "POST auth/verifyOtp" to this::verifyOtp,
        "GET profile/details" to { r -> ok(null, userJson(r.me)) },
        "POST profile/update" to this::updateProfile,
        "GET profile/plans" to { r -> ok(null, plans.map { it.copy(isCurrent = it.id == r.me.planId) }) },
        "POST profile/changePlan" to this::changePlan,
        "GET profile/plansInText" to { _ ->
            ok(null, plans.joinToString("\n") { "${it.name}: ${it.mediaPerDay} photo/day at Rs ${it.price}" })
        },
        "POST profile/referredList" to { r -> page(r, "users", users.filter { it.referrerId == r.me.id }.map(::userJson)) },
        "POST profile/addFcmToken" to this::addFcmToken,
        "POST media/uploadMedia" to this::uploadMedia,
        "POST media/mediaList" to { r -> page(r, "media", photos.filter { it.ownerId == r.me.id }) },
        "GET media/allowPostToday" to this::allowPostToday,
        "GET transaction/walletBalance" to { r -> ok(null, mapOf("balance" to r.me.balance)) },
        "POST transaction/list" to { r -> page(r, "transaction", txns.filter { it.ownerId == r.me.id }) },
        "POST transaction/revenueReport" to { r ->
            page(r, "transaction", txns.filter { it.ownerId == r.me.id && it.mode == "REVENUE" })
        },
        "POST payment/generateCFToken" to this::generateCFToken,
        "POST payment/withdrawalRequest" to this::withdrawalRequest,
        "GET payment/accounts" to { r -> ok(null, listOfNotNull(r.me.account)) },
        "POST payment/addBankAccount" to this::addBankAccount,
        "POST notification/list" to { r -> page(r, "notifications", notes.filter { it.ownerId == r.me.id }) },
        "GET users" to { _ -> Res(200, gson.toJson(users.map(::userJson)).toByteArray()) }
    )

    companion object {
        fun start(): Backend = Backend().also { it.server.start() }
    }

    init {
        server.executor = executor
        server.createContext("/") { handle(it) }
    }

    fun stop() {
        server.stop(0)
        executor.shutdownNow()
    }

    fun otpFor(email: String): String? = synchronized(lock) { findByEmail(email)?.let { otps[it.id] } }

    fun fcmTokenOf(email: String): String? = synchronized(lock) { findByEmail(email)?.fcmToken }

    fun approvePhoto(photoId: String) = synchronized(lock) {
        photo(photoId).apply { status = "APPROVED"; approvedAt = now() }
        Unit
    }

    fun rejectPhoto(photoId: String) = synchronized(lock) {
        photo(photoId).apply { status = "REJECTED"; approvedAt = null }
        Unit
    }

    fun creditRevenue(email: String, amount: Double) = synchronized(lock) {
        val u = findByEmail(email) ?: throw IllegalArgumentException("No user with email $email")
        txns += Txn(newId("t"), "Photo revenue", "REVENUE", "CREDIT", "SUCCESS", amount, now(), u.id)
        u.balance = round2(u.balance + amount)
    }

    // ---- plumbing ----

    private fun handle(ex: HttpExchange) {
        val res = try {
            val path = ex.requestURI.path
            if (!path.startsWith("/mobileApi/")) fail(404, "Url Not Found!")
            else {
                val req = Req(ex.requestMethod.uppercase(), path.removePrefix("/mobileApi/"), ex.requestHeaders, ex.requestBody.readBytes())
                synchronized(lock) { dispatch(req) }
            }
        } catch (e: BadInput) {
            fail(400, e.message ?: "Bad request")
        } catch (e: Exception) {
            e.printStackTrace()
            fail(500, "Internal Server Error!")
        }
        try {
            res.msg?.let { ex.responseHeaders.add("msg", it) }
            ex.responseHeaders.add("Content-Type", res.type)
            ex.sendResponseHeaders(res.code, if (res.body.isEmpty()) -1 else res.body.size.toLong())
            if (res.body.isNotEmpty()) ex.responseBody.write(res.body)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            ex.close()
        }
    }

    private fun dispatch(r: Req): Res {
        if (r.method == "GET" && r.path.startsWith("files/")) {
            val f = files[r.path.removePrefix("files/")] ?: return fail(404, "Url Not Found!")
            return Res(200, f.bytes, f.type)
        }
        val handler = routes["${r.method} ${r.path}"] ?: return fail(404, "Url Not Found!")
        if (!r.path.startsWith("auth/")) {
            val token = r.headers.getFirst("Authorization")?.trim()?.removePrefix("Bearer ")
            r.user = sessions[token]?.let { id -> users.find { it.id == id } } ?: return fail(401, "Authentication Failure!")
        }
        return handler(r)
    }

    private fun ok(message: String?, data: Any?, token: String? = null, status: String = "SUCCESS") =
        Res(200, gson.toJson(Envelope(status, message, data, token)).toByteArray())

    private fun err(message: String) = ok(message, null, status = "ERROR")

    private fun fail(code: Int, msg: String) = Res(code, gson.toJson(Envelope("ERROR", msg, null, null)).toByteArray(), msg = msg)

    private fun page(r: Req, key: String, items: List<Any>): Res {
        val page = r.positiveInt("page")
        val size = r.positiveInt("pageSize")
        val from = minOf((page - 1).toLong() * size, items.size.toLong()).toInt()
        val slice = items.asReversed().drop(from).take(size)
        return ok(null, mapOf("pageInfo" to PageInfo(page, size, items.size), key to slice))
    }

    private fun newId(prefix: String) = "$prefix${++lastId}"
    private fun now(): String = DATE_FORMAT.format(Instant.now())
    private fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)
    private fun round2(v: Double) = Math.round(v * 100) / 100.0
    private fun fmt(v: Double) = if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
    private fun hex(bytes: Int) = ByteArray(bytes).also { random.nextBytes(it) }.joinToString("") { "%02x".format(it) }
    private fun findByEmail(email: String) = users.find { it.email.equals(email.trim(), ignoreCase = true) }
    private fun photo(id: String) = photos.find { it.id == id } ?: throw IllegalArgumentException("No photo with id $id")
    private fun planOf(u: UserRec) = plans.first { it.id == u.planId }
    private fun userJson(u: UserRec) =
        UserJson(u.id, u.name, u.email, u.mobile, u.imageUrl, u.referCode, planOf(u).copy(isCurrent = true), u.createdAt)

    private fun notify(u: UserRec, title: String, message: String) {
        notes += Note(newId("n"), title, message, now(), u.id)
    }

    private fun sendOtp(u: UserRec) {
        val otp = "%06d".format(random.nextInt(1_000_000))
        otps[u.id] = otp
        println("OTP for ${u.email}: $otp")
    }

    private fun newReferCode(): String {
        val chars = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        while (true) {
            val code = (1..8).map { chars[random.nextInt(chars.length)] }.joinToString("")
            if (users.none { it.referCode == code }) return code
        }
    }

    private fun storeFile(p: Part): String {
        val id = newId("f")
        files[id] = StoredFile(p.contentType ?: "application/octet-stream", p.data)
        return url + "files/" + id
    }

    /** Amount sent as a JSON string or number; null when it is not a finite number. */
    private fun amount(r: Req): Double? = r.need("amount").toDoubleOrNull()?.takeIf { it.isFinite() }

    private fun versionBelow(a: String, b: String): Boolean {
        val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c < 0
        }
        return false
    }

    // ---- auth ----

    private fun register(r: Req): Res {
        val name = r.need("name")
        val email = r.need("email")
        val code = r.str("referCode")?.trim().orEmpty()
        if (findByEmail(email) != null) return err("Email already registered")
        val referrer = if (code.isEmpty()) null
        else users.find { it.referCode.equals(code, ignoreCase = true) } ?: return err("Invalid referral code")
        val u = UserRec(newId("u"), name, email, r.str("mobile")?.trim().orEmpty(), newReferCode(), referrer?.id, now())
        users += u
        sendOtp(u)
        notify(u, "Welcome", "Welcome to Photo Selling, ${u.name}!")
        return ok("OTP sent to ${u.email}", userJson(u))
    }

    private fun login(r: Req): Res {
        val email = r.need("email")
        val u = findByEmail(email) ?: return err("No account found for $email")
        sendOtp(u)
        return ok("OTP sent to ${u.email}", mapOf("id" to u.id))
    }

    private fun resendOtp(r: Req): Res {
        val id = r.need("id")
        val u = users.find { it.id == id } ?: return err("No account found")
        sendOtp(u)
        return ok("OTP sent to ${u.email}", null)
    }

    private fun verifyOtp(r: Req): Res {
        val u = users.find { it.id == r.str("id")?.trim() }
        val otp = r.str("otp")?.trim()
        if (u == null || otp.isNullOrEmpty() || otps[u.id] != otp) return err("Invalid OTP")
        otps.remove(u.id)
        val token = hex(24)
        sessions[token] = u.id
        return ok("OTP verified", userJson(u), token)
    }

    // ---- profile ----

    private fun updateProfile(r: Req): Res {
        val parts = r.parts()
        val me = r.me
        parts.find { it.name == "name" }?.text?.trim()?.takeIf { it.isNotEmpty() }?.let { me.name = it }
        parts.find { it.name == "mobile" }?.text?.trim()?.let { me.mobile = it }
        parts.find { it.name == "image" }?.let { me.imageUrl = storeFile(it) }
        return ok("Profile updated", userJson(me))
    }

    private fun changePlan(r: Req): Res {
        val id = r.need("planId")
        val plan = plans.find { it.id == id } ?: return err("Plan not found")
        if (plan.id == r.me.planId) return err("Already on this plan")
        r.me.planId = plan.id
        notify(r.me, "Plan changed", "You are now on ${plan.name}")
        return ok("Plan changed to ${plan.name}", plan.copy(isCurrent = true))
    }

    private fun addFcmToken(r: Req): Res {
        r.me.fcmToken = r.need("token")
        val version = r.headers.getFirst("app-version")
        return if (version != null && versionBelow(version, minAppVersion))
            ok("A new version of the app is available. Please update.", null, status = "UPDATE")
        else ok("Token saved", null)
    }

    // ---- media ----

    private fun uploadMedia(r: Req): Res {
        val part = r.parts().find { it.name == "media" } ?: throw BadInput("media file is required")
        val photo = Photo(newId("p"), storeFile(part), null, "PENDING", r.me.id, today())
        photos += photo
        return ok("Photo uploaded", photo)
    }

    private fun allowPostToday(r: Req): Res {
        val limit = planOf(r.me).mediaPerDay
        val used = photos.count { it.ownerId == r.me.id && it.day == today() }
        val remaining = maxOf(0, limit - used)
        val msg = if (remaining == 0) "Today's limit of $limit photos is reached"
        else "You can upload $remaining more photo(s) today"
        return ok(msg, mapOf("remaining" to remaining))
    }

    // ---- payment ----

    private fun generateCFToken(r: Req): Res {
        val amount = amount(r) ?: return err("Invalid amount")
        if (amount < 1) return err("Amount must be at least 1")
        val order = Order(newId("ORDER_"), fmt(amount), "INR", hex(16), url + "webhook", r.me.id)
        orders += order
        return ok("Order created", order)
    }

    private fun withdrawalRequest(r: Req): Res {
        val amount = amount(r)?.takeIf { it > 0 } ?: return err("Invalid amount")
        val me = r.me
        if (amount > me.balance) return err("Insufficient balance")
        val t = Txn(newId("t"), "Withdrawal request", "WITHDRAWAL", "DEBIT", "PENDING", amount, now(), me.id)
        txns += t
        me.balance = round2(me.balance - amount)
        notify(me, "Withdrawal requested", "Your withdrawal request of ${fmt(amount)} is being processed")
        return ok("Withdrawal request of ${fmt(amount)} submitted", t)
    }

    private fun addBankAccount(r: Req): Res {
        val acc = Account(r.str("type")?.trim().orEmpty(), r.need("name"), r.str("address").orEmpty(),
            r.str("accountNo")?.trim().orEmpty(), r.str("ifsc")?.trim().orEmpty(), r.str("vpa")?.trim().orEmpty())
        r.me.account = acc
        return ok("Account saved", acc)
    }
}
