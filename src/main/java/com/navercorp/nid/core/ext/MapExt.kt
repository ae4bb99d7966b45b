package com.navercorp.nid.core.ext

import java.net.URLEncoder

/**
 * The map as a URL query string, each key and value URL-encoded.
 */
fun Map<String, String>.toQuery(): String =
    entries.joinToString("&") { "${URLEncoder.encode(it.key, "UTF-8")}=${URLEncoder.encode(it.value, "UTF-8")}" }
