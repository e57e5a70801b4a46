/*
 * Turns three server calls into LiveData streams that emit a loading state and then one success or
 * error Resource, each running on the IO dispatcher. A reply counts as success only when the HTTP
 * call succeeded and the body's status equals Status.SUCCESS.value. A failure message comes from
 * the body or the "msg" header, and any thrown exception becomes a connection error. Uploads send
 * one request per photo in parallel and merge them into a single outcome.
 */
package com.norderia.photoselling.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.network.ApiClient
import com.norderia.photoselling.network.Resource
import com.norderia.photoselling.network.Status
import com.norderia.photoselling.util.prepareFilePart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class PhotoRepository private constructor() {

    companion object {
        private val api = ApiClient.api
        /**
         * Synchronized lazy creation means concurrent first reads still build one instance; the
         * private constructor leaves this as the only way in.
         */
        val instance: PhotoRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            PhotoRepository()
        }
    }

    fun getAllowedPost(): LiveData<Resource<BaseResponse<HashMap<String, Int>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(try {
            val response = api.getAllowedPost()

            if (response.isSuccessful) {
                if (response.body()?.status == Status.SUCCESS.value) {
                    Resource.success(response.body())
                } else {
                    // The HTTP call worked but the server reported failure; a null body or message
                    // falls back to the fixed text.
                    Resource.error(null, response.body()?.message ?: "Some Error Occured")
                }
            } else {
                // A non-2xx reply has no usable body here, so the message is read from the "msg"
                // header instead.
                Resource.error(
                    null,
                    response.headers()["msg"] ?: "Some Error Occured"
                )
            }

        } catch (e: Exception) {
            Resource.error(null, "Failed to connect server!")
        })
    }

    fun uploadPhoto(photos: List<Photo>?): LiveData<Resource<BaseResponse<Any>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            // Upload all photos in parallel and wait for every response
            val responses = coroutineScope {
                // A null list yields null responses, so errors is null and success(null) is
                // emitted; an empty list likewise succeeds with a null body.
                photos?.map { photo ->
                    async {
                        val response =
                            api.uploadPhoto(
                                prepareFilePart(
                                    "media",
                                    photo.file
                                )!!
                            )
                        System.out.println("@@@@@@@@@@@@@ response upload" + response.body())
                        response
                    }
                }
            }
            val list = responses?.awaitAll()
            val errors = list?.filter { response ->
                !(response.isSuccessful && response.body()?.status == Status.SUCCESS.value)
            }
            if (errors.isNullOrEmpty()) {
                // With three successful uploads, only the first reply's body is emitted and the
                // other two are dropped.
                val response = list?.firstOrNull()
                emit(Resource.success(response?.body()))
            } else {
                // One rejected photo turns the whole batch into an error, even if other uploads
                // were stored.
                emit(Resource.error(null, "Some Error Occured"))
            }
        } catch (e: Exception) {
            // A failed or timed-out upload, like any other call, becomes the connection error.
            emit(Resource.error(null, "Failed to connect server!"))
        }
    }

    fun loadPhoto(params: HashMap<String, Any>): LiveData<Resource<BaseResponse<Paginated<Photo>>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        emit(try {
            val response = api.loadPhoto(params)

            if (response.isSuccessful) {
                if (response.body()?.status == Status.SUCCESS.value) {
                    Resource.success(response.body())
                } else {
                    Resource.error(null, response.body()?.message ?: "Some Error Occured")
                }
            } else {
                Resource.error(
                    null,
                    response.headers()["msg"] ?: "Some Error Occured"
                )
            }
        } catch (e: Exception) {
            Resource.error(null, "Failed to connect server!")
        })
    }
}
