/*
 * Pairs a LocalDate with an Int count; data-class equality compares both fields.
 */
package com.nhn.android.calendar.core.mobile.model.album

import java.time.LocalDate

data class PhotoDateCount(
    val date: LocalDate,
    val count: Int,
)
