/*
 * Transaction record decoded by Gson, serializable and observable for data binding.
 */
package com.norderia.photoselling.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import java.io.Serializable

/**
 * Fields other than id default to empty strings or 0.0 but stay nullable, since Gson can store
 * JSON nulls in them.
 */
data class Transaction(
        @Expose
        val id: String,
        @Expose
        var description: String? = "",
        @Expose
        var mode: String? = "",
        @Expose
        var type: String? = "",
        @Expose
        var status: String? = "",
        @Expose
        var amount: Double? = 0.0,
        @Expose
        var createdAt: String? = ""
):Serializable,BaseObservable()
