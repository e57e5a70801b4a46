/*
 * Collects Slice objects in a list; display joins their texts into one spannable string. Each
 * slice's range gets its colour and style, and a clickable span when it has a listener. The view's
 * movement method is set so those spans receive taps.
 */
package com.norderia.photoselling.ui.stv

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text view whose text is built from slices; a slice with a listener is clickable.
 */
class SliceTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /**
     * display never clears this list, so calling it again shows every slice added so far, earlier
     * ones included.
     */
    private val slices = ArrayList<Slice>()

    fun addSlice(slice: Slice) {
        slices.add(slice)
    }

    /**
     * Shows the slices added so far, in the order they were added.
     */
    fun display() {
        val text = SpannableStringBuilder()
        for (slice in slices) {
            // start is taken before appending. Example: after "Hi " a slice "there" spans 3 to 8.
            val start = text.length
            text.append(slice.text)
            text.setSpan(ForegroundColorSpan(slice.textColor), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(slice.style), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            slice.onTextClick?.let { listener ->
                text.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = listener.onTextClick(widget, slice)

                    // Not calling super keeps the default link colour and underline off, so a
                    // clickable slice keeps its own colour.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = slice.textColor
                    }
                }, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // LinkMovementMethod is what routes taps on the text to ClickableSpan.onClick.
        movementMethod = LinkMovementMethod.getInstance()
        setText(text)
    }
}
