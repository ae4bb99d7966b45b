/*
 * Gson-mapped blocklist rules: domain, URL prefix and URL suffix lists, each null when absent from
 * the JSON.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

data class BlocklistUrlFilter(
    @SerializedName("domain") val domain: List<String>?,
    @SerializedName("urlPrefix") val urlPrefix: List<String>?,
    @SerializedName("urlSuffix") val urlSuffix: List<String>?,
)
