/*
 * Shows the income plan text fetched through IncomePlanViewModel. onCreate inflates the data-bound
 * layout, gets the view model and then calls init. init wires the toolbar back arrow and starts
 * observing the repository LiveData. Each Resource emission sets the loader, then either fills
 * tvIncomePlan with the response string or shows the error message in a toast.
 */
package com.norderia.photoselling.view.incomeplan

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ActivityIncomePlanBinding
import com.norderia.photoselling.network.Status

class IncomePlanActivity : AppCompatActivity() {

    private lateinit var binding: ActivityIncomePlanBinding
    private lateinit var viewModel: IncomePlanViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before init runs, because init and the observer both touch its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_income_plan)
        viewModel = ViewModelProvider(this).get(IncomePlanViewModel::class.java)
        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        getIncomePlan()
    }

    fun onClick(v: View) {
        when (v.id) {
        }
    }

    private fun getIncomePlan() {
        // Observing with the activity as lifecycle owner ties the subscription to it, so updates
        // stop once it is destroyed.
        viewModel.getIncomePlan().observe(this, {
            it?.let {
                when (it.status) {
                    Status.LOADING -> {
                        binding.loader.isLoading = true
                    }
                    Status.SUCCESS -> {
                        binding.loader.isLoading = false
                        // If the response or its payload is null, the text is set to null and the
                        // view shows nothing.
                        binding.tvIncomePlan.text = it.data?.data
                    }
                    Status.ERROR -> {
                        binding.loader.isLoading = false
                        Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                    }
                    else -> {
                    }
                }
            }
        })
    }
}
