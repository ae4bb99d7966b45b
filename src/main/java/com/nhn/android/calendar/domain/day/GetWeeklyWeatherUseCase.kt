/*
 * Exposes the static WeatherApp.getWeather lookup as an injectable use case with no dependencies;
 * execute hands the given Datetime straight through and passes on a null result.
 */
package com.nhn.android.calendar.domain.day

import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.network.api.weather.model.WeeklyWeather
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.location.WeatherApp
import javax.inject.Inject

class GetWeeklyWeatherUseCase @Inject constructor() : UseCase<Datetime, WeeklyWeather?>() {
    override fun execute(parameters: Datetime): WeeklyWeather? {
        return WeatherApp.getWeather(parameters)
    }
}
