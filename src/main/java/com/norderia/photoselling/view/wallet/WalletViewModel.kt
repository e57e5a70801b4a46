/*
 * Exposes wallet operations to the screens by passing each call straight to the payment repository
 * and returning its LiveData unchanged. Observers therefore receive the repository's Resource
 * states directly. No state is kept here apart from the repository reference.
 */
package com.norderia.photoselling.view.wallet

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Token
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.PaymentRepository

import java.util.HashMap

class WalletViewModel : ViewModel() {

    /**
     * Read once, when the view model is constructed.
     */
    private val paymentRepo = PaymentRepository.instance

    /**
     * The balance comes back as a map from string keys to Double values inside the base response.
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

    fun getTransactions(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Transaction>>>> {
        return paymentRepo.getTransactions(params)
    }

}
