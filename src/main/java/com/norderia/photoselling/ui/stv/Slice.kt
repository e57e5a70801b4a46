/*
 * The builder starts with black text, Typeface.NORMAL and no listener; build copies the builder's
 * current values into read-only properties of a new Slice.
 */
package com.norderia.photoselling.ui.stv

import android.graphics.Color
import android.graphics.Typeface
import android.view.View

/**
 * One piece of a SliceTextView's text, with its colour, style and optional click listener.
 */
class Slice private constructor(builder: Builder) {
    val text: String = builder.text
    val textColor: Int = builder.textColor
    val style: Int = builder.style
    val onTextClick: OnTextClick? = builder.onTextClick

    fun interface OnTextClick {
        fun onTextClick(view: View, slice: Slice)
    }

    class Builder(internal val text: String) {
        internal var textColor = Color.BLACK
        internal var style = Typeface.NORMAL
        internal var onTextClick: OnTextClick? = null

        /**
         * Each setter returns the builder, so calls chain. build can run more than once, each time
         * giving a separate Slice.
         */
        fun textColor(color: Int) = apply { textColor = color }

        fun style(style: Int) = apply { this.style = style }

        fun setOnTextClick(listener: OnTextClick) = apply { onTextClick = listener }

        fun build() = Slice(this)
    }
}
