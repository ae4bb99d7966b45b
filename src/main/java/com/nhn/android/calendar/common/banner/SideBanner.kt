/*
 * Holds one side banner ready for display, keyed for blocking.
 */
package com.nhn.android.calendar.common.banner

data class SideBanner(
    val title: String,
    val imageUrl: String,
    val linkUrl: String?,
    val isCancelVisible: Boolean,
    val key: String
)
