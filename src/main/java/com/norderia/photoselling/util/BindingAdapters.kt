package com.norderia.photoselling.util

import android.widget.ImageView
import com.norderia.photoselling.R

/**
 * JvmStatic lets the generated Java binding call these helpers as static methods.
 */
object BindingAdapters {

    /**
     * Profile pictures fall back to the user placeholder while loading and on error.
     */
    @JvmStatic
    fun loadProfileImg(imageView: ImageView, imageUrl: String?) {
        loadImage(imageView, imageUrl, R.drawable.img_user_placeholder)
    }
}
