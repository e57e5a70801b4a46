/*
 * Passes the income plan request to PaymentRepository.instance and returns that LiveData
 * unchanged, so each call yields whatever stream the repository builds.
 */
package com.norderia.photoselling.view.incomeplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.PaymentRepository

class IncomePlanViewModel : ViewModel() {

    private val paymentRepo: PaymentRepository = PaymentRepository.instance


    fun getIncomePlan(): LiveData<Resource<BaseResponse<String>>> {
        return paymentRepo.getIncomePlan()
    }

}
