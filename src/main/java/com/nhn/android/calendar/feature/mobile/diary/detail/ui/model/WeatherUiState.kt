/*
 * Pairs a weather code with its drawable id, and hasDrawable asks WeatherResLoader whether that id
 * is a known icon resource.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.model

import androidx.annotation.DrawableRes
import com.nhn.android.calendar.legacy.location.WeatherResLoader

data class WeatherUiState(val weatherCode: Int, @DrawableRes val drawableResId: Int) {

    fun hasDrawable(): Boolean = WeatherResLoader.containsIconResource(drawableResId)

    companion object {
        // Fallback state built from code -1, with its icon taken from the same loader.
        val UNKNOWN: WeatherUiState = WeatherUiState(
            weatherCode = -1,
            drawableResId = WeatherResLoader.getIconResource(-1)
        )
    }
}
