/*
 * Serializable, observable record of one notification: a required id and nullable title, message
 * and creation time, each defaulting to empty.
 */
package com.norderia.photoselling.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import java.io.Serializable

data class Notification(
    @Expose
    val id: String,
    @Expose
    var title: String? = "",
    @Expose
    var message: String? = "",
    @Expose
    var createdAt: String? = ""
) : Serializable, BaseObservable()
