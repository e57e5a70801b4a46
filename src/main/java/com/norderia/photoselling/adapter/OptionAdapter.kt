/*
 * Builds a fixed menu of option tiles from three parallel resource arrays and passes the tapped
 * tile's view and index to the callback. The item count comes from backgrounds alone, while each
 * bind reads the same index from backgrounds, icons and titles. All three arrays must therefore
 * stay equal in length and in the same order.
 */
package com.norderia.photoselling.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ItemOptionBinding

class OptionAdapter(private val mContext: Context, private val mCallback: (view: View, position: Int) -> Unit) :
    RecyclerView.Adapter<OptionAdapter.ItemHolder>() {
    class ItemHolder(itemBinding: ItemOptionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemOptionBinding = itemBinding
    }

    /**
     * Array order defines the menu order and the position the callback reports. With this order, a
     * tap on the payment-history tile reports position 2.
     */
    private val backgrounds = intArrayOf(
        R.drawable.bg_sell_photo,
        R.drawable.bg_my_photo,
        R.drawable.bg_payment_history,
        R.drawable.bg_team_report,
        R.drawable.bg_revenue_report,
        R.drawable.bg_income_plan
    )
    private  val icons = intArrayOf(
        R.drawable.ic_sell_photo,
        R.drawable.ic_my_photo,
        R.drawable.ic_payment_history,
        R.drawable.ic_team_report,
        R.drawable.ic_revenue_report,
        R.drawable.ic_income_plan
    )

    /**
     * These hold string resource IDs, not text; setText(Int) resolves them against the view's
     * context when the row is bound.
     */
    private val titles = intArrayOf(
        R.string.sell_photo,
        R.string.my_photo,
        R.string.payment_history,
        R.string.team_report,
        R.string.revenue_report,
        R.string.income_plan
    )
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
        val binding: ItemOptionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_option,
            viewGroup,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.listItem.setBackgroundResource(backgrounds[position])
        holder.binding.imvOption.setImageResource(icons[position])
        holder.binding.tvOption.setText(titles[position])
        // The listener captures the position from bind time; the tile's view is passed along with
        // it.
        holder.binding.listItem.setOnClickListener { view -> mCallback(view, position) }
    }

    override fun getItemCount(): Int {
        // With six backgrounds, positions 0 to 5 are bound. A shorter icons or titles array would
        // fail at the first index it lacks.
        return backgrounds.size
    }
}
