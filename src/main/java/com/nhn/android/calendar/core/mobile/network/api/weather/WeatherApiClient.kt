package com.nhn.android.calendar.core.mobile.network.api.weather

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.briefing.WeatherBriefingState
import com.nhn.android.calendar.core.network.api.weather.ToresApi
import com.nhn.android.calendar.core.network.api.weather.model.FineDustResponse
import com.nhn.android.calendar.core.network.api.weather.model.ToresAnswers
import com.nhn.android.calendar.core.network.api.weather.model.WeatherNowResponse
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Process-wide single instance; the private constructor means every caller goes through get().
 */
class WeatherApiClient private constructor() {
    private val toresApi: ToresApi
    private var disposable: Disposable? = null
    private var cachedState: WeatherBriefingState? = null

    /**
     * Runs on the first get(), so the Hilt singleton component must already exist by then.
     */
    init {
        val entryPoint = EntryPoints.get(
            ContextLocator.getApplicationContext(),
            WeatherApiClientEntryPoint::class.java
        )

        toresApi = entryPoint.toresApi()
    }

    /**
     * Disposes only the most recent fetch; does nothing if no fetch has started.
     */
    fun cancel() = disposable?.dispose()

    fun fetchWeatherState(
        regionCode: String,
        callback: OnWeatherLoaded
    ) = when {
        isStateExist(regionCode).not() -> {
            observeWeatherState(
                fetchWeatherApi(regionCode)
            ).subscribe(
                { weatherState -> callback.deliverState(weatherState) },
                { throwable -> Timber.d(throwable) }
            ).let { disposable = it }
        }
        else -> callback.onLoaded(cachedState)
    }

    /**
     * zip emits only after both requests emit. If either fails, the error handler only logs it and
     * the callback is never called. Absent nowWeather or fineDust data counts as no alert.
     */
    private fun fetchWeatherApi(regionCode: String): Observable<WeatherBriefingState> =
        Observable.zip(
            toresApi.getNowWeather(ToresAnswers.createWeatherNowRequest(regionCode)),
            toresApi.getFineDust(ToresAnswers.createFineDustRequest(regionCode))
        ) { nowWeatherResponse: WeatherNowResponse, fineDustResponse: FineDustResponse ->
            WeatherBriefingState(
                isAlertRain = nowWeatherResponse.nowWeather?.isWeatherRain ?: false,
                isAlertSnow = nowWeatherResponse.nowWeather?.isWeatherSnow ?: false,
                isAlertYellowDust = nowWeatherResponse.nowWeather?.isWeatherYellowDust ?: false,
                isAlertFineDust = fineDustResponse.fineDust?.isFineDustVeryBad ?: false,
                regionCode = nowWeatherResponse.regionCode,
            )
        }

    /**
     * A null cache always counts as absent.
     */
    private fun isStateExist(regionCode: String) = when (cachedState) {
        null -> false
        else -> cachedState?.equals(regionCode) == true
    }

    private fun observeWeatherState(weatherObservable: Observable<WeatherBriefingState>) =
        weatherObservable.subscribeOn(Schedulers.d())
            .observeOn(AndroidSchedulers.c())

    /**
     * The listener is told before the cache is written. A null state calls onEmpty and leaves the
     * cache unchanged.
     */
    private fun OnWeatherLoaded.deliverState(changedState: WeatherBriefingState?) {
        changedState?.let {
            this.onLoaded(it)
            cachedState = it.copy()
        } ?: this.onEmpty()
    }

    interface OnWeatherLoaded {
        fun onLoaded(weatherBriefing: WeatherBriefingState?)
        fun onEmpty()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WeatherApiClientEntryPoint {
        fun toresApi(): ToresApi
    }

    companion object {
        @JvmStatic
        fun get(): WeatherApiClient = LazyLoading.INSTANCE
    }

    /**
     * JVM class initialisation builds INSTANCE lazily on first access, and only once.
     */
    private object LazyLoading {
        val INSTANCE = WeatherApiClient()
    }
}
