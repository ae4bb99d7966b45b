package com.navercorp.nid.webkit.listeners

/**
 * Told when the web view loads a URL its filter matches; true means the URL is handled here.
 */
fun interface OnFilteredUrlListener {
    fun onMatchedUrl(url: String): Boolean
}
