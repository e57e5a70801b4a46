/*
 * Lists team members as User items, one item_team row each; the binding's user variable carries
 * everything the row shows. onCreateViewHolder inflates the layout without attaching it to the
 * parent. onBindViewHolder only sets the user for the row's position, so any formatting lives in
 * the layout expressions, and the row count follows members.size.
 */
package com.norderia.photoselling.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ItemTeamBinding
import com.norderia.photoselling.model.Transaction
import com.norderia.photoselling.model.User

class TeamAdapter(
    private val members: List<User>,
    private val mCallback: (position: Int, member: Transaction) -> Unit
) :  RecyclerView.Adapter<TeamAdapter.ItemHolder>() {

    class ItemHolder(itemBinding: ItemTeamBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        /**
         * Keeping the binding on the holder lets a recycled row be refilled by assigning one
         * variable, with no view lookups.
         */
        val binding: ItemTeamBinding = itemBinding
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
        val binding: ItemTeamBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_team,
            viewGroup,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        holder.binding.user = members[position]
    }

    override fun getItemCount(): Int {
        return members.size
    }
}
