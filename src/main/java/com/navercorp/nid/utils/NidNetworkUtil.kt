package com.navercorp.nid.utils

/**
 * The network state as the login requests report it, read through NetworkUtil.
 */
object NidNetworkUtil {
    /**
     * "cell", "wifi" or "other".
     */
    @JvmStatic
    fun state(): String = NetworkUtil.getActiveNetworkType()

    @JvmStatic
    fun isDataConnected(): Boolean = NetworkUtil.isNetworkConnected()
}
