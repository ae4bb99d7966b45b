/*
 * Developer screen that fills a container with 42 WeeklyWeatherView instances, each given a
 * generated WeeklyWeather for consecutive days starting today.
 */
package com.nhn.android.calendar.feature.setting.developeroptions.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import databinding.ActivityWeekWeatherBinding
import com.nhn.android.calendar.core.datetime.extension.toFormattedString
import weather.WeeklyWeather
import java.time.LocalDate

class WeekWeatherActivity : AppCompatActivity() {
    private lateinit var binding: ActivityWeekWeatherBinding

    /**
     * Index i sets the date offset and both py and pyt: index 0 is today with "1", and index 41 is
     * 41 days later with "42". LocalDate.now() is read when the activity instance is created.
     */
    private val weeklyWeathers = List(42) {
        WeeklyWeather(
            date = LocalDate.now().plusDays(it.toLong()).toFormattedString("yyyyMMdd"),
            py = (it + 1).toString(),
            pyt = (it + 1).toString(),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeekWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        addWeatherViews()
    }

    private fun addWeatherViews() {
        // Views are added in list order, so the dates run in ascending order.
        weeklyWeathers.forEach {
            val weeklyWeatherView = WeeklyWeatherView(this)
            weeklyWeatherView.setDummyWeeklyWeather(it)
            binding.container.addView(weeklyWeatherView)
        }
    }
}
