/*
 * Passes account and payment requests straight to the shared PaymentRepository instance and
 * returns its LiveData, whose Resource values the screen handles by status.
 */
package com.norderia.photoselling.view.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.norderia.photoselling.model.Account
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.repository.PaymentRepository

class BankAccountViewModel: ViewModel()  {
    /**
     * Taken from PaymentRepository.instance once and held for the lifetime of this view model.
     */
    private val paymentRepo = PaymentRepository.instance

    fun getIncomePlan(): LiveData<Resource<BaseResponse<String>>> {
        return paymentRepo.getIncomePlan()
    }

    fun addBankAccount(account: Account): LiveData<Resource<BaseResponse<Account>>>{
        return paymentRepo.addBankAccount(account)
    }

    fun getBankAccounts(): LiveData<Resource<BaseResponse<List<Account>>>>{
        return paymentRepo.getBankAccounts()
    }

    /**
     * Params are handed on as given, with no defaults added here.
     */
    fun getTransactions(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Transaction>>>> {
        return paymentRepo.getTransactions(params)
    }
}
