/*
 * Serializable paging details: page number, page size and total count.
 */
package com.norderia.photoselling.model

import com.google.gson.annotations.Expose
import java.io.Serializable

data class PageInfo(
    @Expose
    val page: Int,
    @Expose
    val pageSize: Int,
    @Expose
    val total: Int
) : Serializable
