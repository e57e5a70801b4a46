/*
 * Forwards login parameters unchanged to the shared auth repository and returns its LiveData. The
 * response data is a string map, from which the sign-in screen reads the id.
 */
package com.norderia.photoselling.view.signin

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.AuthRepository

class SigninViewModel: ViewModel() {
    private val authRepo = AuthRepository.instance

    fun doLogin(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<HashMap<String, String>>>> {
        return authRepo.doLogin(params)
    }
}
