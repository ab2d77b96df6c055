/*
 * Wraps a JSON string as an OkHttp body. The text is encoded to UTF-8 once, so contentLength
 * counts bytes, not characters ("é" counts as 2). writeTo sends the same bytes on every call.
 */
package app.http

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** A JSON text sent as a request body (application/json unless another type is given). */
class JsonRequestBody(private val json: String, private val mediaType: MediaType?) : RequestBody() {

    private val bytes = json.toByteArray(Charsets.UTF_8)

    override fun contentType(): MediaType = mediaType ?: JSON

    override fun contentLength(): Long = bytes.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(bytes)
    }

    override fun toString(): String = json

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()

        fun String.toJsonRequest(mediaType: MediaType?): JsonRequestBody = JsonRequestBody(this, mediaType)
    }
}
