/*
 * Declares the app's HTTP endpoints for Retrofit to implement, one request per suspend function,
 * which must be called from a coroutine. Each return type tells the converter how to decode the
 * reply, and the Response wrapper lets callers check the status code and error body themselves
 * instead of getting an exception on non-2xx replies. Most replies come wrapped in BaseResponse.
 * The list endpoints are POSTs whose parameter map is sent as the JSON body and whose results come
 * back as Paginated pages.
 */
package com.norderia.photoselling.network

import com.norderia.photoselling.model.Account
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Notification
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.model.Plan
import com.norderia.photoselling.model.Token
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.model.User

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap

interface ApiService {

    @POST(ApiConstant.REGISTRATION)
    suspend fun getRegistered(@Body user: User): Response<BaseResponse<User>>

    /**
     * The reply's data is a plain string-to-string map rather than a model, so callers read its
     * fields by key.
     */
    @POST(ApiConstant.LOGIN)
    suspend fun doLogin(@Body param: HashMap<String,Any>): Response<BaseResponse<HashMap<String,String>>>

    /**
     * This is the only call that returns a raw ResponseBody with no BaseResponse decoding, so the
     * caller must read and close it.
     */
    @POST(ApiConstant.RESEND_OTP)
    suspend fun resendOtp(@Body params: HashMap<String,Any>): Response<ResponseBody>

    @POST(ApiConstant.VERIFY_OTP)
    suspend fun verifyOTP(@Body params: HashMap<String,Any>): Response<BaseResponse<User>>

    @POST(ApiConstant.UPDATE_FCM_TOKEN)
    suspend fun updateFCMToken(@Body params: HashMap<String,Any>): Response<BaseResponse<Any>>

    /**
     * This sends a multipart request with a single file part. The caller builds that part,
     * including its form field name and filename.
     */
    @Multipart
    @POST(ApiConstant.UPLOAD_MEDIA)
    suspend fun uploadPhoto(@Part file: MultipartBody.Part): Response<BaseResponse<Any>>

    @POST(ApiConstant.MEDIA_LIST)
    suspend fun loadPhoto(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<Photo>>>

    /**
     * Because the file is nullable, a profile can be updated without a new image, since Retrofit
     * leaves out a null part. Each PartMap entry becomes a form part named by its key.
     */
    @Multipart
    @POST(ApiConstant.UPDATE_PROFILE)
    suspend fun updateProfile(@Part file: MultipartBody.Part?, @PartMap params: HashMap<String,RequestBody>): Response<BaseResponse<User>>

    @GET(ApiConstant.PROFILE)
    suspend fun getProfile(): Response<BaseResponse<User>>

    /**
     * The path is a literal relative to the base URL rather than an ApiConstant, and the reply is
     * a bare list that is not wrapped in BaseResponse.
     */
    @GET("users")
    suspend fun getUsers(): Response<List<User>>

    @POST(ApiConstant.ADD_BANK_ACCOUNT)
    suspend fun addBankAccount(@Body account: Account): Response<BaseResponse<Account>>

    @GET(ApiConstant.BANK_ACCOUNTS)
    suspend fun getBankAccounts(): Response<BaseResponse<List<Account>>>

    /**
     * The balance is decoded into a map of doubles that callers read by key.
     */
    @GET(ApiConstant.WALLET_BALANCE)
    suspend fun getWalletBalance(): Response<BaseResponse<HashMap<String,Double>>>

    @POST(ApiConstant.WITHDRAW_REQUEST)
    suspend fun doWithrawRequest(@Body params: HashMap<String,Any>): Response<BaseResponse<Transaction>>

    @POST(ApiConstant.GENERATE_CF_TOKEN)
    suspend fun generateCFToken(@Body params: HashMap<String,Any>): Response<BaseResponse<Token>>

    @POST(ApiConstant.TRANSACTION_HISTORY)
    suspend fun getTransactions(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<Transaction>>>

    @GET(ApiConstant.SUBSCRIPTION_PLAN)
    suspend fun getSubscriptionPlans(): Response<BaseResponse<List<Plan>>>

    @GET(ApiConstant.ALLOWED_POST)
    suspend fun getAllowedPost(): Response<BaseResponse<HashMap<String, Int>>>

    @GET(ApiConstant.INCOME_PLAN)
    suspend fun getIncomePlan(): Response<BaseResponse<String>>

    @POST(ApiConstant.UPGRADE_PLAN)
    suspend fun upgradePlan(@Body params: HashMap<String,Any>): Response<BaseResponse<Any>>

    @POST(ApiConstant.REFERRED_LIST)
    suspend fun getReferredList(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<User>>>

    @POST(ApiConstant.REVENUE_REPORT)
    suspend fun getRevenueReport(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<Transaction>>>

    @POST(ApiConstant.NOTIFICATION_LIST)
    suspend fun getNotifications(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<Notification>>>
}
