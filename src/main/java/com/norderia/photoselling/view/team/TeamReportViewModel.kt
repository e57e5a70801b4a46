/*
 * Serves the team report screen by passing its referred-user request on to the profile repository.
 */
package com.norderia.photoselling.view.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.ProfileRepository

class TeamReportViewModel : ViewModel() {

    private val profileRepo = ProfileRepository.instance

    /**
     * Forwards params unchanged and returns the repository's LiveData as is, so every loading,
     * success and error state comes from the repository.
     */
    fun getReferredList(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<User>>>> {
        return profileRepo.getReferredList(params)
    }
}
