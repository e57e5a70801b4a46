/*
 * Turns the notification endpoints of the shared API service into LiveData streams of Resource
 * states. Each call returns a new liveData block on the IO dispatcher that emits loading, awaits
 * the request, then emits one outcome picked from the reply's status, its "msg" header, or a
 * thrown exception.
 */
package com.norderia.photoselling.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Notification
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.network.ApiClient
import com.norderia.photoselling.network.ApiService
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.network.Status
import kotlinx.coroutines.Dispatchers
import java.util.HashMap

class NotificationRepository private constructor(){
    companion object {
        private val api: ApiService = ApiClient.api

        /**
         * Synchronized lazy initialization builds the one repository on first access so all
         * callers share it, and the private constructor keeps other code from making more.
         */
        val instance: NotificationRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NotificationRepository()
        }
    }

    /**
     * The request only starts once the returned LiveData gains an active observer, so callers must
     * observe it.
     */
    fun updateFCMToken(params:HashMap<String,Any>): LiveData<Resource<BaseResponse<Any>>> = liveData(Dispatchers.IO){
        emit(Resource.loading(null))
        try {
            val response = api.updateFCMToken(params)
            if(response.isSuccessful){
                if(response.body()?.status == Status.SUCCESS.value){
                    emit(Resource.success(response.body()))
                }else if(response.body()?.status == Status.UPDATE.value){
                    emit(Resource.update(response.body(), response.body()?.message!!))
                }else{
                    emit(Resource.error(null, response.body()?.message ?: "Some Error Occured"))
                }
            }else{
                // A non-2xx reply gives no parsed body, so the error text comes from the "msg"
                // response header, with a fixed message when that header is absent.
                emit(Resource.error(null, response.headers()["msg"]?:"Some Error Occured"))
            }
        }catch (e:Exception){
            e.printStackTrace()
            emit(Resource.error(null, "Failed to connect server!"))
        }
    }

    fun getNotifications(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Notification>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val response = api.getNotifications(params)
            if(response.isSuccessful){
                if(response.body()?.status == Status.SUCCESS.value){
                    emit(Resource.success(response.body()))
                }else{
                    emit(Resource.error(null, response.body()?.message ?: "Some Error Occured"))
                }
            }else{
                emit(Resource.error(null, response.headers()["msg"]?:"Some Error Occured"))
            }
        }catch (e:Exception){
            e.printStackTrace()
            emit(Resource.error(null, "Failed to connect server!"))
        }
    }
}
