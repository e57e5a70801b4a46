/*
 * Exposes the remote login, registration, OTP and user-list endpoints as LiveData streams of
 * Resource values for observers. Each method starts a liveData builder on the IO dispatcher. The
 * builder first emits a loading Resource, then makes one api call and emits its result. doLogin,
 * getRegistered and verifyOTP map a response the same way: an accepted reply becomes success, any
 * other reply becomes an error with a server message or fallback text, and a thrown exception
 * becomes a connection error.
 */
package com.norderia.photoselling.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.ApiClient
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.network.Status
import kotlinx.coroutines.Dispatchers

/**
 * The private constructor makes callers go through instance.
 */
class AuthRepository private constructor() {
    fun getUsers(): LiveData<Resource<List<User>?>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            // The value from api.call is emitted as is, so any mapping to a Resource happens
            // inside call.
            emit(with(ApiClient) { api.call { api.getUsers() } })
        }
    }

    fun doLogin(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<HashMap<String, String>>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            var data: Resource<BaseResponse<HashMap<String, String>>>
            try {
                val res = api.doLogin(params)
                // Non-2xx replies take their error text from the "msg" response header, not the
                // body.
                data = if (res.isSuccessful) {
                    // A 2xx reply still fails unless the body status equals Status.SUCCESS.value;
                    // a null body fails this check and gets the fallback message.
                    if (res.body()?.status == Status.SUCCESS.value)
                        Resource.success(res.body())
                    else
                        Resource.error(null, res.body()?.message ?: "Some Error Occured")
                } else Resource.error(
                    null,
                    res.headers()["msg"] ?: "Some Error Occured"
                )
            } catch (e: Exception) {
                e.printStackTrace()
                // Every exception becomes this one message, so data is set on every path before
                // the final emit.
                data = Resource.error(null, "Failed to connect server!")
            }
            emit(data)
        }
    }

    fun getRegistered(user: User): LiveData<Resource<BaseResponse<User>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            var data: Resource<BaseResponse<User>>
            try {
                val res = api.getRegistered(user)
                data = if (res.isSuccessful) {
                    // Same acceptance rule and fallback messages as doLogin.
                    if (res.body()?.status == Status.SUCCESS.value)
                        Resource.success(res.body())
                    else
                        Resource.error(null, res.body()?.message ?: "Some Error Occured")
                } else Resource.error(
                    null,
                    res.headers()["msg"] ?: "Some Error Occured"
                )
            } catch (e: Exception) {
                data = Resource.error(null, "Failed to connect server!")
            }

            emit(data)
        }
    }

    fun verifyOTP(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<User>>> {
        return liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            var data: Resource<BaseResponse<User>>
            try {
                val res = api.verifyOTP(params)
                data = if (res.isSuccessful) {
                    // Same acceptance rule and fallback messages as doLogin.
                    if (res.body()?.status == Status.SUCCESS.value)
                        Resource.success(res.body())
                    else
                        Resource.error(null, res.body()?.message ?: "Some Error Occured")
                } else Resource.error(
                    null,
                    res.headers()["msg"] ?: "Some Error Occured"
                )
            } catch (e: Exception) {
                data = Resource.error(null, "Failed to connect server!")
            }

            emit(data)
        }
    }

    companion object {
        /**
         * doLogin, getRegistered and verifyOTP all call through this one shared reference.
         */
        private val api = ApiClient.api

        /**
         * SYNCHRONIZED mode means concurrent first callers all get the same repository.
         */
        val instance: AuthRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AuthRepository()
        }
    }
}
