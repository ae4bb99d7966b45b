package com.nhn.android.calendar.core.mobile.ui.compose

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.nhn.android.calendar.core.mobile.model.setting.DayOfWeekSettings

/**
 * The day-of-week settings the diary home provides to its screens; the defaults apply outside it.
 */
val localDiaryHomeSettings: ProvidableCompositionLocal<DayOfWeekSettings> =
    compositionLocalOf { DayOfWeekSettings() }
