/*
 * Describes a URL request with method, headers and optional body; the method defaults to GET and
 * the headers to an empty map.
 */
package com.nhn.webkit.controller

class WebRequest(
        val url: String,
        val method: String? = GET,
        val header: Map<String, String> = mutableMapOf(),
        val body: ByteArray? = null) {
    companion object {
        const val GET = "GET"
        const val POST = "POST"
    }
}
