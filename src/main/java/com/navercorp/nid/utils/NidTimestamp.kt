package com.navercorp.nid.utils

/**
 * Time stamps of the login SDK, in milliseconds since the epoch.
 */
object NidTimestamp {
    @JvmStatic
    fun current(): Long = System.currentTimeMillis()
}
