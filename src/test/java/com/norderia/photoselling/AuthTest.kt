/*
 * Robolectric tests for splash routing, the welcome buttons, sign-up with terms links and a
 * referral code, sign-in, OTP verification, logout and AuthRepository.getUsers. Time is driven
 * through the main looper's shadow, and started activities are read one at a time with
 * nextStarted. The session kept in AppClass.instance, meaning token and user, is checked against a
 * backend reached through Server.
 */
package com.norderia.photoselling

import android.content.Intent
import android.graphics.Typeface
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.repository.AuthRepository
import com.norderia.photoselling.view.home.HomeActivity
import com.norderia.photoselling.view.otp.OTPActivity
import com.norderia.photoselling.view.signin.SigninActivity
import com.norderia.photoselling.view.signup.SignupActivity
import com.norderia.photoselling.view.splash.SplashActivity
import com.norderia.photoselling.view.welcome.WelcomeActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AuthTest {
    @Before fun setUp() { Server.backend }

    /**
     * also stores the first non-null intent before the null test, so the loop keeps exactly the
     * intent that ended the wait.
     */
    private fun waitStarted(): Intent {
        var started: Intent? = null
        assertTrue(idleUntil { nextStarted()?.also { started = it } != null })
        return started!!
    }

    private fun type(view: View, id: Int, text: String) = view.findViewById<EditText>(id).setText(text)

    /** The splash waits 2 s, then opens Welcome without a stored session and Home with one. */
    @Test fun splashRoutesOnStoredSession() {
        val splash = launch(SplashActivity::class.java)
        // 1900 ms is short of the 2 s delay, so nothing has started yet. 200 more ms reaches 2100
        // ms, and Welcome opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(nextStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(WelcomeActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)

        // After a sign-in the stored session is present, so the same delay leads to Home instead.
        Server.signIn()
        launch(SplashActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(HomeActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** A splash rotated within its 2 s routes once, from the new splash; one left by Back routes nowhere. */
    @Test fun splashLeftEarlyRoutesOnlyFromLiveSplash() {
        val rotated = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        // Recreated at 1000 ms. 1500 ms later (2500 ms since launch) nothing has started, so the
        // first timer did not fire. The new instance routes once its own 2 s pass at 2100 ms, and
        // no second intent follows.
        rotated.recreate()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertNull(nextStarted())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(WelcomeActivity::class.java.name, nextStarted()!!.component!!.className)
        assertNull(nextStarted())

        val left = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Back, then a full teardown; 3 s later no intent has started, so a destroyed splash does
        // not route.
        left.get().onBackPressed()
        left.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertNull(nextStarted())
    }

    /** Welcome's buttons open sign-in and sign-up. */
    @Test fun welcomeOpensSignInAndSignUp() {
        val welcome = launch(WelcomeActivity::class.java)
        welcome.findViewById<View>(R.id.btnSignIn).performClick()
        assertEquals(SigninActivity::class.java.name, nextStarted()!!.component!!.className)
        welcome.findViewById<View>(R.id.btnSignUp).performClick()
        assertEquals(SignupActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** Sign-up shows the clickable terms, registers what was typed and opens the OTP screen. */
    @Test fun signUpRegistersAndOpensOtp() {
        // register returns a token and a user; the referrer's referCode is typed into the sign-up
        // form, and its token is used later to read its team.
        val (referrerToken, referrer) = Server.register("Referrer")
        val email = Server.uniqueEmail()
        val signup = launch(SignupActivity::class.java)
        val root = signup.window.decorView
        val terms = signup.findViewById<TextView>(R.id.tvTCnPP)
        val text = terms.text as Spanned
        // Collects the clickable spans in text order: exactly two, with these texts, each
        // overlapping a bold StyleSpan.
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("Terms & Conditions", "Privacy Policy"),
            links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        links.forEach { link ->
            assertTrue(text.getSpans(text.getSpanStart(link), text.getSpanEnd(link), StyleSpan::class.java).any { it.style == Typeface.BOLD })
        }
        // Calling onClick directly starts a view intent carrying the link as its data.
        links[0].onClick(terms)
        assertEquals("https://shop.example/terms-conditions", nextStarted()!!.dataString)
        links[1].onClick(terms)
        assertEquals("https://shop.example/privacy-policy/", nextStarted()!!.dataString)

        type(root, R.id.etName, "New Seller")
        type(root, R.id.etEmail, email)
        type(root, R.id.etMobile, "9123456780")
        type(root, R.id.etReferralCode, referrer.referCode)
        signup.findViewById<View>(R.id.btnGetOtp).performClick()
        val otp = waitStarted()
        assertEquals(OTPActivity::class.java.name, otp.component!!.className)
        assertEquals(email, (otp.getSerializableExtra("USER") as User).email)
        // Before OTP verification, the typed user is kept but the token is still the empty string.
        assertEquals("New Seller", AppClass.instance.user!!.name)
        assertEquals("", AppClass.instance.token)
        // The referrer's first page of 10 referred users must list the new email at index 0.
        val team = Server.post("profile/referredList", mapOf("page" to "1", "pageSize" to "10"), referrerToken)
        assertEquals(email, team["data"].asJsonObject["users"].asJsonArray[0].asJsonObject["email"].asString)
    }

    /** An email already registered shows the server's message and stays on sign-up. */
    @Test fun signUpWithTakenEmailShowsMessage() {
        val (_, user) = Server.register()
        val signup = launch(SignupActivity::class.java)
        type(signup.window.decorView, R.id.etName, "Copy")
        type(signup.window.decorView, R.id.etEmail, user.email)
        signup.findViewById<View>(R.id.btnGetOtp).performClick()
        // The toast text comes from the backend, and nextStarted stays null because no screen
        // opens.
        assertTrue(idleUntil { latestToast() == "Email already registered" })
        assertNull(nextStarted())
    }

    /** Sign-in logs in with the trimmed email and opens OTP with the user's id; an unknown one is refused. */
    @Test fun signInOpensOtpForKnownEmail() {
        val (_, user) = Server.register()
        val signin = launch(SigninActivity::class.java)
        val email = signin.findViewById<EditText>(R.id.etEmail)
        email.setText("nobody@test.example")
        signin.findViewById<View>(R.id.btnGetOtp).performClick()
        // The refusal message includes the email that was typed.
        assertTrue(idleUntil { latestToast() == "No account found for nobody@test.example" })

        email.setText("  ${user.email} ")
        signin.findViewById<View>(R.id.btnGetOtp).performClick()
        val otp = waitStarted()
        assertEquals(OTPActivity::class.java.name, otp.component!!.className)
        assertEquals(user.id, (otp.getSerializableExtra("USER") as User).id)
    }

    /** A wrong code stores nothing; the issued code stores the session and opens Home on a new task. */
    @Test fun otpVerifiesIssuedCode() {
        val (_, user) = Server.register()
        // The login request makes the backend issue a code, which otpFor then reads back.
        Server.post("auth/login", mapOf("email" to user.email))
        val code = Server.backend.otpFor(user.email)!!
        val intent = Intent(RuntimeEnvironment.getApplication(), OTPActivity::class.java).putExtra("USER", User(user.id, email = user.email))
        val otp = launch(OTPActivity::class.java, intent)
        val field = otp.findViewById<EditText>(R.id.etOTP)
        // Picks a code sure to differ from the issued one: 111111 if the real code is 000000,
        // otherwise 000000.
        field.setText(if (code == "000000") "111111" else "000000")
        otp.findViewById<View>(R.id.btnValidateOtp).performClick()
        assertTrue(idleUntil { latestToast() == "Invalid OTP" })
        assertEquals("", AppClass.instance.token)
        assertNull(AppClass.instance.user)

        field.setText(code)
        otp.findViewById<View>(R.id.btnValidateOtp).performClick()
        val home = waitStarted()
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        // The Home intent must carry FLAG_ACTIVITY_CLEAR_TASK, tested with a bitwise and.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(AppClass.instance.token!!.isNotEmpty())
        assertEquals(user.email, AppClass.instance.user!!.email)
    }

    /** Logout asks first: No keeps the session, Yes clears it and opens Welcome. */
    @Test fun logoutClearsSessionAfterConfirm() {
        Server.signIn()
        val home = launch(HomeActivity::class.java)
        home.findViewById<View>(R.id.tvLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(AppClass.instance.token!!.isNotEmpty())

        home.findViewById<View>(R.id.tvLogout).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("", AppClass.instance.token)
        assertNull(AppClass.instance.user)
        var started: Intent? = null
        // Skips other started intents until Welcome; nextStarted()!! throws when none are left,
        // failing the test.
        while (started?.component?.className != WelcomeActivity::class.java.name) started = nextStarted()!!
        assertTrue(home.isFinishing)
    }

    /** AuthRepository.getUsers returns the users the backend holds. */
    @Test fun getUsersListsBackendUsers() {
        val user = Server.signIn()
        var result: Resource<List<User>?>? = null
        // observeForever records each emission, and the wait ends once the latest has status
        // SUCCESS.
        AuthRepository.instance.getUsers().observeForever { result = it }
        assertTrue(idleUntil { result?.status == Status.SUCCESS })
        assertTrue(result!!.data!!.any { it.email == user.email })
    }
}
