/*
 * Pairs an optional value with a Status and an optional message so observers can react to one
 * object per state. The factories decide which fields each state fills: loading and success never
 * carry a message, while error and update always require one.
 */
package com.norderia.photoselling.network

data class Resource<out T>(
    val status: Status,
    val data: T?,
    val message: String?
) {
    companion object {

        fun <T> loading(data: T?) =
            Resource(Status.LOADING, data, null)

        fun <T> success(data: T?) =
            Resource(Status.SUCCESS, data, null)

        fun <T> error(data: T?, message: String) =
            Resource(
                Status.ERROR,
                data,
                message
            )

        fun <T> update(data: T?, message: String) =
            Resource(
                Status.UPDATE,
                data,
                message
            )
    }
}
