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

/**
 * Retrofit endpoint declarations; every call is a suspend function, so it must run inside a
 * coroutine and returns the raw Response, leaving HTTP status and body checks to the caller.
 */
interface ApiService {

    @POST("auth/registration")
    suspend fun getRegistered(@Body user: User): Response<BaseResponse<User>>

    @POST("auth/login")
    suspend fun doLogin(@Body param: HashMap<String,Any>): Response<BaseResponse<HashMap<String,String>>>

    /**
     * The body comes back as an unparsed ResponseBody; the caller must read or close it to release
     * the connection.
     */
    @POST("auth/resendOtp")
    suspend fun resendOtp(@Body params: HashMap<String,Any>): Response<ResponseBody>

    @POST("auth/verifyOtp")
    suspend fun verifyOTP(@Body params: HashMap<String,Any>): Response<BaseResponse<User>>

    @POST("profile/addFcmToken")
    suspend fun updateFCMToken(@Body params: HashMap<String,Any>): Response<BaseResponse<Any>>

    /**
     * A multipart request needs at least one part, so the file part here must not be null.
     */
    @Multipart
    @POST("media/uploadMedia")
    suspend fun uploadPhoto(@Part file: MultipartBody.Part): Response<BaseResponse<Any>>

    @POST("media/mediaList")
    suspend fun loadPhoto(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<Photo>>>

    /**
     * The file part is nullable; Retrofit omits a null part, so a profile update can send only the
     * text fields in the part map.
     */
    @Multipart
    @POST("profile/update")
    suspend fun updateProfile(@Part file: MultipartBody.Part?, @PartMap params: HashMap<String,RequestBody>): Response<BaseResponse<User>>

    @GET("profile/details")
    suspend fun getProfile(): Response<BaseResponse<User>>

    /**
     * Unlike most calls, this list is not wrapped in BaseResponse, so it must be parsed without
     * the envelope.
     */
    @GET("users")
    suspend fun getUsers(): Response<List<User>>

    @POST("payment/addBankAccount")
    suspend fun addBankAccount(@Body account: Account): Response<BaseResponse<Account>>

    @GET("payment/accounts")
    suspend fun getBankAccounts(): Response<BaseResponse<List<Account>>>

    /**
     * Balance values are deserialized as Double, so amounts carry floating-point rounding.
     */
    @GET("transaction/walletBalance")
    suspend fun getWalletBalance(): Response<BaseResponse<HashMap<String,Double>>>

    @POST("payment/withdrawalRequest")
    suspend fun doWithrawRequest(@Body params: HashMap<String,Any>): Response<BaseResponse<Transaction>>

    @POST("payment/generateCFToken")
    suspend fun generateCFToken(@Body params: HashMap<String,Any>): Response<BaseResponse<Token>>

    @POST("transaction/list")
    suspend fun getTransactions(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<Transaction>>>

    @GET("profile/plans")
    suspend fun getSubscriptionPlans(): Response<BaseResponse<List<Plan>>>

    @GET("media/allowPostToday")
    suspend fun getAllowedPost(): Response<BaseResponse<HashMap<String, Int>>>

    @GET("profile/plansInText")
    suspend fun getIncomePlan(): Response<BaseResponse<String>>

    @POST("profile/changePlan")
    suspend fun upgradePlan(@Body params: HashMap<String,Any>): Response<BaseResponse<Any>>

    @POST("profile/referredList")
    suspend fun getReferredList(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<User>>>

    @POST("transaction/revenueReport")
    suspend fun getRevenueReport(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<Transaction>>>

    @POST("notification/list")
    suspend fun getNotifications(@Body params: HashMap<String,Any>): Response<BaseResponse<Paginated<Notification>>>
}
