/*
 * Hands a registration request to the shared AuthRepository and passes back the repository's
 * LiveData unchanged.
 */
package com.norderia.photoselling.view.signup

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.AuthRepository

class SignupViewModel : ViewModel() {
    private val authRepo = AuthRepository.instance

    /**
     * Each call returns whatever LiveData the repository gives for this user.
     */
    fun getRegistered(user: User): LiveData<Resource<BaseResponse<User>>> {
        return authRepo.getRegistered(user)
    }
}
