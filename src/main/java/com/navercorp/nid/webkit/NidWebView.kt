package com.navercorp.nid.webkit

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import com.navercorp.nid.webkit.listeners.OnFilteredUrlListener
import com.navercorp.nid.webkit.listeners.UrlPredicate

/**
 * The login SDK's web view. A URL filter sees each URL loaded through loadUrl first; when its
 * listener handles the URL, the page is not loaded.
 */
class NidWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {
    private val filters = mutableListOf<Pair<UrlPredicate, OnFilteredUrlListener>>()

    fun addUrlFilter(predicate: UrlPredicate, listener: OnFilteredUrlListener) {
        filters += predicate to listener
    }

    /**
     * True when a filter matched the URL and its listener handled it.
     */
    fun filterUrl(url: String): Boolean =
        filters.firstOrNull { (predicate, _) -> predicate.predicate(url) }?.second?.onMatchedUrl(url) == true

    override fun loadUrl(url: String) {
        if (!filterUrl(url)) super.loadUrl(url)
    }
}
