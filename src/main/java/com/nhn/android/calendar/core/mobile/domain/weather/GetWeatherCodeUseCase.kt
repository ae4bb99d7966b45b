/*
 * Looks up the weather code for a date on the injected IO dispatcher through the CoroutinesUseCase
 * base. getWeatherCode packs its arguments into a Parameter and calls the base's invoke, whose
 * Result carries the Int from execute.
 */
package com.nhn.android.calendar.core.mobile.domain.weather

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.common.usecase.Result
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

class GetWeatherCodeUseCase @Inject constructor(
    private val weatherRepository: WeatherRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetWeatherCodeUseCase.Parameter, Int>(ioDispatcher) {

    suspend fun getWeatherCode(code: String, date: LocalDate): Result<Int> = invoke(Parameter(code, date))

    override suspend fun execute(parameter: Parameter): Int {
        val today = LocalDateSupport.today()
        // Today and later dates ask the repository by date alone, while past dates also pass the
        // code to fetchWeatherCode. For example, if today is the 10th, the 10th and 11th take the
        // first branch and the 9th takes the second.
        return if (!parameter.date.isBefore(today)) {
            weatherRepository.getWeatherCodeOn(parameter.date)
        } else {
            weatherRepository.fetchWeatherCode(parameter.code, parameter.date)
        }
    }

    data class Parameter(val code: String, val date: LocalDate)
}
