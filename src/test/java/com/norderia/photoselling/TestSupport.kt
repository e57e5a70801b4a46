package com.norderia.photoselling

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norderia.photoselling.backend.Backend
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.model.User
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The backend replacement, started once per run; the app is pointed at it before ApiClient is used. */
object Server {
    /**
     * Started once per JVM run. The base URL property is set inside the initializer, so the first
     * access to backend is what sets it.
     */
    val backend: Backend by lazy {
        Backend.start().also { System.setProperty("photoselling.baseUrl", it.url) }
    }
    private val ids = AtomicInteger()

    /**
     * The counter and nanoTime keep emails distinct while one backend serves the whole run.
     */
    fun uniqueEmail(): String = "user${ids.incrementAndGet()}.${System.nanoTime()}@test.example"

    fun post(path: String, body: Map<String, String>, token: String = ""): JsonObject {
        val request = Request.Builder().url(backend.url + path).header("Authorization", token)
            .post(RequestBody.create(MediaType.parse("application/json"), Gson().toJson(body))).build()
        OkHttpClient().newCall(request).execute().use {
            return Gson().fromJson(it.body()!!.string(), JsonObject::class.java)
        }
    }

    /** Registers and verifies a new user on the backend; returns its token and user. */
    fun register(name: String = "Tester", referCode: String = ""): Pair<String, User> {
        val email = uniqueEmail()
        val user = post("auth/registration", mapOf("name" to name, "email" to email, "mobile" to "9876543210", "referCode" to referCode))
            .getAsJsonObject("data")
        // The OTP is read from the backend; the assertion fails if none is pending for this email.
        val verified = post("auth/verifyOtp", mapOf("id" to user["id"].asString, "otp" to backend.otpFor(email)!!))
        return verified["token"].asString to Gson().fromJson(verified["data"], User::class.java)
    }

    /** A new user whose session is stored, as the OTP screen stores it. */
    fun signIn(name: String = "Tester", referCode: String = ""): User {
        val (token, user) = register(name, referCode)
        AppClass.instance.saveUserData(token, user)
        return user
    }
}

/** Idles the main looper until [done] holds or the time runs out (background work posts back). */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    // Checks once more at the end, so a condition met during the last sleep still counts.
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return true
        // Gives background threads time to post results back to the main looper.
        Thread.sleep(20)
    }
    return done()
}

/** Robolectric gives each test new app folders, but FileProvider keeps the first test's roots: forget them. */
fun forgetFileProviderRoots() {
    // Clears FileProvider's private static cache by reflection; this breaks if the field is
    // renamed or changes type.
    FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
}

/**
 * setup moves the activity through create, start and resume.
 */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().get()

fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

fun latestToast(): String? = ShadowToast.getTextOfLatestToast()
