/*
 * Shows the user's wallet balance and recent transactions, and lets them recharge or withdraw
 * through one shared bottom sheet. onCreate sets up the binding and view model, then init loads
 * the balance and the transactions. A recharge passes through onClick's amount check, then
 * generateCFToken, then initPayment, which hands the token to the Cashfree payment service;
 * onActivityResult then reloads both views. A withdrawal goes through doWithrawRequest and reloads
 * on success. The sheet's title text records which of the two actions the OK button runs.
 */
package com.norderia.photoselling.view.wallet

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.cashfree.pg.CFPaymentService
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.TransactionAdapter
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.databinding.ActivityWalletBinding
import com.norderia.photoselling.model.BaseResponse
import com.norderia.photoselling.model.Paginated
import com.norderia.photoselling.model.Token
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.Status
import com.google.android.material.bottomsheet.BottomSheetBehavior

class WalletActivity : AppCompatActivity() {

    private lateinit var binding: ActivityWalletBinding
    private lateinit var viewModel: WalletViewModel
    private lateinit var behavior: BottomSheetBehavior<View>
    /**
     * This is the same list instance the adapter holds, so getTransactions changes it in place and
     * then notifies the adapter. Assigning a new list here would leave the adapter showing the old
     * one.
     */
    private lateinit var transactions: ArrayList<Transaction>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before init, because init reads its views from the binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet)
        viewModel = ViewModelProvider(this).get(WalletViewModel::class.java)
        init()
    }

    private fun init() {
        behavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The sheet starts hidden, and only the recharge and withdraw buttons expand it.
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        // The also block stores the new list in the field while passing it to the adapter, so both
        // share one list before any load result arrives.
        binding.rvTransactions.adapter =
            TransactionAdapter(ArrayList<Transaction>().also { transactions = it }, ::onItemClick)
        getWalletBalance()
        getTransactions()
    }

    /**
     * This shared click handler branches on the clicked view's id.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.imbClose, R.id.btnCancel -> behavior.state = BottomSheetBehavior.STATE_HIDDEN
            R.id.btnRecharge -> {
                // Copying the button's label into the title is what later tells btnOK which action
                // was chosen.
                binding.tvBottomsheetTitle.text = binding.btnRecharge.text
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            R.id.btnWithdraw -> {
                binding.tvBottomsheetTitle.text = binding.btnWithdraw.text
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            R.id.btnOK -> {
                // The title text is compared with each button's text to pick the action. If it
                // matches neither, OK does nothing.
                if (binding.tvBottomsheetTitle.text == binding.btnRecharge.text) {
                    if (TextUtils.isEmpty(binding.etAmount.text.toString().trim()))
                        Toast.makeText(this, R.string.recharge_msg, Toast.LENGTH_LONG).show()
                    else if ((binding.etAmount.text.toString().trim().toDoubleOrNull() ?: 0.0) < 100)
                        Toast.makeText(this, R.string.recharge_msg, Toast.LENGTH_LONG).show()
                    else
                        generateCFToken(binding.etAmount.text.toString().trim())
                } else if (binding.tvBottomsheetTitle.text == binding.btnWithdraw.text) {
                    if (TextUtils.isEmpty(binding.etAmount.text.toString().trim()))
                        Toast.makeText(this, R.string.withdraw_msg, Toast.LENGTH_LONG).show()
                    else if ((binding.etAmount.text.toString().trim().toDoubleOrNull() ?: 0.0) < 500)
                        Toast.makeText(this, R.string.withdraw_msg, Toast.LENGTH_LONG).show()
                    else
                        doWithrawRequest(binding.etAmount.text.toString().trim())
                }
            }
        }
    }

    /**
     * Tapping a transaction only prints it to standard output.
     */
    fun onItemClick(position: Int, transaction: Transaction) {
        println("@@@@@@@@@@@@@@ $transaction")
    }

    private fun initPayment(token: Token?) {
        val cfPaymentService: CFPaymentService = CFPaymentService.getCFPaymentServiceInstance()
        cfPaymentService.setOrientation(0)

        // This starts the payment flow from this activity with the parameters built below and the
        // token's cftoken. The result is handled in onActivityResult.
        cfPaymentService.doPayment(
            this,
            getInputParams(token),
            token?.cftoken,
            getString(R.string.CASHFREE_MODE),
            true
        )
    }

    /**
     * A null token yields an empty map. Otherwise the customer fields come from
     * AppClass.instance.user, and each must be non-null or the !! throws.
     */
    private fun getInputParams(token: Token?): Map<String, String> {
        val inputParams: MutableMap<String, String> = HashMap()
        if (token != null) {
            inputParams["appId"] = getString(R.string.CASHFREE_APP_ID)
            inputParams["orderId"] = token.orderId
            inputParams["orderAmount"] = token.amount
            inputParams["orderNote"] = "WALLET RECHARGE"
            // The name, phone and email must already be loaded on the app-wide user.
            inputParams["customerName"] = AppClass.instance.user?.name!!
            inputParams["customerPhone"] = AppClass.instance.user?.mobile!!
            inputParams["customerEmail"] = AppClass.instance.user?.email!!
            inputParams["orderCurrency"] = token.currency
            inputParams["notifyUrl"] = token.webhook

        }
        return inputParams
    }

    /**
     * Any result with non-null data triggers a reload of the balance and transactions, whatever
     * the request or result code. Null data leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("MainActivity.TAG", "API Response : ")
        //Prints all extras.
        if (data != null) {
            val bundle = data.extras
            if (bundle != null) {
                for (key in bundle.keySet()) {
                    // Bundle.getString returns null for extras that are not strings, so only
                    // string extras are logged.
                    if (bundle.getString(key) != null) {
                        Log.d("MainActivity.TAG", key + " : " + bundle.getString(key))
                    }
                }
            }
            getWalletBalance()
            getTransactions()
        }

    }

    private fun getWalletBalance() {
        // The observer is bound to this activity's lifecycle, so it stops receiving updates once
        // the activity is destroyed.
        viewModel.getWalletBalance().observe(this, { resource ->
            when (resource?.status) {
                Status.LOADING -> binding.loader.setLoading(true)
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    val response = resource.data
                    // The value under the "balance" key of the response's data is inserted into
                    // the balance string resource.
                    binding.tvBalance.text = resources.getString(
                        R.string.balance, response?.data?.get("balance")
                    )
                }
                Status.ERROR -> {
                    binding.loader.setLoading(false)
                    Toast.makeText(
                        this,
                        resource.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {}
            }
        })
    }


    private fun generateCFToken(amount: String) {
        val map = HashMap<String, Any>()
        map["amount"] = amount
        viewModel.generateCFToken(map).observe(this, { resource ->
            when (resource?.status) {
                Status.LOADING -> binding.loader.setLoading(true)
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    // The sheet is hidden before the payment screen opens.
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    val response = resource.data
                    // A null data field passes null on to initPayment.
                    initPayment(response?.data)
                }
                Status.ERROR -> {
                    binding.loader.setLoading(false)
                    Toast.makeText(
                        this,
                        resource.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {}
            }
        })
    }

    private fun doWithrawRequest(amount: String) {
        val map = HashMap<String, Any>()
        map["amount"] = amount
        viewModel.doWithrawRequest(map).observe(this, { resource ->
            when (resource?.status) {
                Status.LOADING -> binding.loader.setLoading(true)
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    // On success, the server's message is shown as is.
                    Toast.makeText(this, resource.data?.message, Toast.LENGTH_LONG).show()
                    behavior.state = BottomSheetBehavior.STATE_HIDDEN
                    // Reloading both views brings in the reduced balance and the new withdrawal
                    // entry.
                    getWalletBalance()
                    getTransactions()
                }
                Status.ERROR -> {
                    binding.loader.setLoading(false)
                    Toast.makeText(
                        this,
                        resource.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {}
            }
        })
    }

    private fun getTransactions() {
        val map = HashMap<String, Any>()
        // Only the first page of ten entries is requested, so the list shows at most the latest
        // page the server returns.
        map["page"] = 1
        map["pageSize"] = 10
        viewModel.getTransactions(map).observe(this, { resource ->
            when (resource?.status) {
                Status.LOADING -> binding.loader.setLoading(true)
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    // Clearing before adding replaces the old entries instead of appending to
                    // them. The response must contain a non-null list, or the !! below throws.
                    transactions.clear()
                    val result = resource.data
                    transactions.addAll(result?.data?.list!!)
                    // The whole list is redrawn, because its contents were replaced in bulk.
                    binding.rvTransactions.adapter?.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    binding.loader.setLoading(false)
                    Toast.makeText(
                        this,
                        resource.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
                else -> {}
            }
        })
    }

}
