/*
 * Holds the app and SDK details; toString joins them with semicolons, so "1.2", 5, "3.0", "13" and
 * mode tag T give "1.2;5;3.0;13;T".
 */
package com.navercorp.liveops.core.model

import com.navercorp.liveops.core.Mode

data class DataContext(
    val appVersionName: String,
    val appVersionCode: Int,
    val sdkVersion: String,
    val osVersion: String,
    val mode: Mode
) {
    override fun toString() =
        "$appVersionName" + ";" + "$appVersionCode" + ";" + "$sdkVersion" + ";" + "$osVersion" + ";" + "${mode.tag}"

    companion object {
        /**
         * Placeholder with blank strings, version code 0 and Real mode.
         */
        val EMPTY = DataContext("", 0, "", "", Mode.Real)
    }
}
