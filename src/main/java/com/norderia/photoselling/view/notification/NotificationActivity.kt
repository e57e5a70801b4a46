/*
 * Lists notifications in a RecyclerView backed by one mutable list that the activity owns. init
 * installs the adapter over that list before getNotifications sends its request. This order lets
 * the success branch refill the list in place and then redraw. The loader flag follows the
 * LOADING, SUCCESS and ERROR states. An error shows a toast and leaves the current list as it was.
 */
package com.norderia.photoselling.view.notification

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.norderia.photoselling.R
import com.norderia.photoselling.adapter.NotificationAdapter
import com.norderia.photoselling.databinding.ActivityNotificationBinding
import com.norderia.photoselling.model.Notification
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.network.Status

class NotificationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityNotificationBinding
    private lateinit var viewModel: NotificationViewModel
    private lateinit var notifications: ArrayList<Notification>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification)
        viewModel = ViewModelProvider(this).get(NotificationViewModel::class.java)
        init()
    }

    private fun init() {
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val rvNotification = binding.rvNotification
        // The adapter holds this same list; after later clear and addAll calls it is told to redraw.
        notifications = ArrayList<Notification>()
        // The adapter passes each item tap, with its position, on to onItemClick.
        rvNotification.adapter = NotificationAdapter(notifications) { position, item ->
            onItemClick(
                position,
                item
            )
        }

        getNotifications()
    }

    fun onClick(view: View) {
        when (view.id) {
        }
    }

    internal fun onItemClick(position: Int, transaction: Transaction) {
        println("@@@@@@@@@@@@@@ $transaction")
    }

    private fun getNotifications() {
        val params: HashMap<String, Any> = HashMap()
        // A single request asks for page 1 with up to 100000 items, and no later page is ever
        // requested.
        params["page"] = 1
        params["pageSize"] = 100000

        viewModel.getNotifications(params).observe(this, {
            it?.let {
                when (it.status) {
                    Status.LOADING -> {
                        binding.loader.isLoading = true

                    }
                    Status.SUCCESS -> {
                        binding.loader.isLoading = false
                        // The list is cleared before the new items are added, so it is replaced
                        // rather than extended and a repeated SUCCESS emission does not duplicate
                        // entries.
                        notifications.clear()
                        notifications.addAll(it.data?.data?.list!!)
                        binding.rvNotification.adapter?.notifyDataSetChanged()
                        // The no-data image depends on the refilled list. With 0 items imvNoData
                        // becomes VISIBLE, and with 3 items it becomes GONE.
                        binding.imvNoData.visibility = if (notifications.size > 0) View.GONE else View.VISIBLE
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
