/*
 * Gson-mapped host list; hosts is null when absent, while EMPTY holds an empty list.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class AfLogEventAllowedHosts(
    @SerializedName("hosts") val hosts: List<String>? = null,
) {
    companion object {
        val EMPTY = AfLogEventAllowedHosts(emptyList())
    }
}
