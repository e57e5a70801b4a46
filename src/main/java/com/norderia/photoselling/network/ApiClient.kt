/*
 * Builds one shared ApiService on first use. Its Gson converter only handles fields marked with
 * @Expose. Its OkHttp client adds an Authorization header from AppClass.instance.token and an
 * app-version header to each request, and prints each request and response. The call extension
 * runs a suspending Retrofit call and turns the outcome into a Resource, mapping error codes and
 * exceptions to readable messages.
 */
package com.norderia.photoselling.network

import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.network.ApiConstant.BASE_URL
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {

    val api: ApiService by lazy {
        buildClient().create(ApiService::class.java)
    }

    /**
     * A new Gson is built on each read of this getter; it is read once, when the Retrofit instance
     * is built.
     */
    private val gson: Gson
        get() {
            return GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create()
        }

    private fun buildClient(): Retrofit {

        val okHttpClient by lazy {
            buildHttpClient()
        }

        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .client(okHttpClient)
            .build()
    }

    private fun buildHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.MINUTES)
            .addInterceptor { it ->
                val request = it.request()
                // The token is read with !! on every request, so a null token throws inside the
                // interceptor before anything is sent.
                val newRequest = request.newBuilder()
                    .addHeader("Authorization", AppClass.instance.token!!)
                    .addHeader("app-version", "1.6")
                    .method(request.method(), request.body())
                    .build()
                println("@@@@@@@@@@@@ request: $newRequest")
                it.proceed(newRequest)
            }
            .addInterceptor { it ->
                val response = it.proceed(it.request())
                println("@@@@@@@@@@@@ response: $response")
                response
            }
            .build()
    }

    /**
     * This is an extension on ApiService, so callers write api.call { ... }. The function argument
     * is the Retrofit call to run.
     */
    suspend fun <T> ApiService.call(
        function: suspend () -> Response<T>
    ): Resource<T?> {
        try {
            val response = function()
            try {
                return if (response.isSuccessful) {
                    // A successful response with no body makes !! throw, and the inner catch turns
                    // that into the connection-failure message.
                    Resource.success(response.body()!!)
                } else {

                    // Codes 401, 404 and 500 get fixed texts. Any other code uses the server's msg
                    // header or a generic text; for example, a 403 without that header yields
                    // "Some Error Occured".
                    when (response.code()) {
                        401 -> Resource.error(null, "Authentication Failure!")
                        404 -> Resource.error(null, "Url Not Found!")
                        500 -> Resource.error(null, "Internal Server Error!")
                        else -> Resource.error(
                            null,
                            response.headers()["msg"] ?: "Some Error Occured"
                        )
                    }
                }
            } catch (e: Exception) {
                return Resource.error(null, "Failed to connect server!")
            }
        } catch (e: Exception) {
            // Exceptions from running function, such as network failures, end here with the same
            // message as the inner catch.
            return Resource.error(null, "Failed to connect server!")
        }
    }
}
