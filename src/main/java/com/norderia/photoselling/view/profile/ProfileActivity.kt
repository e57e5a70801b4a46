/*
 * Lets the user view and edit their profile, take a new profile picture with the camera, and save
 * the changes. On creation it copies the app-wide user into the bound layout and starts observing
 * the profile load from ProfileViewModel, whose result is merged into the user field. Text fields
 * write straight into user as they change, and saving sends name, mobile and any captured photo
 * file. A picture takes two steps: the permission callback creates a Photo and starts the camera,
 * then the capture callback finds the saved file and shows it.
 */
package com.norderia.photoselling.view.profile

import android.Manifest
import android.os.Bundle
import android.content.Intent
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.databinding.ActivityProfileBinding
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.util.getCaptureImageUri
import com.norderia.photoselling.util.loadImage
import com.norderia.photoselling.view.subscription.SubscriptionActivity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.HashMap

class ProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var viewModel: ProfileViewModel

    lateinit var user: User

    /**
     * The camera starts only when no entry in the permission result map is false, and the Photo id
     * is the current time in milliseconds, so an id of "123" names the capture file "123.png".
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { isGranted -> //it: Map<String, Boolean>
        if (!isGranted.values.contains(false)) {
            val newPhoto = Photo(id = System.currentTimeMillis().toString())
            photo = newPhoto
            resultLauncher.launch(getCaptureImageUri(this, newPhoto.id + ".png"))
        }
    }

    /**
     * Holds the photo between the two launchers; updateProfile sends its file, so it stays null
     * until a capture starts and is reset when the capture fails or is cancelled.
     */
    private var photo: Photo? = null
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            // The lookup scans the external cache directory rather than using the URI given to the
            // camera and takes the first file whose name contains the id; with no match, file is
            // null and updateProfile passes null.
            photo?.apply {
                // Locate the captured image in the cache by its photo id
                file = externalCacheDir!!.listFiles()?.firstOrNull {
                    it.name.contains(id)
                }
                loadImage(binding.imvProfile, file, R.drawable.img_user_placeholder)
            }
        } else {
            photo = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile)
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]

        val newUser = User()
        // The layout is bound to newUser, while the field takes whatever update returns after
        // merging the app-wide user, which may itself be null.
        user = newUser.update(AppClass.instance.user)
        binding.user = newUser
        init()
    }

    private fun init() {
        binding.run {
            // Each edit is copied into user at once, so updateProfile reads the latest text
            // without querying the views.
            etName.doAfterTextChanged { watchTextChange(etName, it) }
            etEmail.doAfterTextChanged { watchTextChange(etEmail, it) }
            etMobile.doAfterTextChanged { watchTextChange(etMobile, it) }
            etReferralCode.doAfterTextChanged { watchTextChange(etReferralCode, it) }
        }
        getProfile()
    }

    /**
     * Dispatches by view id; the three upgrade views share one target, and any other id is
     * ignored.
     */
    fun onClick(v: View) {
        println("@@@@@@@@@@@@@@" + v)
        when (v.id) {
            R.id.btnPlan, R.id.btnUpgrade, R.id.fabUpgrade ->
                startActivity(Intent(this, SubscriptionActivity::class.java))
            R.id.btnSave -> updateProfile()
            // Camera and storage read are requested together, and the callback goes on only if
            // neither is denied.
            R.id.fabUploadDp -> requestPermissionLauncher.launch(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            )
            R.id.imbBack -> onBackPressed()
        }
    }

    private fun watchTextChange(editText: EditText, s: Editable?) {
        when (editText.id) {
            // A null Editable becomes the text "null" through Kotlin's nullable toString.
            R.id.etEmail -> user.email = s.toString()
            R.id.etMobile -> user.mobile = s.toString()
            R.id.etName -> user.name = s.toString()
            R.id.etReferralCode -> user.referCode = s.toString()
        }
    }

    private fun getProfile() {
        // This observer never handles LOADING, so it only hides the loader and never shows it.
        viewModel.profile.observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        // Only a non-null payload is merged into user; a success with no data just
                        // hides the loader.
                        it.data?.data?.let { data -> user.update(data) }
                    }
                    Status.ERROR -> {
                        binding.loader.setLoading(false)
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        }
    }

    private fun updateProfile() {
        val requestBodyMap = HashMap<String, RequestBody>()
        // Only name and mobile are sent as form parts, so edits to email and referral code are not
        // included in the request.
        requestBodyMap["name"] = RequestBody.create(MultipartBody.FORM, user.name)
        requestBodyMap["mobile"] = RequestBody.create(MultipartBody.FORM, user.mobile)
        // Every save adds a new observer to the returned LiveData.
        viewModel.updateProfile(photo?.file, requestBodyMap).observe(this) { response ->
            response?.let {
                when (it.status) {
                    Status.LOADING -> binding.loader.setLoading(true)
                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        it.data?.data?.let { data ->
                            user = data
                            AppClass.instance.user = AppClass.instance.user?.update(data)
                        }
                        // The success toast shows the message inside the response data, not the
                        // resource's own message.
                        Toast.makeText(this, it.data?.message, Toast.LENGTH_LONG).show()
                    }
                    Status.ERROR -> {
                        binding.loader.setLoading(false)
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        }
    }
}
