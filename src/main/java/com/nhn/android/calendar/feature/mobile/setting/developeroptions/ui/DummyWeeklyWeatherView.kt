/*
 * A vertical LinearLayout that inflates its own children in init and displays one WeeklyWeather as
 * an icon plus the amWeatherCode text. The binding is created before the layout is configured, so
 * setDummyWeeklyWeather can be called any time after construction; each call replaces the previous
 * icon and text.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.nhn.android.calendar.core.network.api.weather.model.WeeklyWeather
import com.nhn.android.calendar.feature.mobile.setting.databinding.ViewDummyWeeklyWeatherBinding
import com.nhn.android.calendar.legacy.location.WeatherApp
import com.nhn.android.calendar.legacy.location.WeatherUtils

class DummyWeeklyWeatherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ViewDummyWeeklyWeatherBinding

    init {
        initBinding()
        configureLayout()
    }

    private fun initBinding() {
        // Inflates with this view as parent, so the layout's views become this view's children.
        binding = ViewDummyWeeklyWeatherBinding.inflate(LayoutInflater.from(context), this)
    }

    private fun configureLayout() {
        // Sets wrap-content size in both directions and stacks the children vertically.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
    }

    fun setDummyWeeklyWeather(weeklyWeather: WeeklyWeather) {
        binding.weatherIcon.setImageResource(
            WeatherUtils.getWeatherResId(
                weeklyWeather,
                WeatherApp.toDatetime(weeklyWeather)
            )
        )
        // The icon depends on the weather and its derived datetime; the code text shows
        // amWeatherCode unchanged.
        binding.weatherCode.text = weeklyWeather.amWeatherCode
    }
}
