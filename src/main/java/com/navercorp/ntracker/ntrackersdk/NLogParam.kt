package com.navercorp.ntracker.ntrackersdk

/**
 * An extra value that a log carries in its environment part, under key.
 */
interface NLogParam {
    val key: String
    val value: Any
}

/**
 * Reports the log under another app version than the installed one.
 */
data class NLogParamAppVersion(val appVersion: String) : NLogParam {
    override val key: String
        get() = "app_ver"
    override val value: Any
        get() = appVersion
}
