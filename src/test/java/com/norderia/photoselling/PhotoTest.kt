/*
 * Drives the photo-selling screens under Robolectric against the local backend that Server starts,
 * and checks camera capture, the photo list, upload limits and My Photos. Each test registers a
 * fresh user, stores its session in AppClass, launches SellPhotoActivity or MyPhotoActivity, and
 * reads views through their data bindings. A camera result is faked by writing image bytes into
 * the cache file named in the capture intent's EXTRA_OUTPUT before delivering the result code.
 * Server-side effects are checked with direct HTTP calls that use the same token. Asynchronous
 * replies are awaited with idleUntil.
 */
package com.norderia.photoselling

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.databinding.ActivityMyPhotoBinding
import com.norderia.photoselling.databinding.ActivitySellPhotoBinding
import com.norderia.photoselling.databinding.ItemPhotoBinding
import com.norderia.photoselling.view.photo.MyPhotoActivity
import com.norderia.photoselling.view.photo.SellPhotoActivity
import java.io.File
import java.util.Base64
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PhotoTest {
    @Before fun setUp() {
        // Touching Server.backend starts the backend once and sets the base URL property before
        // any app code makes a request.
        Server.backend
        // Clears FileProvider's cached roots so capture URIs are built against this test's cache
        // folder.
        forgetFileProviderRoots()
    }

    /**
     * Image bytes decoded from the base64 literal; they are written as the camera's output and
     * sent as an image/png upload.
     */
    private val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")

    /**
     * Registers a new user and stores its session the way the app does, returning the token for
     * direct backend calls.
     */
    private fun signIn(): String = Server.register().let { (token, user) -> AppClass.instance.saveUserData(token, user); token }

    /**
     * Sends the token in the Authorization header and parses the reply as JSON; the !! fails the
     * test if the response has no body.
     */
    private fun post(token: String, path: String, body: RequestBody): JsonObject =
        OkHttpClient().newCall(Request.Builder().url(Server.backend.url + path).header("Authorization", token).post(body).build())
            .execute().use { Gson().fromJson(it.body()!!.string(), JsonObject::class.java) }

    /**
     * Uploads the image bytes as the multipart field "media" and returns the id from the reply's
     * data object, which lets tests seed My Photos without the UI.
     */
    private fun upload(token: String): String = post(token, "media/uploadMedia", MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("media", "p.png", RequestBody.create(MediaType.parse("image/png"), png)).build())
        .getAsJsonObject("data")["id"].asString

    /**
     * Counts the user's uploads from page 1 with a page size of 100, which covers the few uploads
     * these tests make.
     */
    private fun uploadedCount(token: String): Int = post(token, "media/mediaList",
        RequestBody.create(MediaType.parse("application/json"), """{"page":1,"pageSize":100}"""))
        .getAsJsonObject("data").getAsJsonArray("media").size()

    /**
     * The root layout is the first child of the content frame; !! fails if it was not inflated
     * through data binding, and the caller must name the activity's binding type because the cast
     * is unchecked.
     */
    private fun <B : ViewDataBinding> binding(a: Activity): B =
        DataBindingUtil.getBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun row(rv: RecyclerView, i: Int): ItemPhotoBinding? {
        // Idles first so pending adapter updates and layout are applied; a null return means
        // position i has no bound row, which is how tests check that a row is absent.
        shadowOf(Looper.getMainLooper()).idle()
        return (rv.findViewHolderForAdapterPosition(i)?.itemView)?.let { DataBindingUtil.getBinding(it) }
    }

    /**
     * Granting camera and storage up front lets the camera button start a capture without a
     * permission request.
     */
    private fun grant() = shadowOf(AppClass.instance).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Clicks the camera button, takes the capture intent it started, writes the file if asked, and
     * delivers the result; the intent is returned so callers can inspect its output URI.
     */
    private fun capture(a: SellPhotoActivity, result: Int = Activity.RESULT_OK, saved: Boolean = true): Intent {
        binding<ActivitySellPhotoBinding>(a).imbCamera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(a).nextStartedActivityForResult.intent
        val uri = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The file is written only for a kept capture with saved true: saved = false imitates a
        // camera that reports success without a file, and a cancel leaves nothing.
        if (result == Activity.RESULT_OK && saved) File(a.externalCacheDir, uri.lastPathSegment!!).writeBytes(png)
        // The result goes back with the original intent and no data, so the screen must rely on
        // the output file it named.
        shadowOf(a).receiveResult(intent, result, null)
        shadowOf(Looper.getMainLooper()).idle()
        return intent
    }

    /** The camera button captures into the cache file named by the photo id; a kept capture is listed, a cancelled one dropped, the cancel icon removes it. */
    @Test fun cameraCaptureListsPhotosAndCancelsDropThem() {
        signIn(); grant()
        val a = launch(SellPhotoActivity::class.java)
        val b = binding<ActivitySellPhotoBinding>(a)
        val intent = capture(a)
        val uri = intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.action)
        // The cache file name is digits followed by .png, for example 42.png.
        assertTrue(uri.lastPathSegment!!.matches(Regex("\\d+\\.png")))
        // The output must be the FileProvider URI for that cache file, so this authority string
        // has to match the provider the app uses.
        assertEquals(FileProvider.getUriForFile(a, "com.norderia.photoselling.fileprovider", File(a.externalCacheDir, uri.lastPathSegment!!)), uri)
        // One kept capture already hides the empty-list image.
        assertEquals(View.GONE, b.imvNoData.visibility)
        capture(a)
        // Two kept captures give bound rows at positions 0 and 1.
        assertTrue(row(b.rvPhoto, 0) != null && row(b.rvPhoto, 1) != null)
        capture(a, Activity.RESULT_CANCELED)
        // The cancelled capture leaves the count at 2 and adds no row at position 2.
        assertEquals(2, b.rvPhoto.adapter!!.itemCount)
        assertNull(row(b.rvPhoto, 2))
        // Tapping the cancel icon on the first row removes that photo, leaving one item.
        row(b.rvPhoto, 0)!!.imvCancel.performClick()
        assertEquals(1, b.rvPhoto.adapter!!.itemCount)
        assertNull(row(b.rvPhoto, 1))
    }

    /** A capture that ends after the screen was recreated (say, rotated with the camera open) is listed and uploaded with the earlier one. */
    @Test fun captureEndingAfterRecreationIsListedAndUploaded() {
        val token = signIn(); grant()
        // Built through a controller instead of launch so that the same screen can be recreated
        // later.
        val screen = Robolectric.buildActivity(SellPhotoActivity::class.java).setup()
        capture(screen.get())
        // A second capture is started and its file is written, but its result is held back until
        // after recreation.
        binding<ActivitySellPhotoBinding>(screen.get()).imbCamera.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val camera = shadowOf(screen.get()).nextStartedActivityForResult
        File(screen.get().externalCacheDir, camera.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.lastPathSegment!!).writeBytes(png)
        // Destroys and rebuilds the activity while the capture is still outstanding.
        screen.recreate()
        // The held result is dispatched to the rebuilt instance's registry under the original
        // request code.
        screen.get().activityResultRegistry.dispatchResult(camera.requestCode, Activity.RESULT_OK, null)
        // The binding is fetched again because recreation replaced the views.
        val b = binding<ActivitySellPhotoBinding>(screen.get())
        assertTrue(row(b.rvPhoto, 0) != null && row(b.rvPhoto, 1) != null)
        b.btnUpload.performClick()
        // A finished upload closes the screen; idleUntil keeps pumping the looper so that replies
        // posted back are handled.
        assertTrue(idleUntil { screen.get().isFinishing })
        // Both captures, the one before recreation and the one across it, reach the server.
        assertEquals(2, uploadedCount(token))
    }

    /** A refused camera permission opens no camera and adds no photo. */
    @Test fun refusedPermissionAddsNothing() {
        // No grant here, so the click has to ask for permissions.
        signIn()
        val a = launch(SellPhotoActivity::class.java)
        binding<ActivitySellPhotoBinding>(a).imbCamera.performClick()
        val asked = shadowOf(a).lastRequestedPermission
        // Answers the recorded request with a denial for each permission asked.
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        shadowOf(Looper.getMainLooper()).idle()
        // Drains every started activity and checks that none is a capture intent; generateSequence
        // stops at the first null.
        assertTrue(generateSequence { shadowOf(a).nextStartedActivityForResult }.none { it.intent.action == MediaStore.ACTION_IMAGE_CAPTURE })
        assertEquals(0, binding<ActivitySellPhotoBinding>(a).rvPhoto.adapter!!.itemCount)
    }

    /** Within the day's allowance every photo is uploaded, the message is shown and the screen closes. */
    @Test fun uploadWithinAllowanceSendsEveryPhotoAndCloses() {
        val token = signIn(); grant()
        val a = launch(SellPhotoActivity::class.java)
        // Two captures stay within the Basic plan's allowance.
        capture(a); capture(a)
        binding<ActivitySellPhotoBinding>(a).btnUpload.performClick()
        assertTrue(idleUntil { a.isFinishing })
        assertEquals("Photo uploaded", latestToast())
        assertEquals(2, uploadedCount(token))
    }

    /** Upload does nothing without photos, and beyond the Basic plan's 2 a day shows the server's message and uploads none. */
    @Test fun uploadRefusedWithoutPhotosOrBeyondAllowance() {
        val token = signIn(); grant()
        val a = launch(SellPhotoActivity::class.java)
        val b = binding<ActivitySellPhotoBinding>(a)
        // With no photos, the click must show no toast at all, even after the looper is idled.
        b.btnUpload.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(latestToast())
        // Three captures go past the Basic plan's two a day.
        repeat(3) { capture(a) }
        b.btnUpload.performClick()
        assertTrue(idleUntil { latestToast() != null })
        // The message comes from the server, the screen stays open and nothing is stored, so the
        // batch is refused whole rather than cut to two.
        assertEquals("You can upload 2 more photo(s) today", latestToast())
        assertFalse(a.isFinishing)
        assertEquals(0, uploadedCount(token))
    }

    /** An upload that fails on the way (here the camera reported a photo it never saved) shows the connection error and keeps the photo. */
    @Test fun uploadFailureShowsConnectionError() {
        val token = signIn(); grant()
        val a = launch(SellPhotoActivity::class.java)
        // The capture reports OK but no file is written, so the photo cannot be read for upload.
        capture(a, saved = false)
        binding<ActivitySellPhotoBinding>(a).btnUpload.performClick()
        assertTrue(idleUntil { latestToast() != null })
        assertEquals("Failed to connect server!", latestToast())
        assertFalse(a.isFinishing)
        // The photo that was not sent stays in the list.
        assertEquals(1, binding<ActivitySellPhotoBinding>(a).rvPhoto.adapter!!.itemCount)
        assertEquals(0, uploadedCount(token))
    }

    /** My Photos lists the uploads with their status icons, and a tap opens the viewer at that photo. */
    @Test fun myPhotosShowStatusAndOpenViewer() {
        val token = signIn()
        // Uploads three photos and maps each returned id to the icon it should show, in upload
        // order pending, approved, rejected.
        val icons = listOf(R.drawable.ic_pending, R.drawable.ic_approved, R.drawable.ic_reject).associateBy { upload(token) }
        // associateBy keeps insertion order, so the second id gets approved, the third rejected
        // and the first stays pending.
        val (_, approved, rejected) = icons.keys.toList()
        Server.backend.approvePhoto(approved); Server.backend.rejectPhoto(rejected)
        val a = launch(MyPhotoActivity::class.java)
        val b = binding<ActivityMyPhotoBinding>(a)
        // The list loads from the server, so the test waits until the third row is bound.
        assertTrue(idleUntil { row(b.rvPhoto, 2) != null })
        assertEquals(View.GONE, b.imvNoData.visibility)
        (0..2).map { row(b.rvPhoto, it)!! }.forEach {
            // Rows are matched by the photo id in each binding, so the check holds whatever order
            // the list uses.
            assertEquals(icons[it.photo!!.id], shadowOf(it.imvStatus.drawable).createdFromResId)
        }
        // Tapping the second row's image opens a dialog holding a pager.
        row(b.rvPhoto, 1)!!.imv.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // The dialog's root content view is taken as the pager RecyclerView.
        val pager = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        // A fixed 1080x1920 measure and layout gives the layout manager visible positions; the
        // first visible one must be the tapped index 1.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        assertEquals(1, (pager.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    /** A user without uploads sees the empty image. */
    @Test fun myPhotosEmptyShowsNoDataImage() {
        signIn()
        val b = binding<ActivityMyPhotoBinding>(launch(MyPhotoActivity::class.java))
        // The empty image appears only after the server's empty reply is handled.
        assertTrue(idleUntil { b.imvNoData.visibility == View.VISIBLE })
        assertEquals(0, b.rvPhoto.adapter!!.itemCount)
    }

    /** A session the server refuses shows its message instead of photos. */
    @Test fun myPhotosRefusedSessionShowsServerMessage() {
        // A real user paired with a token the server does not accept.
        AppClass.instance.saveUserData("stale", Server.register().second)
        launch(MyPhotoActivity::class.java)
        assertTrue(idleUntil { latestToast() != null })
        assertEquals("Authentication Failure!", latestToast())
    }
}
