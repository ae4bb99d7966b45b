/*
 * Supplies LiveOps with request headers carrying the login cookie taken from NidLoginManager.
 */
package com.nhn.android.calendar.common.config.remote

import com.navercorp.liveops.core.data.remote.HeaderCreator
import com.navercorp.nid.login.NidLoginManager

class LiveOpsHeader : HeaderCreator {
    private val cookie: String
        get() = NidLoginManager.getCookie()

    override fun create(): Map<String, String> {
        // The inner return leaves create with the map on success; if reading the cookie throws,
        // the trace is printed and an empty map is sent.
        return runCatching {
            return mapOf(
                "Cookie" to cookie,
            )
        }.onFailure {
            it.printStackTrace()
        }.getOrDefault(mapOf())
    }
}
