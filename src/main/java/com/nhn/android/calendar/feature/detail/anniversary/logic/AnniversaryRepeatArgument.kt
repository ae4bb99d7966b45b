/*
 * Carries an anniversary repeat choice with its optional until date, lunar flag and start date.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic

import com.nhn.android.calendar.feature.detail.anniversary.ui.repeat.AnniversaryRepeat
import java.time.LocalDate

internal data class AnniversaryRepeatArgument(
    val anniversaryRepeat: AnniversaryRepeat,
    val until: LocalDate?,
    val isLunar: Boolean,
    val startDate: LocalDate,
)
