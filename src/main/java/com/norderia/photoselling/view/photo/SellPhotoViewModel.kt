/*
 * A thin pass-through from the sell screen to the shared PhotoRepository. One call fetches the
 * allowed-post counts as a string-to-int map and the other uploads a list of photos; each returns
 * the repository's LiveData unchanged.
 */
package com.norderia.photoselling.view.photo

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.PhotoRepository

class SellPhotoViewModel : ViewModel() {

    private val photoRepo = PhotoRepository.instance

    // check for number of allowed post
    fun getAllowedPost(): LiveData<Resource<BaseResponse<HashMap<String, Int>>>> {
        return photoRepo.getAllowedPost()
    }

    // upload photos
    fun uploadPhoto(photos: List<Photo>): LiveData<Resource<BaseResponse<Any>>> {
        return photoRepo.uploadPhoto(photos)
    }
}
