/*
 * Wraps the shared ApiService calls for the user's profile, subscription plans, plan upgrade and
 * referred users into LiveData streams of Resource. Every method follows one flow on the IO
 * dispatcher: it emits a loading value, makes one request, then emits exactly one final value. The
 * final value is success only when the HTTP call succeeds and the body's status equals
 * Status.SUCCESS.value. Otherwise the error text comes from the body message, the "msg" response
 * header, or a fixed connection message, depending on where the call failed. All methods share one
 * ApiService reference and one repository instance.
 */
package com.norderia.photoselling.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Plan
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.ApiClient
import com.norderia.photoselling.network.ApiService
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.util.prepareFilePart
import kotlinx.coroutines.Dispatchers
import okhttp3.RequestBody
import java.io.File
import kotlin.LazyThreadSafetyMode

/**
 * The private constructor means the only way to get this class is through the companion's
 * instance.
 */
class ProfileRepository private constructor() {

    companion object {

        /**
         * Read once when the companion is first initialised, so every request from every method
         * goes through this same client.
         */
        private val api: ApiService = ApiClient.api

        /**
         * SYNCHRONIZED lazy initialisation means that if threads race on first access, only one
         * repository is created and all of them get it.
         */
        val instance: ProfileRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ProfileRepository()
        }
    }

    /**
     * Like the other methods here, the request runs inside the liveData builder, so it starts only
     * once the returned LiveData has an active observer.
     */
    fun getProfile(): LiveData<Resource<BaseResponse<User>>> =
            liveData(Dispatchers.IO) {
                // Loading is emitted before the request so observers can show progress first; it
                // carries no data.
                emit(Resource.loading(null))
                emit(
                        try {
                            val response = api.getProfile()
                            if (response.isSuccessful) {
                                // A null body makes the left side null, which never equals the
                                // success value, so it goes to the error branch below.
                                if (response.body()?.status == Status.SUCCESS.value) {
                                    Resource.success(response.body())
                                } else {
                                    // A status other than success with a null body or null message
                                    // falls back to the same fixed text as an HTTP error.
                                    Resource.error(null, response.body()?.message ?: "Some Error Occured")
                                }
                            } else {
                                // For non-2xx responses the body is not read; the message comes
                                // only from the "msg" header.
                                val msg = response.headers()["msg"] ?: "Some Error Occured"
                                Resource.error(null, msg)
                            }
                        } catch (e: Exception) {
                            // Any exception, whether from the network or from parsing, ends in the
                            // same connection-failure message.
                            e.printStackTrace()
                            Resource.error(null, "Failed to connect server!")
                        }
                )
            }

    /**
     * The optional file is sent under the part name "image", alongside the caller-built params.
     */
    fun updateProfile(file: File?, params: HashMap<String, RequestBody>): LiveData<Resource<BaseResponse<User>>> =
            liveData(Dispatchers.IO) {
                emit(Resource.loading(null))
                emit(
                        try {
                            // The file part is prepared inside the try block, so a failure while
                            // building it also ends as the connection-failure error and not as a
                            // crash.
                            val part = prepareFilePart("image", file)
                            val response = api.updateProfile(part, params)
                            if (response.isSuccessful) {
                                if (response.body()?.status == Status.SUCCESS.value) {
                                    Resource.success(response.body())
                                } else {
                                    // Same rule as getProfile: a non-success status without a
                                    // message gets the same fixed text as an HTTP error.
                                    Resource.error(null, response.body()?.message ?: "Some Error Occured")
                                }
                            } else {
                                val msg = response.headers()["msg"] ?: "Some Error Occured"
                                Resource.error(null, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Resource.error(null, "Failed to connect server!")
                        }
                )
            }

    /**
     * Has the same flow and error rules as getProfile; on success the body carries the list of
     * plans.
     */
    fun getSubscriptionPlans(): LiveData<Resource<BaseResponse<List<Plan>>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            emit(
                try {
                    val response = api.getSubscriptionPlans()
                    if (response.isSuccessful) {
                        if (response.body()?.status == Status.SUCCESS.value) {
                            Resource.success(response.body())
                        } else {
                            Resource.error(null, response.body()?.message ?: "Some Error Occured")
                        }
                    } else {
                        val msg = response.headers()["msg"] ?: "Some Error Occured"
                        Resource.error(null, msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Resource.error(null, "Failed to connect server!")
                }
            )
        }

    /**
     * The params map is passed to the API unchanged, and the success body is typed as Any, so
     * callers must interpret its data themselves.
     */
    fun upgradePlan(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Any>>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            emit(
                try {
                    val response = api.upgradePlan(params)
                    if (response.isSuccessful) {
                        if (response.body()?.status == Status.SUCCESS.value) {
                            Resource.success(response.body())
                        } else {
                            Resource.error(null, response.body()?.message ?: "Some Error Occured")
                        }
                    } else {
                        val msg = response.headers()["msg"] ?: "Some Error Occured"
                        Resource.error(null, msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Resource.error(null, "Failed to connect server!")
                }
            )
        }

    /**
     * The params map is forwarded as is, and on success the body wraps a Paginated list of users.
     */
    fun getReferredList(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<User>>>> =
            liveData(Dispatchers.IO) {
                emit(Resource.loading(null))
                emit(
                        try {
                            val response = api.getReferredList(params)
                            if (response.isSuccessful) {
                                if (response.body()?.status == Status.SUCCESS.value) {
                                    Resource.success(response.body())
                                } else {
                                    Resource.error(null, response.body()?.message ?: "Some Error Occured")
                                }
                            } else {
                                val msg = response.headers()["msg"] ?: "Some Error Occured"
                                Resource.error(null, msg)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Resource.error(null, "Failed to connect server!")
                        }
                )
            }

}
