// Stand-in for the StfalconImageViewer library, which no registry reachable here serves. Only the
// members the app calls: a full-screen dialog that pages through the images, opening at the start
// position, each image loaded by the caller's loader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the builder's images in a full-screen dialog, one snapped page each, opened at the start
 * position and loaded through the caller's loader.
 */
class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    fun interface ImageLoader<T> {
        fun loadImage(imageView: ImageView, image: T)
    }

    fun show() {
        val pager = RecyclerView(builder.context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = Pages(builder.images, builder.imageLoader)
            PagerSnapHelper().attachToRecyclerView(this)
            scrollToPosition(builder.startPosition)
        }
        Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen).apply {
            setContentView(pager)
            show()
        }
    }

    private class Pages<T>(private val images: List<T>, private val loader: ImageLoader<T>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            loader.loadImage(holder.itemView as ImageView, images[position])

        override fun getItemCount() = images.size
    }

    class Builder<T>(
        internal val context: Context,
        internal val images: List<T>,
        internal val imageLoader: ImageLoader<T>
    ) {
        internal var startPosition = 0
        internal var transitionView: ImageView? = null

        fun withStartPosition(position: Int) = apply { startPosition = position }

        /**
         * The view is stored but never read, so no opening transition runs, unlike the library,
         * which animates from this view.
         */
        fun withTransitionFrom(imageView: ImageView?) = apply { transitionView = imageView }

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.show() }
    }
}
