/*
 * Carries two header-and-content text pairs, every field defaulting to an empty string.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.ext

internal data class TimeColumnInfo(
    val firstLineHeader: String = "",
    val firstLineContent: String = "",

    val secondLineHeader: String = "",
    val secondLineContent: String = "",
)
