package com.norderia.photoselling.network

/**
 * Load states of a Resource; value is the status text the backend puts in BaseResponse.status.
 */
enum class Status(val value: String) {
    /**
     * Each value equals the constant's name, so name and value agree.
     */
    LOADING("LOADING"),
    SUCCESS("SUCCESS"),
    ERROR("ERROR"),
    UPDATE("UPDATE")
}
