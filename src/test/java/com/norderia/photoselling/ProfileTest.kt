/*
 * Checks the profile and plan-selection screens against the local backend. The profile loads the
 * user from the server, saves edited fields with a camera picture, opens the plans screen and
 * closes on back. The plans screen switches plan and refuses a choice made stale by another
 * screen. Sessions come from Server.signIn, which stores them in AppClass; tests then launch
 * activities and wait with idleUntil until server replies reach views, toasts or the stored user.
 */
package com.norderia.photoselling

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.view.profile.ProfileActivity
import com.norderia.photoselling.view.subscription.SubscriptionActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * Touching the backend starts it once and sets the base URL before the app makes a request.
     */
    @Before fun setUp() { Server.backend }

    /**
     * Works for EditTexts and buttons too, since both extend TextView.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * A plan button counts as checked when its right-hand compound drawable was created from
     * ic_check.
     */
    private fun checked(button: TextView) = shadowOf(button.compoundDrawables[2]).createdFromResId == R.drawable.ic_check

    /**
     * Returns the plan buttons of the first three rows, or null while any row is not yet bound so
     * that idleUntil can wait on it; the return inside map exits planRows itself.
     */
    private fun planRows(a: Activity): List<Button>? {
        val rv = a.findViewById<RecyclerView>(R.id.rvPlans)
        return (0..2).map { rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<Button>(R.id.btnPlan) ?: return null }
    }

    private fun takePicture(a: Activity, result: Int) {
        // Clears FileProvider's cached roots so the capture URI points into this test's cache
        // folder.
        forgetFileProviderRoots()
        shadowOf(a.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        a.findViewById<View>(R.id.fabUploadDp).performClick()
        var started: Intent? = null
        // nextStarted removes the intent from the queue, so it is kept the moment it is seen.
        assertTrue(idleUntil { nextStarted()?.also { started = it } != null })
        val capture = started!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val name = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!
        // A 4x4 bitmap compressed to PNG is written whatever the result code, so a cancelled
        // capture still leaves a file that the app must ignore.
        File(a.externalCacheDir, name).outputStream().use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        shadowOf(a).receiveResult(capture, result, null)
    }

    /** The server's profile and plan replace the stored user; name, mobile and a camera picture are saved. */
    @Test fun profileShowsServerUserAndSavesEditsWithPicture() {
        // The stored copy is renamed Stale, so the screen can show Asha only by reading the user
        // from the server.
        val user = Server.signIn("Asha")
        AppClass.instance.user = user.copy(name = "Stale")
        val a = launch(ProfileActivity::class.java)
        assertTrue(idleUntil { a.text(R.id.etName) == "Asha" })
        assertEquals(user.email, a.text(R.id.etEmail))
        // This is the mobile number that Server.register sends.
        assertEquals("9876543210", a.text(R.id.etMobile))
        assertEquals(user.referCode, a.text(R.id.etReferralCode))
        // The button text joins the default plan's name, daily limit and price.
        assertEquals("Basic with 2 photo/day at ₹0", a.text(R.id.btnPlan))
        assertTrue(checked(a.findViewById(R.id.btnPlan)))

        a.findViewById<TextView>(R.id.etName).text = "Asha Rao"
        a.findViewById<TextView>(R.id.etMobile).text = "9000000001"
        // The picture is taken after the fields are edited, and Save then sends everything at
        // once.
        takePicture(a, Activity.RESULT_OK)
        a.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(idleUntil { latestToast() == "Profile updated" })
        val stored = AppClass.instance.user!!
        assertEquals("Asha Rao" to "9000000001", stored.name to stored.mobile)
        val again = launch(ProfileActivity::class.java)
        // A new screen loads the user again; a non-empty imageUrl shows that the picture was
        // stored.
        assertTrue(idleUntil { again.user.imageUrl.isNotEmpty() })
        assertEquals("Asha Rao", again.text(R.id.etName))
        assertEquals(again.user.imageUrl, stored.imageUrl)
        val picture = again.findViewById<ImageView>(R.id.imvProfile)
        // The image starts as the placeholder and must change once the saved picture loads.
        assertTrue(idleUntil { shadowOf(picture.drawable).createdFromResId != R.drawable.img_user_placeholder })
    }

    /** The plan button, Upgrade and its floating button open the plans; back closes the profile. */
    @Test fun profileButtonsOpenPlansAndBackCloses() {
        Server.signIn()
        val a = launch(ProfileActivity::class.java)
        // Each control must start SubscriptionActivity; nextStarted also removes that intent, so
        // each pass sees only its own.
        for (id in listOf(R.id.btnPlan, R.id.btnUpgrade, R.id.fabUpgrade)) {
            a.findViewById<View>(id).performClick()
            assertEquals(SubscriptionActivity::class.java.name, nextStarted()?.component?.className)
        }
        a.findViewById<View>(R.id.imbBack).performClick()
        assertTrue(a.isFinishing)
    }

    /** A cancelled capture saves the profile without a picture. */
    @Test fun cancelledCaptureSavesNoPicture() {
        Server.signIn()
        val a = launch(ProfileActivity::class.java)
        // A file exists, but the cancelled result must not attach it.
        takePicture(a, Activity.RESULT_CANCELED)
        a.findViewById<View>(R.id.btnSave).performClick()
        assertTrue(idleUntil { latestToast() == "Profile updated" })
        // An empty imageUrl means no picture was saved.
        assertEquals("", AppClass.instance.user!!.imageUrl)
    }

    /** With a refused session the profile keeps the stored user and shows the server's refusal. */
    @Test fun refusedSessionKeepsStoredUser() {
        val user = Server.signIn("Kiran")
        // A real user with a token the server rejects.
        AppClass.instance.saveUserData("expired", user)
        val a = launch(ProfileActivity::class.java)
        assertTrue(idleUntil { latestToast() == "Authentication Failure!" })
        // After the refusal, the fields still show the stored user's values.
        assertEquals("Kiran", a.text(R.id.etName))
        assertEquals(user.referCode, a.text(R.id.etReferralCode))
    }

    /** The plans list checks the current plan; another plan becomes current on the server and in the stored user. */
    @Test fun subscriptionChangesPlan() {
        Server.signIn()
        val a = launch(SubscriptionActivity::class.java)
        assertTrue(idleUntil { planRows(a) != null })
        // Rows run Basic, Silver, Gold, and a new user starts on Basic in the first row.
        assertEquals("Gold with 10 photo/day at ₹499", planRows(a)!![2].text.toString())
        assertEquals(listOf(true, false, false), planRows(a)!!.map(::checked))
        planRows(a)!![1].performClick()
        assertTrue(idleUntil { latestToast() == "Plan changed to Silver" })
        assertEquals(listOf(false, true, false), planRows(a)!!.map(::checked))
        // The stored user is updated along with the server.
        assertEquals("Silver", AppClass.instance.user!!.plan!!.name)

        // Tapping the current plan again must show no new toast within 500 ms; idleUntil returns
        // false if the count never rises.
        val shown = ShadowToast.shownToastCount()
        planRows(a)!![1].performClick()
        assertFalse(idleUntil(500) { ShadowToast.shownToastCount() > shown })
    }

    /** A plan already taken elsewhere is refused by the server and the check stays put. */
    @Test fun staleSubscriptionChoiceIsRefused() {
        Server.signIn()
        val stale = launch(SubscriptionActivity::class.java)
        // Both screens load the plans while the user is still on Basic.
        val other = launch(SubscriptionActivity::class.java)
        assertTrue(idleUntil { planRows(stale) != null && planRows(other) != null })
        // Moving to Gold on one screen leaves the other showing Basic.
        planRows(other)!![2].performClick()
        assertTrue(idleUntil { latestToast() == "Plan changed to Gold" })
        // The outdated screen also picks Gold, and the server answers that this is already the
        // plan.
        planRows(stale)!![2].performClick()
        assertTrue(idleUntil { latestToast() == "Already on this plan" })
        // The outdated screen keeps Basic checked after the refusal.
        assertEquals(listOf(true, false, false), planRows(stale)!!.map(::checked))
    }
}
