/*
 * Holds one Gson-mapped page: page metadata plus items read from the media, transaction, users or
 * notifications key, possibly null.
 */
package com.norderia.photoselling.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Paginated<T>(
        @Expose
        val pageInfo: PageInfo,
        @SerializedName(
                value = "media",
                alternate = ["transaction", "users", "notifications"]
        )
        @Expose
        val list: List<T>?
)
