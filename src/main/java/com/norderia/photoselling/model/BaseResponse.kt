package com.norderia.photoselling.model

import com.google.gson.annotations.Expose

/**
 * The envelope of every backend answer: status is compared with Status.value, message is shown to
 * the user, token comes with a verified sign-in.
 */
data class BaseResponse<T>(
    @Expose
    val status: String?,
    @Expose
    val message: String?,
    @Expose
    val data: T?,
    @Expose
    val token: String?
)
