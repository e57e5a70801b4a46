/*
 * Shows photos picked for sale as thumbnails loaded from each Photo's file, and reports a tap on a
 * row's cancel icon to the callback. Unlike MyPhotoAdapter, it never sets the binding's photo
 * variable and leaves the cancel icon at the layout's visibility.
 */
package com.norderia.photoselling.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ItemPhotoBinding
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.util.loadImage

class SellPhotoAdapter(private val photos: ArrayList<Photo>, private val mCallback: (position: Int, photo: Photo) -> Unit) :
    RecyclerView.Adapter<SellPhotoAdapter.ItemHolder>() {

    class ItemHolder(itemBinding: ItemPhotoBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding: ItemPhotoBinding = itemBinding
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ItemHolder {
        val binding: ItemPhotoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(viewGroup.context),
            R.layout.item_photo,
            viewGroup,
            false
        )
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        loadImage(holder.binding.imv, photos[position].file)
        // The callback gets the position captured when this row was bound, and the Photo read from
        // photos at that index at click time.
        holder.binding.imvCancel.setOnClickListener { mCallback(position, photos[position]) }
    }

    override fun getItemCount(): Int {
        return photos.size
    }
}
