/*
 * Lists Notification items, one item_notification row each, and leaves all rendering to the
 * layout's data-binding expressions. The row count follows the size of the list passed in.
 */
package com.norderia.photoselling.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ItemNotificationBinding
import com.norderia.photoselling.model.Notification
import com.norderia.photoselling.model.Transaction

class NotificationAdapter(
    private val notifications: List<Notification>,
    private val mCallback: (position: Int, notification: Transaction) -> Unit
) :  RecyclerView.Adapter<NotificationAdapter.ItemHolder>() {

    class ItemHolder(itemBinding: ItemNotificationBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemNotificationBinding = itemBinding
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. Adding the row to
        // the parent here as well would give it a second parent when RecyclerView inserts it.
        val binding: ItemNotificationBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_notification,
            viewGroup,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Setting the variable replaces whatever data a recycled holder showed before; data
        // binding applies the change to the views on its next pass.
        holder.binding.notification = notifications[position]
    }

    override fun getItemCount(): Int {
        return notifications.size
    }
}
