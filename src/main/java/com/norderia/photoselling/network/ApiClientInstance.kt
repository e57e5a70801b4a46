/*
 * Keeps a second ApiService in a private companion property, built once under synchronized lazy
 * initialisation. It uses a default Gson converter and an OkHttp client that adds no headers and
 * prints each request and response.
 */
package com.norderia.photoselling.network

import com.norderia.photoselling.network.ApiConstant.BASE_URL
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiClientInstance private constructor() {
    companion object {
        private val instance: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            buildApiClient().create(ApiService::class.java)
        }

        private fun buildApiClient(): Retrofit {
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .client(buildHttpClient())
                .build()
        }

        /**
         * The timeouts match ApiClient: 30 seconds to connect and to read, and 2 minutes to write.
         */
        private fun buildHttpClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(2, TimeUnit.MINUTES)
                .addInterceptor { it ->
                    val request = it.request()
                    val newRequest = request.newBuilder()
                        .method(request.method(), request.body())
                        .build()
                    println("@@@@@@@@@@@@ request: $newRequest")
                    it.proceed(request)
                }
                .addInterceptor { it ->
                    val response = it.proceed(it.request())
                    println("@@@@@@@@@@@@ response: $response")
                    response
                }
                .build()
        }
    }

}
