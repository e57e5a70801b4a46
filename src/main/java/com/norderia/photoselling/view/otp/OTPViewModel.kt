/*
 * Forwards OTP verification parameters unchanged to the shared AuthRepository instance and returns
 * its LiveData of the wrapped user response.
 */
package com.norderia.photoselling.view.otp

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.AuthRepository

class OTPViewModel : ViewModel() {

    private val authRepo = AuthRepository.instance

    fun verifyOTP(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<User>>> {
        return authRepo.verifyOTP(params)
    }

}
