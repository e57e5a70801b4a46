/*
 * Forwards the subscription screen's plan-list and plan-upgrade requests to the shared
 * ProfileRepository instance. It returns the repository's LiveData of Resource-wrapped responses
 * as they are, and keeps no state of its own.
 */
package com.norderia.photoselling.view.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Plan
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.ProfileRepository

class SubscriptionViewModel : ViewModel() {

    private val profileRepo = ProfileRepository.instance

    /**
     * Read from the repository on every access, so each access starts a new request.
     */
    val subscriptionPlans: LiveData<Resource<BaseResponse<List<Plan>>>> get() = profileRepo.getSubscriptionPlans()

    /**
     * The params map is passed through unchanged. The caller puts the planId key in it.
     */
    fun upgradePlan(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Any>>> = profileRepo.upgradePlan(params)

}
