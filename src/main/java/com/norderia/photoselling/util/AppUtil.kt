/*
 * Collects standalone helpers used across screens: keyboard hiding, capture and share URIs in the
 * external cache, text and item click shortcuts, multipart upload parts, Glide image loading,
 * UTC-to-local date text and a Telegram contact intent. The Fragment and Activity hideKeyboard
 * overloads both end in the Context overload, which takes the window token from the view it is
 * given. getCaptureImageUri and getBitmapImgUri both put files in externalCacheDir and use the
 * same FileProvider authority string. Failures in building upload parts, parsing dates and writing
 * bitmaps are printed and swallowed rather than thrown.
 */
package com.norderia.photoselling.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.norderia.photoselling.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

const val ISO8601DATEFORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

// hide keyboard
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

// hide keyboard
fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or is not attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}

// hide keyboard
fun Activity.hideKeyboard() {
    // When nothing has focus, a new unattached view is passed instead, so the Context overload
    // still runs.
    hideKeyboard(currentFocus ?: View(this))
}

// hide keyboard
fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Returns null when the external cache is unavailable. From API 24 (N) it returns a content URI
 * through FileProvider, and below that a plain file URI. The file itself is not created here.
 */
fun getCaptureImageUri(context: Context, fileName: String): Uri? {
    val path = context.externalCacheDir?.path
    return if (path != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                /* context = */ context,
                /* authority = */ "com.norderia.photoselling.fileprovider",
                /* file = */ File(path, fileName)
            )
        } else {
            Uri.fromFile(File(path, fileName))
        }
    }else {
        null
    }
}

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        // The string template turns a null Editable into the text "null" rather than passing null
        // on.
        override fun afterTextChanged(editable: Editable?) = afterTextChanged.invoke("$editable")
        override fun beforeTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(char: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    })
}

// recycler view click listener
fun <T : RecyclerView.ViewHolder> T.onClick(event: (view: View, position: Int, type: Int) -> Unit): T {
    itemView.setOnClickListener {
        // adapterPosition is read at click time, so it gives the holder's current position, which
        // can be RecyclerView.NO_POSITION.
        event.invoke(it, adapterPosition, itemViewType)
    }
    // Returns the holder so the call can be chained where the holder is created.
    return this
}

// builds a multipart form part for the file, null on failure
fun prepareFilePart(key: String, file: File?): MultipartBody.Part? {
    var filePart: MultipartBody.Part? = null
    try {
        val mimeType = FileUtils.getMimeType(file)
        // A null file throws at file!!, and the catch turns that into a null part.
        val requestFile = RequestBody.create(MediaType.parse(mimeType), file!!)
        filePart = MultipartBody.Part.createFormData(key, file.name, requestFile)
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
    return filePart
}

fun loadImage(imageView: ImageView, imageUrl: String?, drawable: Int = R.drawable.img_placeholder) {
    Glide.with(imageView).run {
        load(imageUrl)
            .error(drawable).placeholder(drawable).into(imageView)
    }
}

fun loadImage(imageView: ImageView, file: File?, drawable: Int = R.drawable.img_placeholder) {
    Glide.with(imageView).run {
        load(file)
            .error(drawable).placeholder(drawable).into(imageView)
    }
}

/**
 * A null date gives an empty string, and text that does not match ISO8601DATEFORMAT is returned
 * unchanged. Output follows "dd MMM yy, hh:mm a" in the device's default zone.
 */
fun utcToLocal(date: String?): String {
    return if (date == null) {
        ""
    }else {
        val utcFormat = SimpleDateFormat(ISO8601DATEFORMAT)
        val localFormat = SimpleDateFormat("dd MMM yy, hh:mm a")

        // The trailing 'Z' is only matched as a literal, so UTC has to be set on the parser
        // explicitly.
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        localFormat.timeZone = TimeZone.getDefault()

        var convertedDate = date

        try {
            val gmt = utcFormat.parse(date)
            convertedDate = localFormat.format(gmt!!)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        convertedDate
    }
}

fun getBitmapImgUri(mContext: Context, mBitmap: Bitmap): Uri {
    // Names the file with the current time in milliseconds.
    val tempFile = File(mContext.externalCacheDir, "${System.currentTimeMillis()}.png")
    val stream = ByteArrayOutputStream()
    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
    val bitmapData: ByteArray = stream.toByteArray()

    // A failed write is only printed, and a URI is still returned for the path.
    try {
        val fos = FileOutputStream(tempFile)
        fos.use {
            fos.write(bitmapData)
            fos.flush()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return FileProvider.getUriForFile(
        /* context = */ mContext,
        /* authority = */ "com.norderia.photoselling.fileprovider",
        /* file = */ tempFile
    )
}

fun telegramIntent(context: Context): Intent {
    val uri: Uri
    try {
        context.packageManager.getPackageInfo("org.telegram.messenger", 0)
    } catch (e: Exception) {
        try {
            context.packageManager.getPackageInfo("org.thunderdog.challegram", 0)
        } catch (e: Exception) {
            return Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.telegram.me/${context.getString(R.string.contact_us_telegram)}")
            )
        }
    }
    uri = try {
        Uri.parse("tg://resolve?domain=${context.getString(R.string.contact_us_telegram)}")
    } catch (e: Exception) {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("http://www.telegram.me/${context.getString(R.string.contact_us_telegram)}")
        )
    }
    return Intent(Intent.ACTION_VIEW, uri)
}
