/*
 * Passes revenue-report query parameters unchanged to the shared payment repository and returns
 * its LiveData. The activity therefore observes the repository's loading, success and error states
 * directly.
 */
package com.norderia.photoselling.view.revenue

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.PaymentRepository

class RevenueReportViewModel : ViewModel() {
    private val paymentRepo = PaymentRepository.instance

    fun getRevenueReport(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Transaction>>>> {
        return paymentRepo.getRevenueReport(params)
    }
}
