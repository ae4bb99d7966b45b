/*
 * Gson model of a tag list, queried by exact string match through containsTag.
 */
package com.nhn.android.calendar.core.mobile.config.model

import com.google.gson.annotations.SerializedName

/**
 * nelo 보강 로그를 남길 태그 목록.
 */
data class OptionalNeloLogTagConfig(
    @SerializedName("tagList")
    val tagList: List<String>,
) {
    /**
     * Linear scan using String equality, so matching is exact and case-sensitive.
     */
    fun containsTag(tag: String): Boolean = tagList.contains(tag)

    companion object {
        const val TAG_NRC = "NRC"
        const val TAG_TODO_WIDGET = "NRC_TODO_WIDGET"
        const val TAG_DB_INTEGRITY_CHECK = "NRC_DB_INTEGRITY_CHECK"

        // Config with no tags; containsTag returns false for every tag.
        fun createEmpty(): OptionalNeloLogTagConfig = OptionalNeloLogTagConfig(
            tagList = emptyList(),
        )
    }
}
