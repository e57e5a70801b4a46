// Stand-in for the Cashfree payment SDK, which no registry reachable here serves. Only the members
// the app calls. It takes no payment: doPayment opens CFPaymentActivity for a result, and that
// result always says the order was not paid.
package com.cashfree.pg

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class CFPaymentService private constructor() {
    private var orientation = 0

    fun setOrientation(orientation: Int) {
        this.orientation = orientation
    }

    /**
     * Starts the payment screen for a result with the order's values, the order token and the
     * stage; the result returns to the activity's onActivityResult with REQUEST_CODE.
     */
    fun doPayment(activity: Activity, params: Map<String, String>, token: String?, stage: String, hideOrderId: Boolean) {
        val intent = Intent(activity, CFPaymentActivity::class.java)
            .putExtra(EXTRA_TOKEN, token)
            .putExtra(EXTRA_STAGE, stage)
            .putExtra(EXTRA_ORIENTATION, orientation)
            .putExtra(EXTRA_HIDE_ORDER_ID, hideOrderId)
        params.forEach { (key, value) -> intent.putExtra(key, value) }
        activity.startActivityForResult(intent, REQUEST_CODE)
    }

    companion object {
        const val REQUEST_CODE = 9919
        const val EXTRA_TOKEN = "tokenData"
        const val EXTRA_STAGE = "stage"
        const val EXTRA_ORIENTATION = "orientation"
        const val EXTRA_HIDE_ORDER_ID = "hideOrderId"

        private val instance = CFPaymentService()

        @JvmStatic
        fun getCFPaymentServiceInstance() = instance
    }
}

/**
 * The payment screen: answers at once that the order was not paid.
 */
class CFPaymentActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(
            RESULT_OK, Intent()
                .putExtra("orderId", intent.getStringExtra("orderId"))
                .putExtra("orderAmount", intent.getStringExtra("orderAmount"))
                .putExtra("txStatus", "CANCELLED")
                .putExtra("txMsg", "Payment not made")
        )
        finish()
    }
}
