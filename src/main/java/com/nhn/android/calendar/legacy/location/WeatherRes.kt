/*
 * Pairs a drawable resource id with its weather description text.
 */
package com.nhn.android.calendar.legacy.location

import androidx.annotation.DrawableRes

data class WeatherRes(@DrawableRes val resId: Int, val weatherDesc: String)
