package com.navercorp.ntracker.ntrackersdk

/**
 * Supplies the cookie header sent with each log request; null sends none.
 */
interface NTrackerCookieProvider {
    fun getCookie(): String?
}
