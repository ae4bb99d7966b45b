/*
 * Fills a container with 42 WeeklyWeatherView entries built from generated sample data, one for
 * each day starting today.
 */
package com.nhn.android.calendar.ui.setting.developeroptions

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.nhn.android.calendar.core.datetime.extension.format
import databinding.WeekWeatherBinding
import weather.WeeklyWeather
import java.time.LocalDate

class WeekWeatherActivity : AppCompatActivity() {
    private lateinit var binding: WeekWeatherBinding

    /**
     * Entry i gets the date today plus i days in yyyyMMdd form and the text i+1, so index 0 is
     * today with "1" and index 41 is 41 days later with "42".
     */
    private val weeklyWeather = List(42) { index ->
        WeeklyWeather(
            targetDate = LocalDate.now().plusDays(index.toLong())
                .format("yyyyMMdd"),
            teddyDisplayText = (index + 1).toString(),
            amTeddyDisplayTextEn = (index + 1).toString(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeekWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This must run after inflate, because it adds views to the binding's container.
        addWeatherViews()
    }

    private fun addWeatherViews() {
        // Views are added in list order, so they appear in date order.
        weeklyWeather.forEach { weeklyWeather ->
            WeeklyWeatherView(this).apply {
                setDummyWeeklyWeather(weeklyWeather)
            }.also {
                binding.weatherContainer.addView(it)
            }
        }

    }
}
