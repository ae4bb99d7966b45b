package com.navercorp.nid.webkit.listeners

/**
 * Decides whether a URL the web view loads is one a url filter listens for.
 */
fun interface UrlPredicate {
    fun predicate(url: String): Boolean
}
