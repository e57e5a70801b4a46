/*
 * Immutable Gson-mapped order details; every field, amount included, is a non-null String.
 */
package com.norderia.photoselling.model

import androidx.databinding.BaseObservable
import com.google.gson.annotations.Expose
import java.io.Serializable

data class Token(
    @Expose
    val orderId: String,
    @Expose
    val amount: String,
    @Expose
    val currency: String,
    @Expose
    val cftoken: String,
    @Expose
    val webhook: String
):Serializable, BaseObservable()
