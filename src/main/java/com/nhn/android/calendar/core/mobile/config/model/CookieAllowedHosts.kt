/*
 * Maps the JSON "hosts" key to a nullable list of host strings.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class CookieAllowedHosts(
    @SerializedName("hosts")
    val hosts: List<String>? = null
) {
    companion object {
        /**
         * Unlike the default constructor, EMPTY holds an empty list, not null.
         */
        val EMPTY = CookieAllowedHosts(
            hosts = listOf()
        )
    }
}
