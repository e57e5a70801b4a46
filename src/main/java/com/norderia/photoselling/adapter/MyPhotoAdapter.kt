/*
 * Shows the user's photos as thumbnails and opens a full-screen, swipeable viewer over the whole
 * list when one is tapped. onCreateViewHolder inflates the item_photo layout through data binding,
 * not attached to the parent, because RecyclerView adds the row itself. onBindViewHolder fills the
 * row from the Photo and loads its mediaUrl. The same photos list sets the row count and the
 * viewer's pages, so a row index is also a viewer page index.
 */
package com.norderia.photoselling.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.norderia.photoselling.R
import com.norderia.photoselling.databinding.ItemPhotoBinding
import com.norderia.photoselling.model.Photo
import com.norderia.photoselling.util.loadImage
import com.stfalcon.imageviewer.StfalconImageViewer

class MyPhotoAdapter(private val mContext: Context, private val photos: ArrayList<Photo>) :
    RecyclerView.Adapter<MyPhotoAdapter.ItemHolder>() {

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
        holder.binding.photo = photos[position]
        // The item_photo layout, which SellPhotoAdapter also uses, has a cancel icon that
        // SellPhotoAdapter wires to its callback; in these rows it is hidden.
        holder.binding.imvCancel.visibility = View.GONE
        loadImage(holder.binding.imv, photos[position].mediaUrl)

        holder.binding.imv.setOnClickListener {
            // The viewer gets the entire photos list and loads each page with loadImage on
            // mediaUrl. Starting at position and animating from this thumbnail means that tapping
            // row 3 opens page 3 grown out of that row.
            StfalconImageViewer.Builder(
                mContext,
                photos
            ) { view, photo ->
                loadImage(view, photo.mediaUrl)
            }
                .withStartPosition(position)
                .withTransitionFrom(holder.binding.imv)
                .show()
        }
    }

    override fun getItemCount(): Int {
        return photos.size
    }
}
