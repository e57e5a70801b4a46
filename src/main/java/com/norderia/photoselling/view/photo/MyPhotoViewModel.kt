package com.norderia.photoselling.view.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.PhotoRepository

class MyPhotoViewModel : ViewModel() {

    /**
     * The repository is the shared instance, so this view model and others calling it share the
     * same repository object.
     */
    private val photoRepo = PhotoRepository.instance

    // get all photos uploaded by user
    fun loadPhoto(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Photo>>>> {
        return photoRepo.loadPhoto(params)
    }
}
