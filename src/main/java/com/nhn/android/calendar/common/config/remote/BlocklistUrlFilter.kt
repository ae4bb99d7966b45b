/*
 * Lists of domains, URL prefixes and URL suffixes read from the blocklistUrlFilter object of the
 * performance JSON; a list absent from the JSON stays null.
 */
package com.nhn.android.calendar.common.config.remote

import com.google.gson.annotations.SerializedName

data class BlocklistUrlFilter(
    @SerializedName("domain")
    val domain: List<String>?,
    @SerializedName("urlPrefix")
    val urlPrefix: List<String>?,
    @SerializedName("urlSuffix")
    val urlSuffix: List<String>?,
)
