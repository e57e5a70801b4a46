package com.norderia.photoselling.util

import java.io.File
import java.net.URLConnection

/**
 * A null file yields null, not the binary fallback.
 */
object FileUtils {

    /**
     * The MIME type guessed from the file name, binary data when the extension is unknown.
     */
    fun getMimeType(file: File?): String? =
        file?.let { URLConnection.guessContentTypeFromName(it.name) ?: "application/octet-stream" }
}
