/*
 * Shows a list of transactions for the revenue report. onCreate binds the layout, gets the view
 * model and calls init, which wires the toolbar back button and the list adapter before it
 * requests one large page of data. The request's LiveData then drives a loader. It refills the
 * transactions list, which the adapter also holds, and either toggles an empty-state image or
 * shows an error toast.
 */
package com.norderia.photoselling.view.revenue

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.TransactionAdapter
import com.norderia.photoselling.databinding.ActivityRevenueReportBinding
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.Status

class RevenueReportActivity : AppCompatActivity() {
    private lateinit var binding: ActivityRevenueReportBinding
    /**
     * The adapter is given this same instance, so the list must be changed in place with clear and
     * addAll; assigning a new list would leave the adapter showing the old one.
     */
    private lateinit var transactions: ArrayList<Transaction>
    private lateinit var viewModel: RevenueReportViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_revenue_report)
        viewModel = ViewModelProvider(this).get(RevenueReportViewModel::class.java)
        init()
    }

    private fun init() {
        binding.apply {
            toolbar.setNavigationOnClickListener { onBackPressed() }
            rvTransactions.apply {
                // The list is created before the adapter and before getRevenueReport, because both
                // the adapter and the success handler use it.
                transactions = ArrayList()
                adapter = TransactionAdapter(transactions, ::onItemClick)
            }

            getRevenueReport()
        }
    }

    fun onClick(view: View) {
        when (view.id) {
        }
    }

    internal fun onItemClick(position: Int, transaction: Transaction) {
        println("@@@@@@@@@@@@@@ $transaction")
    }

    private fun getRevenueReport() {
        val params = hashMapOf<String, Any>()
        params["page"] = 1
        params["pageSize"] = 100000

        // The activity is the lifecycle owner, so updates stop when it is destroyed. Null
        // emissions are skipped before the status is checked.
        viewModel.getRevenueReport(params).observe(this) { response ->
            response ?: return@observe
            when (response.status) {
                Status.LOADING -> {
                    binding.loader.setLoading(true)
                }
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    // Clearing first means a repeated success replaces the rows rather than
                    // appending duplicates.
                    transactions.clear()
                    transactions.addAll(response.data?.data?.list!!)
                    binding.rvTransactions.adapter?.notifyDataSetChanged()
                    // With 0 transactions the no-data image is shown; with one or more it is
                    // hidden.
                    binding.imvNoData.visibility =
                        if (transactions.size > 0) View.GONE else View.VISIBLE
                }
                Status.ERROR -> {
                    binding.loader.setLoading(false)
                    Toast.makeText(this, response.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }
}
