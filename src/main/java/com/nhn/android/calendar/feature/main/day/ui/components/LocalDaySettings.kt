package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * The day screen's settings; without a provider it reads the defaults of [DaySettings].
 */
val LocalDaySettings: ProvidableCompositionLocal<DaySettings> = compositionLocalOf { DaySettings() }
