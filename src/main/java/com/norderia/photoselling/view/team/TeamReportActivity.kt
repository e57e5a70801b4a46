/*
 * Shows a list of referred users with a loader and an empty-state image. onCreate binds the layout
 * and gets the view model, then init wires the toolbar back button, attaches the adapter and
 * starts the request. The request's LiveData drives the screen: loading turns the loader on,
 * success refills the shared list and notifies the adapter, and error shows a toast.
 */
package com.norderia.photoselling.view.team

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.TeamAdapter
import com.norderia.photoselling.databinding.ActivityTeamReportBinding
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.model.User
import com.norderia.photoselling.network.Status

class TeamReportActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTeamReportBinding
    private lateinit var viewModel: TeamReportViewModel
    /**
     * Assigned in init before getReferredList runs, so it is set before the observer first uses
     * it.
     */
    private lateinit var members: ArrayList<User>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_team_report)
        viewModel = ViewModelProvider(this).get(TeamReportViewModel::class.java)

        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        // The adapter keeps this same list instance as members, so later clear and addAll on
        // members change what the adapter shows once it is notified.
        binding.rvTeam.adapter = TeamAdapter(arrayListOf<User>().also { members = it }, this::onItemClick)

        getReferredList()
    }

    fun onClick(view: View) {
        when (view.id) {

        }
    }

    fun onItemClick(index: Int, transaction: Transaction) {
        println("@@@@@@@@@@@@@@ $transaction")
    }

    private fun getReferredList() {
        val params: HashMap<String, Any> = hashMapOf()
        // Requests page 1 with a page size of 100000, so the list arrives as a single page and no
        // later page is ever requested.
        params["page"] = 1
        params["pageSize"] = 100000
        // Observing with this activity as owner ties updates to its lifecycle, so the observer is
        // removed when the activity is destroyed.
        viewModel.getReferredList(params).observe(this) {
            when (it?.status) {
                Status.LOADING -> binding.loader.setLoading(true)
                Status.SUCCESS -> {
                    binding.loader.setLoading(false)
                    members.clear()
                    members.addAll(it.data?.data?.list!!)
                    binding.rvTeam.adapter?.notifyDataSetChanged()
                    // For example, an empty result shows the image, and three members hide it.
                    binding.imvNoData.visibility =
                        if (members.size > 0) View.GONE else View.VISIBLE
                }
                Status.ERROR -> {
                    // On error the members list is not touched, so rows loaded earlier stay
                    // visible.
                    binding.loader.setLoading(false)
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }
}
