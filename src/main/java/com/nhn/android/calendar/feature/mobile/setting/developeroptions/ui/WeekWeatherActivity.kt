/*
 * Developer screen that fills a container with 42 dummy weekly weather views, one per consecutive
 * day starting today. The list is built when the activity instance is created, and onCreate
 * inflates the binding before adding the views, because the lateinit binding is needed to reach
 * the container.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.nhn.android.calendar.core.datetime.extension.formatWithPattern
import com.nhn.android.calendar.core.mobile.ui.extension.applyInsetsAsPadding
import com.nhn.android.calendar.core.network.api.weather.model.WeeklyWeather
import com.nhn.android.calendar.feature.mobile.setting.databinding.ActivityWeekWeatherBinding
import java.time.LocalDate

class WeekWeatherActivity : AppCompatActivity() {

    /**
     * Index i maps to today plus i days and gets weather code i+1 for both morning and afternoon.
     * For example, index 0 is today with code "1", and index 41 is today plus 41 days with code
     * "42".
     */
    private val weeklyWeathers: List<WeeklyWeather> = List(42) { index ->
        val localDate = LocalDate.now().plusDays(index.toLong())
        WeeklyWeather(
            aplYmd = localDate.formatWithPattern("yyyyMMdd"),
            amWeatherCode = index.plus(1).toString(),
            pmWeatherCode = index.plus(1).toString(),
        )
    }

    private lateinit var binding: ActivityWeekWeatherBinding

    /**
     * The views are added in list order, so the container shows the days in date order.
     */
    private fun addDummyWeatherViews() {
        weeklyWeathers.forEach { weeklyWeather ->
            DummyWeeklyWeatherView(this)
                .apply { setDummyWeeklyWeather(weeklyWeather) }
                .apply { binding.container.addView(this) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        binding = ActivityWeekWeatherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        addDummyWeatherViews()

        applyEdgeToEdgePadding()
    }

    private fun applyEdgeToEdgePadding() {
        // Because edge-to-edge is enabled, the root applies the window insets as padding so the
        // content is not drawn under the system bars.
        binding.root.applyInsetsAsPadding()
    }
}
