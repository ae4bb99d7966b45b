package com.nhn.android.calendar.core.mobile.ui.newpicker

import com.nhn.android.calendar.core.datetime.SupportDateTimeType
import java.time.LocalDate

/**
 * The dates the pickers offer: the solar range the app reads and writes.
 */
object PickerDateRange {
    private val dateTimeType = SupportDateTimeType.SOLAR_READ_WRITE

    const val maxDigits = 8

    val minimumDate: LocalDate = dateTimeType.minimumDate()

    val maximumDate: LocalDate = dateTimeType.maximumDate()

    val yearRange: IntRange = IntRange(minimumDate.year, maximumDate.year)
}
