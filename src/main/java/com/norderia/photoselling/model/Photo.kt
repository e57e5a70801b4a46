/*
 * Photo data: server fields plus an optional local File.
 */
package com.norderia.photoselling.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import java.io.File
import java.io.Serializable

data class Photo(
        @Expose
        val id: String,
        var file: File? = null,
        @Expose
        var mediaUrl: String? = null,
        @Expose
        var approvedAt: String? = null,
        @Expose
        var status: String? = null
) : Serializable, BaseObservable()
