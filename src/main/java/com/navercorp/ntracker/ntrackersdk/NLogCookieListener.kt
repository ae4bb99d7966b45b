package com.navercorp.ntracker.ntrackersdk

import java.net.HttpCookie

/**
 * Told of the cookies that the collector sets in its responses.
 */
interface NLogCookieListener {
    fun onCookiesReceived(cookies: List<HttpCookie>)
}
