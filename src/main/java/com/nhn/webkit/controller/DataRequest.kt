/*
 * Bundles a data string with an optional base URL, MIME type, encoding and history URL.
 */
package com.nhn.webkit.controller

class DataRequest(
        val baseUrl: String?,
        val data: String,
        val mimeType: String? = null,
        val encoding: String? = null,
        val historyUrl: String? = null) {

        /**
         * This shorter form always leaves the base and history URLs null.
         */
        constructor(data: String, mimeType: String, encoding: String?) :
            this(null, data, mimeType, encoding, null)

}
