/*
 * Supplies the URLs given at construction through the ServerInfo getters, returning each stored
 * string unchanged with no formatting or validation.
 */
package com.nhn.android.calendar.app

import com.nhn.android.calendar.core.common.ServerInfo

class DefaultServerInfo(
    private val caldavUrl: String,
    private val cloudUrl: String,
    private val googleApiUrl: String,
    private val googleAccountUrl: String,
) : ServerInfo {
    override fun getBaseUrl(): String {
        return cloudUrl
    }

    override fun getApiUrl(): String {
        return googleAccountUrl
    }

    override fun getWebUrl(): String {
        return googleApiUrl
    }

    override fun getCdnUrl(): String {
        return caldavUrl
    }
}
