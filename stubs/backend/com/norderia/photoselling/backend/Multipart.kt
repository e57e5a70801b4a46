// Stand-in for the app's REST backend: used by the tests and the start run only, never compiled into the app.
package com.norderia.photoselling.backend

/** One part of a multipart/form-data body; [filename] is null for plain form fields. */
internal class Part(val name: String, val filename: String?, val contentType: String?, val data: ByteArray) {
    val text: String get() = String(data, Charsets.UTF_8)
}

private val CRLF = "\r\n".toByteArray(Charsets.ISO_8859_1)
private val HEADER_END = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)

private fun ByteArray.find(p: ByteArray, from: Int): Int {
    var i = maxOf(from, 0)
    outer@ while (i <= size - p.size) {
        for (j in p.indices) if (this[i + j] != p[j]) { i++; continue@outer }
        return i
    }
    return -1
}

private fun ByteArray.startsWith(p: ByteArray, at: Int): Boolean =
    at + p.size <= size && p.indices.all { this[at + it] == p[it] }

/** Splits a multipart/form-data body (binary safe); null when the Content-Type or the body is malformed. */
internal fun parseMultipart(contentType: String?, body: ByteArray): List<Part>? {
    if (contentType == null || !contentType.trim().startsWith("multipart/", ignoreCase = true)) return null
    val boundary = Regex("(?i)boundary=(\"([^\"]+)\"|[^;\\s]+)").find(contentType)
        ?.let { m -> m.groupValues[2].ifEmpty { m.groupValues[1] } } ?: return null
    val delim = "--$boundary".toByteArray(Charsets.ISO_8859_1)
    val nextDelim = CRLF + delim
    val parts = mutableListOf<Part>()
    var pos = body.find(delim, 0)
    if (pos < 0) return null
    while (true) {
        pos += delim.size
        if (body.startsWith("--".toByteArray(), pos)) return parts
        val lineEnd = body.find(CRLF, pos)
        if (lineEnd < 0) return null
        pos = lineEnd + 2
        val headers: String
        val dataStart: Int
        if (body.startsWith(CRLF, pos)) {
            headers = ""; dataStart = pos + 2
        } else {
            val end = body.find(HEADER_END, pos)
            if (end < 0) return null
            headers = String(body, pos, end - pos, Charsets.UTF_8); dataStart = end + 4
        }
        val dataEnd = body.find(nextDelim, dataStart)
        if (dataEnd < 0) return null
        var name: String? = null
        var filename: String? = null
        var type: String? = null
        for (line in headers.split("\r\n")) {
            val key = line.substringBefore(':').trim().lowercase()
            val value = line.substringAfter(':', "").trim()
            if (key == "content-disposition") {
                name = Regex("(?i)(?:^|[;\\s])name=(?:\"([^\"]*)\"|([^;\\s]*))").find(value)?.let { it.groupValues[1].ifEmpty { it.groupValues[2] } }
                filename = Regex("(?i)(?:^|[;\\s])filename=(?:\"([^\"]*)\"|([^;\\s]*))").find(value)?.let { it.groupValues[1].ifEmpty { it.groupValues[2] } }
            } else if (key == "content-type") type = value
        }
        if (name != null) parts += Part(name, filename, type, body.copyOfRange(dataStart, dataEnd))
        pos = dataEnd + 2
    }
}
