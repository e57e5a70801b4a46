/*
 * Shows the subscription plans in a list and lets the user switch to one of them. onCreate binds
 * the layout and gets the ViewModel, then init hooks up the toolbar's back arrow, attaches an
 * adapter that shares its plan list with this activity, and starts observing the plans. While a
 * request is in flight the loader shows; a success refills the shared list, and an error shows the
 * message in a toast. Tapping a plan goes through onItemClick to upgradePlan. A successful upgrade
 * marks that plan as current in the list and copies it into the stored user's plan.
 */
package com.norderia.photoselling.view.subscription

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.SubscriptionAdapter
import com.norderia.photoselling.base.AppClass
import com.norderia.photoselling.databinding.ActivitySubscriptionBinding
import com.norderia.photoselling.model.Plan
import com.norderia.photoselling.network.Status
import java.util.ArrayList
import java.util.HashMap

class SubscriptionActivity : AppCompatActivity() {

    private lateinit var binding : ActivitySubscriptionBinding

    private lateinit var viewModel : SubscriptionViewModel

    private lateinit var plans : ArrayList<Plan>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_subscription)
        viewModel = ViewModelProvider(this)[SubscriptionViewModel::class.java]
        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The adapter and this activity share one list instance, so later clear/addAll calls and a
        // notify change what the adapter shows without setting a new list.
        binding.rvPlans.adapter = SubscriptionAdapter(ArrayList<Plan>().also { plans = it }, ::onItemClick)
        getPlans()
    }

    fun onClick(view: View) {
        println("@@@@@@@@@@@@@@ $view")
        when(view.id){

        }
    }

    /**
     * The adapter calls this for a tapped row. It goes straight to upgradePlan without checking
     * whether the plan is already current.
     */
    private fun onItemClick(position: Int, plan: Plan) {
        println("@@@@@@@@@@@@@@ $plan")
        upgradePlan(plan)
    }

    private fun getPlans(){
        // The observer is tied to this activity's lifecycle, so results only arrive while it is
        // active and stop when it is destroyed.
        viewModel.subscriptionPlans.observe(this) { resource ->
            resource?.let {
                // Any other status is ignored.
                when (it.status) {
                    Status.LOADING -> binding.loader.setLoading(true)
                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        plans.clear()
                        // Replaces the shared list's contents in place with the plans from the
                        // response body.
                        plans.addAll(it.data?.data!!)
                        // The list was changed in place, so all rows are rebound.
                        binding.rvPlans.adapter?.notifyDataSetChanged()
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

    private fun upgradePlan(plan: Plan){
        // The request body carries only one key, planId, with the chosen plan's id.
        val map = HashMap<String,Any>().apply {
            put("planId",plan.id)
        }
        // Each upgrade call returns a new LiveData, and each one gets its own observer for the
        // life of this activity.
        viewModel.upgradePlan(map).observe(this) { resource ->
            resource?.let {
                when (it.status) {
                    Status.LOADING -> binding.loader.setLoading(true)
                    Status.SUCCESS -> {
                        binding.loader.setLoading(false)
                        // Mark only the newly chosen plan as the current one
                        plans.forEach { it.current = it.id == plan.id; it.notifyChange() }

                        // The stored user object is changed in place and then assigned back. If no
                        // user is stored, null is assigned back and no plan is updated.
                        AppClass.instance.user = AppClass.instance.user?.also {
                            it.plan?.update(plan)
                        }

                        // The toast text comes from the response body's message.
                        Toast.makeText(this, it.data?.message, Toast.LENGTH_LONG).show()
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
