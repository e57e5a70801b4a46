/*
 * Hands the paging parameters to the notification repository and returns its LiveData of paginated
 * notifications, wrapped in Resource and BaseResponse. It adds no logic of its own.
 */
package com.norderia.photoselling.view.notification

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Notification
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.NotificationRepository

class NotificationViewModel : ViewModel() {

    /**
     * All notification view models share one repository instance.
     */
    private val notificationRepo: NotificationRepository = NotificationRepository.instance

    /**
     * The params map is passed on as is, so the caller chooses keys such as page and pageSize.
     */
    fun getNotifications(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Notification>>>> {
        return notificationRepo.getNotifications(params)
    }

}
