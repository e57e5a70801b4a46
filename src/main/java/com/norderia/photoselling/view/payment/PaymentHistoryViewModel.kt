/*
 * Passes four payment requests to the shared PaymentRepository instance: wallet balance, a token
 * request, a withdrawal request and a paginated transaction list. Each returns the repository's
 * LiveData without change.
 */
package com.norderia.photoselling.view.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Token
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.PaymentRepository

class PaymentHistoryViewModel : ViewModel() {

    private val paymentRepo = PaymentRepository.instance

    /**
     * Takes no parameters. The balance arrives as a map from String keys to Double values.
     */
    fun getWalletBalance(): LiveData<Resource<BaseResponse<HashMap<String, Double>>>> {
        return paymentRepo.getWalletBalance()
    }

    fun generateCFToken(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Token>>> {
        return paymentRepo.generateCFToken(params)
    }

    fun doWithrawRequest(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Transaction>>> {
        return paymentRepo.doWithrawRequest(params)
    }

    /**
     * PaymentHistoryActivity calls this with page 1 and pageSize 100000.
     */
    fun getTransactions(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Transaction>>>> {
        return paymentRepo.getTransactions(params)
    }

}
