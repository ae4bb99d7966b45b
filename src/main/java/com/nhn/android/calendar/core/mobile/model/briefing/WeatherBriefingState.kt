/*
 * Holds rain, snow, yellow dust and very-bad-dust flags for one region code.
 */
package com.nhn.android.calendar.core.mobile.model.briefing

data class WeatherBriefingState(
    val isRain: Boolean,
    val isSnow: Boolean,
    val isYellowDust: Boolean,
    val isDustVeryBad: Boolean,
    val regionCode: String,
)
