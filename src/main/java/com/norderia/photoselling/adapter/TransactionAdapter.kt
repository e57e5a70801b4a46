/*
 * Renders Transaction records, one item_transaction row each. onCreateViewHolder inflates the row
 * through data binding without attaching it, and onBindViewHolder only assigns the record at the
 * given position. All display logic sits in the layout's binding expressions, and the row count
 * follows the size of the list passed in.
 */
package com.norderia.photoselling.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ItemTransactionBinding
import com.norderia.photoselling.model.Transaction

class TransactionAdapter(
    private val transactions: List<Transaction>,
    private val mCallback: (position: Int, transaction: Transaction) -> Unit
) :  RecyclerView.Adapter<TransactionAdapter.ItemHolder>() {

    class ItemHolder(itemBinding: ItemTransactionBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemTransactionBinding = itemBinding
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
        val binding: ItemTransactionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_transaction,
            viewGroup,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // Assigning the variable overwrites the previous record on a recycled holder; data binding
        // refreshes the views on its next pass.
        holder.binding.transaction = transactions[position]
    }

    override fun getItemCount(): Int {
        return transactions.size
    }
}
