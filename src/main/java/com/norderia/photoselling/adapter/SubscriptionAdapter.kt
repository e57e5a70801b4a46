/*
 * Lists subscription plans, binding each Plan to an item_subscription row, and reports button taps
 * on plans that are not current to the callback.
 */
package com.norderia.photoselling.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ItemSubscriptionBinding
import com.norderia.photoselling.model.Plan

class SubscriptionAdapter(
    private val plans: List<Plan>,
    private val mCallback: (position: Int, plan: Plan) -> Unit
) : RecyclerView.Adapter<SubscriptionAdapter.ItemHolder>() {

    class ItemHolder(itemBinding: ItemSubscriptionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemSubscriptionBinding = itemBinding
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
        val binding: ItemSubscriptionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_subscription,
            viewGroup,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.plan = plans[position]
        holder.binding.btnPlan.setOnClickListener {
            // A plan with current set is skipped. With plans [A current, B], tapping B calls
            // mCallback(1, B), and tapping A does nothing. Both the flag and the plan are read
            // from plans at click time, using the position captured at bind.
            if (!plans[position].current)
                mCallback(position, plans[position])
        }
    }

    override fun getItemCount(): Int {
        return plans.size
    }
}
