package com.navercorp.nid.login.network.repository

import java.net.URLEncoder

/**
 * RFC 3986 percent-encoding, as the OAuth signature needs it: spaces as %20, '*' as %2A and '~' kept.
 */
fun percentEncode(s: String?): String {
    if (s == null) return ""
    return URLEncoder.encode(s, "UTF-8")
        .replace("+", "%20")
        .replace("*", "%2A")
        .replace("%7E", "~")
}

@JvmName("percentEncodeReceiver")
fun String?.percentEncode(): String = percentEncode(this)

/**
 * Puts the value only when it has text.
 */
@Suppress("UNCHECKED_CAST")
fun <V : String?> MutableMap<String, V>.putIsNotNullOrEmpty(key: String, value: String?) {
    if (!value.isNullOrEmpty()) put(key, value as V)
}

/**
 * The parameters as a query string in their order, each value percent-encoded; null values are
 * left out.
 */
fun query(params: Map<String, String?>): String =
    params.entries.filter { it.value != null }.joinToString("&") { "${it.key}=${percentEncode(it.value)}" }

@JvmName("queryReceiver")
fun Map<String, String?>.query(): String = query(this)

/**
 * The parameters that have a value, as the request sends them.
 */
@Suppress("UNCHECKED_CAST")
fun Map<String, String?>.withValues(): Map<String, String> = filterValues { it != null } as Map<String, String>
