/*
 * Shows the signed-in user's transaction history. Transactions are requested once, when the
 * activity is created. init wires the toolbar's back arrow, creates the list, attaches an adapter
 * around that list, and then starts the request. The result observer refills the same list in
 * place, tells the adapter to redraw, and switches the empty-state image on or off.
 */
package com.norderia.photoselling.view.payment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.TransactionAdapter
import com.norderia.photoselling.databinding.ActivityPaymentHistoryBinding
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.Status

class PaymentHistoryActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentHistoryBinding
    private lateinit var viewModel: PaymentHistoryViewModel
    private lateinit var transactions: ArrayList<Transaction>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_history)
        viewModel = ViewModelProvider(this).get(PaymentHistoryViewModel::class.java)

        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The list must exist before the adapter is built and before getTransactions runs, because
        // both use it.
        transactions = ArrayList()
        // The adapter holds this same list; after later clear and addAll calls it is told to redraw.
        binding.rvTransactions.adapter = TransactionAdapter(transactions, this::onItemClick)
        getTransactions()
    }

    fun onClick(view: View) {
        when (view.id) {

        }
    }

    /**
     * Tapping an item only prints the tapped transaction.
     */
    private fun onItemClick(position: Int, data: Transaction) {
        println("@@@@@@@@@@@@@@ $data")
    }

    private fun getTransactions() {
        val params = HashMap<String, Any>()
        // A single request for page 1 with a page size of 100000 asks for up to 100000
        // transactions in one response.
        params["page"] = 1
        params["pageSize"] = 100000
        viewModel.getTransactions(params).observe(this) {
            if (it != null) {
                when(it.status) {
                    Status.LOADING -> {
                        binding.loader.setLoading(true)
                    }
                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        transactions.clear()
                        // The non-null assertion makes a SUCCESS result with a missing list throw
                        // here, instead of leaving the old list in place.
                        transactions.addAll(it.data?.data?.list!!)
                        binding.rvTransactions.adapter?.notifyDataSetChanged()
                        // The empty-state image appears only when the refreshed list is empty. For
                        // example, 0 items makes it VISIBLE, and 3 items makes it GONE.
                        binding.imvNoData.visibility = if (transactions.size > 0) View.GONE else View.VISIBLE
                    }
                    Status.ERROR -> {
                        binding.loader.setLoading(false)
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {}
                }
            }
        }
    }
}
