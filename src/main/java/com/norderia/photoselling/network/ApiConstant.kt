/*
 * Gathers the server addresses and the relative endpoint paths used by the API calls. BASE_URL is
 * resolved once, when the object first initialises. The endpoint paths have no leading slash, so
 * Retrofit appends them beneath the base URL's own path, which ends in a slash.
 */
package com.norderia.photoselling.network

object ApiConstant {
    /**
     * The system property photoselling.baseUrl points the app at another server (the backend
     * replacement on this machine); without it the production URL is used.
     */
    val BASE_URL: String = System.getProperty("photoselling.baseUrl") ?: "https://api.app-backend.example/mobileApi/"
    const val PRIVACY_POLICY_URL = "https://app-site.example/privacy-policy/"
    const val TERMS_AND_CONDITIONS_URL = "https://app-site.example/terms-conditions"
    /**
     * WEBHOOK is a full URL fixed to the default server, so the system property does not redirect
     * it.
     */
    const val WEBHOOK = "https://api.app-backend.example/mobileApi/webhook"

    /**
     * The endpoints are grouped by their first path segment: auth, profile, media, transaction,
     * payment and notification.
     */
    const val REGISTRATION = "auth/registration"
    const val VERIFY_OTP = "auth/verifyOtp"
    const val RESEND_OTP = "auth/resendOtp"
    /**
     * For example, against the default base LOGIN resolves to the mobileApi/auth/login path on
     * that host.
     */
    const val LOGIN = "auth/login"


    const val PROFILE = "profile/details"
    const val INCOME_PLAN = "profile/plansInText"
    const val REFERRED_LIST = "profile/referredList"
    const val TRANSFER_BALANCE = "profile/transferBalance"
    const val UPDATE_PROFILE = "profile/update"
    const val UPDATE_FCM_TOKEN = "profile/addFcmToken"
    const val SUBSCRIPTION_PLAN = "profile/plans"
    const val UPGRADE_PLAN = "profile/changePlan"

    const val UPLOAD_MEDIA = "media/uploadMedia"
    const val MEDIA_LIST = "media/mediaList"
    const val ALLOWED_POST = "media/allowPostToday"
    const val GENERATE_CF_TOKEN = "payment/generateCFToken"

    const val REVENUE_REPORT = "transaction/revenueReport"
    const val TRANSACTION_HISTORY = "transaction/list"
    const val WALLET_BALANCE = "transaction/walletBalance"

    /**
     * These paths share the payment prefix with GENERATE_CF_TOKEN, which is listed among the media
     * paths above.
     */
    const val BANK_ACCOUNTS = "payment/accounts"
    const val ADD_BANK_ACCOUNT = "payment/addBankAccount"
    const val WITHDRAW_REQUEST = "payment/withdrawalRequest"
    const val NOTIFICATION_LIST = "notification/list"


}
