/*
 * Wraps each payment call on the shared ApiService in a LiveData that reports progress and then
 * the result as a Resource. Every public method follows the same sequence: it emits a loading
 * Resource, runs the request on the IO dispatcher, and then emits exactly one outcome. An outcome
 * counts as success only when the HTTP exchange succeeds and the body's status matches
 * Status.SUCCESS.value. Otherwise the error message comes from the body, from the "msg" response
 * header, or from a fixed fallback. Callers reach the class through its single lazily created
 * instance.
 */
package com.norderia.photoselling.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.norderia.photoselling.model.Account
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Token
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.ApiClient
import com.norderia.photoselling.network.ApiService
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.network.Status

import kotlinx.coroutines.Dispatchers

/**
 * The private constructor leaves instance as the only way to obtain a repository.
 */
class PaymentRepository private constructor() {

    companion object {
        /**
         * This is read once when the companion is initialised, so all methods share the ApiService
         * held by ApiClient.
         */
        private val api: ApiService = ApiClient.api
        /**
         * SYNCHRONIZED mode means concurrent first accesses still create only one
         * PaymentRepository.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PaymentRepository() }
    }

    /**
     * Each call builds a new LiveData and therefore makes a new request. The block runs on
     * Dispatchers.IO once the LiveData gains an active observer.
     */
    fun getIncomePlan(): LiveData<Resource<BaseResponse<String>>> = liveData(Dispatchers.IO) {
        // Observers see a loading state with null data before the request starts.
        emit(Resource.loading(null))
        try {
            val response = api.getIncomePlan()
            // isSuccessful is true for HTTP codes 200 to 299. For any other code the error message
            // comes from the "msg" header rather than the body.
            if(response.isSuccessful) {
                // A 2xx reply can still be a failure, because the body's status must equal
                // Status.SUCCESS.value. On a mismatch the body's message is reported, with the
                // fixed text used when the body or its message is null.
                if(response.body()?.status == Status.SUCCESS.value)
                    emit(Resource.success(response.body()))
                else
                    emit(Resource.error(data = null, message = response.body()?.message ?: "Some Error Occured"))
            } else
                emit(Resource.error(data = null, message = response.headers()["msg"] ?: "Some Error Occured"))
        }catch (e: Exception){
            // Any exception from the call is printed and turned into a generic connection error,
            // so observers never receive the exception itself.
            e.printStackTrace()
            emit(Resource.error(data = null, message = "Failed to connect server!"))
        }
    }

    /**
     * The account is sent as given. On success the Resource holds the whole response body, typed
     * as BaseResponse<Account>.
     */
    fun addBankAccount(account: Account): LiveData<Resource<BaseResponse<Account>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = api.addBankAccount(account)
            if(response.isSuccessful) {
                if(response.body()?.status == Status.SUCCESS.value)
                    emit(Resource.success(response.body()))
                else
                    emit(Resource.error(data = null, message = response.body()?.message ?: "Some Error Occured"))
            } else
                emit(Resource.error(data = null, message = response.headers()["msg"] ?: "Some Error Occured"))
        }catch (e: Exception){
            e.printStackTrace()
            emit(Resource.error(data = null, message = "Failed to connect server!"))
        }
    }

    /**
     * The flow matches getIncomePlan, but the body's data is typed as a list of Account.
     */
    fun getBankAccounts(): LiveData<Resource<BaseResponse<List<Account>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = api.getBankAccounts()
            if(response.isSuccessful) {
                if(response.body()?.status == Status.SUCCESS.value)
                    emit(Resource.success(response.body()))
                else
                    emit(Resource.error(data = null, message = response.body()?.message ?: "Some Error Occured"))
            } else
                emit(Resource.error(data = null, message = response.headers()["msg"] ?: "Some Error Occured"))
        }catch (e: Exception){
            e.printStackTrace()
            emit(Resource.error(data = null, message = "Failed to connect server!"))
        }
    }

    /**
     * The body's data is a HashMap from String keys to Double amounts, passed on without
     * inspection.
     */
    fun getWalletBalance(): LiveData<Resource<BaseResponse<HashMap<String, Double>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = api.getWalletBalance()
            if(response.isSuccessful) {
                if(response.body()?.status == Status.SUCCESS.value)
                    emit(Resource.success(response.body()))
                else
                    emit(Resource.error(data = null, message = response.body()?.message ?: "Some Error Occured"))
            } else
                emit(Resource.error(data = null, message = response.headers()["msg"] ?: "Some Error Occured"))
        }catch (e: Exception){
            e.printStackTrace()
            emit(Resource.error(data = null, message = "Failed to connect server!"))
        }
    }

    /**
     * params is forwarded unchanged, and the repository adds no keys and does no validation. The
     * Token arrives inside the success Resource.
     */
    fun generateCFToken(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Token>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = api.generateCFToken(params)
            if(response.isSuccessful) {
                if(response.body()?.status == Status.SUCCESS.value)
                    emit(Resource.success(response.body()))
                else
                    emit(Resource.error(data = null, message = response.body()?.message ?: "Some Error Occured"))
            } else
                emit(Resource.error(data = null, message = response.headers()["msg"] ?: "Some Error Occured"))
        }catch (e: Exception){
            e.printStackTrace()
            emit(Resource.error(data = null, message = "Failed to connect server!"))
        }
    }

    /**
     * As with generateCFToken, params goes straight to the API. A request the server refuses
     * surfaces only as an error Resource carrying the server's message.
     */
    fun doWithrawRequest(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Transaction>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = api.doWithrawRequest(params)
            if(response.isSuccessful) {
                if(response.body()?.status == Status.SUCCESS.value)
                    emit(Resource.success(response.body()))
                else
                    emit(Resource.error(data = null, message = response.body()?.message ?: "Some Error Occured"))
            } else
                emit(Resource.error(data = null, message = response.headers()["msg"] ?: "Some Error Occured"))
        }catch (e: Exception){
            e.printStackTrace()
            emit(Resource.error(data = null, message = "Failed to connect server!"))
        }
    }

    /**
     * The Paginated wrapper is passed on as received, so the caller must put any page selection
     * into params.
     */
    fun getTransactions(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Transaction>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = api.getTransactions(params)
            if(response.isSuccessful) {
                if(response.body()?.status == Status.SUCCESS.value)
                    emit(Resource.success(response.body()))
                else
                    emit(Resource.error(data = null, message = response.body()?.message ?: "Some Error Occured"))
            } else
                emit(Resource.error(data = null, message = response.headers()["msg"] ?: "Some Error Occured"))
        }catch (e: Exception){
            e.printStackTrace()
            emit(Resource.error(data = null, message = "Failed to connect server!"))
        }
    }

    /**
     * The result has the same Paginated<Transaction> shape as getTransactions but comes from its
     * own ApiService call.
     */
    fun getRevenueReport(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Transaction>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = api.getRevenueReport(params)
            if(response.isSuccessful) {
                if(response.body()?.status == Status.SUCCESS.value)
                    emit(Resource.success(response.body()))
                else
                    emit(Resource.error(data = null, message = response.body()?.message ?: "Some Error Occured"))
            } else
                emit(Resource.error(data = null, message = response.headers()["msg"] ?: "Some Error Occured"))
        }catch (e: Exception){
            // Error Resources always carry null data, so an observer that needs earlier results
            // must keep them itself.
            e.printStackTrace()
            emit(Resource.error(data = null, message = "Failed to connect server!"))
        }
    }
}
