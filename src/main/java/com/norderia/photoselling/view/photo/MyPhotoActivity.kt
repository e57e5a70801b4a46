/*
 * Shows the user's own photos in a list. onCreate binds the layout, obtains the view model and
 * calls init, which wires the toolbar and the adapter and starts a single load. The load's
 * LiveData drives the loader. On success it replaces the contents of the photos list the adapter
 * draws, and shows the empty-state image when nothing came back. On error it shows the message as
 * a toast.
 */
package com.norderia.photoselling.view.photo

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.MyPhotoAdapter
import com.norderia.photoselling.databinding.ActivityMyPhotoBinding
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.network.Status

class MyPhotoActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMyPhotoBinding
    private lateinit var viewModel: MyPhotoViewModel
    /**
     * Declared val and only ever cleared or refilled, so the reference handed to the adapter in
     * init stays the one being shown.
     */
    private val photos = ArrayList<Photo>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_photo)
        viewModel = ViewModelProvider(this).get(MyPhotoViewModel::class.java)
        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The adapter holds this same list instance, so later changes to photos are what it
        // renders once it is notified.
        binding.rvPhoto.adapter = MyPhotoAdapter(this, photos)
        loadPhoto()
    }

    fun onClick(view: View) {
        when (view.id) {

        }
    }

    // load user's photos
    private fun loadPhoto() {
        val params = HashMap<String, Any>()
        params["page"] = 1
        // Page 1 with a page size of 100000 asks for the whole list in one request.
        params["pageSize"] = 100000
        viewModel.loadPhoto(params).observe(this) {
            it?.let {
                when (it.status) {

                    Status.LOADING -> {
                        binding.loader.setLoading(true)
                    }

                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        // Clearing first makes each success replace the rows rather than add to
                        // them.
                        photos.clear()
                        photos.addAll(it.data?.data?.list!!)
                        binding.rvPhoto.adapter?.notifyDataSetChanged()
                        binding.imvNoData.visibility = if (photos.size > 0) View.GONE else View.VISIBLE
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
