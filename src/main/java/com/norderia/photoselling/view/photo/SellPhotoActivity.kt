/*
 * Lets the user take photos with the camera, remove any of them, and upload them once a quota
 * check passes. Tapping the camera button asks for camera and storage permissions. Once all are
 * granted, a Photo with a timestamp id is appended as a placeholder, and the camera writes to a
 * URI named after that id. The take-picture callback then either attaches the matching cached file
 * to that last photo or drops the placeholder. Upload first fetches the remaining post count and
 * uploads only when it covers the list size.
 */
package com.norderia.photoselling.view.photo

import android.Manifest
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.SellPhotoAdapter
import com.norderia.photoselling.databinding.ActivitySellPhotoBinding
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.util.getCaptureImageUri

class SellPhotoActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySellPhotoBinding
    private lateinit var viewModel: SellPhotoViewModel

    /**
     * Shared with SellPhotoAdapter and both launcher callbacks; its last element is the
     * placeholder that a pending capture fills in.
     */
    private val photos = ArrayList<Photo>()
    /**
     * Receives true when the camera saved an image to the URI passed at launch.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        println("@@@@@@@@@@@@@@@@@@ $it")
        if (it) {
            // Searches the external cache directory for a file whose name contains the last
            // photo's id, so an id of 12345 matches 12345.png; with no match, file becomes null.
            val image = externalCacheDir!!.listFiles()?.find { f -> f.name.contains(photos[photos.size - 1].id) }
            photos[photos.size - 1].file = image
        } else {
            // The capture was cancelled or failed, so the placeholder added before launch is
            // dropped.
            photos.removeAt(photos.size - 1)
        }
        binding.rvPhoto.adapter?.notifyDataSetChanged()
        binding.imvNoData.visibility = if (photos.size > 0) View.GONE else View.VISIBLE
    }
    private val requestPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        println("@@@@@@@@@@@@@@@@@@ $it")
        if (!it.values.contains(false)) {
            // The current time in milliseconds, as text, is both the photo id and the base of its
            // file name.
            val photo = Photo(System.currentTimeMillis().toString())
            photos.add(photo)
            // The photo is added before launching so the result callback finds it as the last
            // element.
            resultLauncher.launch(getCaptureImageUri(this, "${photo.id}.png"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreation while the camera is open brings back the list, its pending capture included.
        @Suppress("UNCHECKED_CAST")
        (savedInstanceState?.getSerializable("photos") as ArrayList<Photo>?)?.let { photos.addAll(it) }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sell_photo)
        viewModel = ViewModelProvider(this).get(SellPhotoViewModel::class.java)
        init()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("photos", photos)
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // Item clicks go to onItemClick, which deletes the tapped photo.
        binding.rvPhoto.adapter = SellPhotoAdapter(photos, ::onItemClick)
    }

    fun onClick(view: View) {
        println("@@@@@@@@@@@@@@ $view")

        when (view.id) {

            R.id.btnUpload -> {
                // An empty list never starts the quota check.
                if (photos.size > 0) {
                    getAllowedPost()
                }
            }

            R.id.imbCamera -> {
                requestPermissionLauncher.launch(arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ))
            }
        }
    }

    // remove an item
    private fun onItemClick(position: Int, photo: Photo) {
        println("@@@@@@@@@@@@@@ $photo")
        photos.removeAt(position)
        binding.rvPhoto.adapter?.notifyDataSetChanged()
    }

    // check num of allowed post user can upload
    private fun getAllowedPost() {
        viewModel.getAllowedPost().observe(this) {
            it?.let {
                when (it.status) {

                    Status.LOADING -> {
                        binding.loader.setLoading(true)
                    }

                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        val remaining = it.data?.data?.get("remaining")!!
                        // Uploads only when the quota covers every photo. With 3 remaining and 2
                        // photos it uploads; with 1 remaining and 2 photos it shows the server's
                        // message instead.
                        if (remaining >= photos.size) {
                            uploadPhoto()
                        } else {
                            Toast.makeText(this, it.data?.message, Toast.LENGTH_LONG).show()
                        }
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

    // upload photo
    private fun uploadPhoto() {
        viewModel.uploadPhoto(photos).observe(this) {
            it?.let {
                when (it.status) {

                    Status.LOADING -> {
                        binding.loader.setLoading(true)
                    }

                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        Toast.makeText(this, it.data?.message, Toast.LENGTH_LONG).show()
                        // A successful upload closes the screen.
                        finish()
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
