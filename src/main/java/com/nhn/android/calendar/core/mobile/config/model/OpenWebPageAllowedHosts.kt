/*
 * Binds the hosts JSON key through Gson; the field defaults to null, but DEFAULT uses an empty
 * list.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class OpenWebPageAllowedHosts(
    @SerializedName("hosts")
    val hosts: List<String>? = null,
) {
    companion object {
        val DEFAULT = OpenWebPageAllowedHosts(hosts = emptyList())
    }
}
