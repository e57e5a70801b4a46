/*
 * Hands the home screen's FCM token update to NotificationRepository's instance and returns its
 * LiveData unchanged, so the activity observes the repository's Resource directly.
 */
package com.norderia.photoselling.view.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.NotificationRepository

class HomeViewModel : ViewModel() {
    private val notificationRepo = NotificationRepository.instance

    fun updateFCMToken(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Any>>>{
        return notificationRepo.updateFCMToken(params)
    }
}
