/*
 * Passes profile load and update requests from the activity to ProfileRepository.instance and
 * returns its LiveData results unchanged.
 */
package com.norderia.photoselling.view.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.ProfileRepository
import okhttp3.RequestBody
import java.io.File
import java.util.HashMap

class ProfileViewModel : ViewModel() {

    private val profileRepo = ProfileRepository.instance

    /**
     * A custom getter, so each read calls getProfile on the repository again.
     */
    val profile: LiveData<Resource<BaseResponse<User>>>
        get() = profileRepo.getProfile()

    fun updateProfile(file: File?, requestBodyMap: HashMap<String, RequestBody>) =
        profileRepo.updateProfile(file, requestBodyMap)
}
