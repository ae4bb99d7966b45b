/*
 * Loads the current weather and fine dust for one region together, and hands the combined briefing
 * state to a listener on the main thread. loadBriefing sends both requests, zips the two responses
 * through toBriefingState, does the network work on the io scheduler and delivers results on the
 * main thread. Every pending observer sits in one shared CompositeDisposable, so cancel can stop
 * all loads at once. The single instance gets ToresApi from a Hilt entry point on first use.
 */
package com.nhn.android.calendar.core.mobile.network.api.weather

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.briefing.WeatherBriefingState
import com.nhn.android.calendar.core.network.api.weather.ToresApi
import com.nhn.android.calendar.core.network.api.weather.model.FineDustResponse
import com.nhn.android.calendar.core.network.api.weather.model.ToresAnswers
import com.nhn.android.calendar.core.network.api.weather.model.WeatherNowResponse
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

/**
 * Process-wide client that loads the current weather and fine dust of a region for the briefing.
 */
class WeatherApiClient private constructor(private val toresApi: ToresApi) {

    /**
     * Shared by all pending loads. Each observer removes itself when it ends, so the set does not
     * grow with every call.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each call ends in exactly one listener call: onLoaded with the state, or onEmpty on failure.
     */
    fun loadBriefing(regionCode: String, listener: OnWeatherLoaded) {
        val weather = toresApi.getNowWeather(ToresAnswers.createWeatherNowRequest(regionCode))
        val fineDust = toresApi.getFineDust(ToresAnswers.createFineDustRequest(regionCode))
        val observer = object : DisposableObserver<WeatherBriefingState>() {
            override fun onNext(state: WeatherBriefingState) {
                listener.onLoaded(state)
            }

            override fun onError(error: Throwable) {
                Timber.w(error, "weather briefing failed")
                listener.onEmpty()
                // delete only removes this observer from the set. It does not dispose it, and the
                // stream has already ended anyway.
                disposables.delete(this)
            }

            override fun onComplete() {
                disposables.delete(this)
            }
        }
        // The observer is added before subscribing, so a cancel that runs during start-up still
        // disposes this load.
        disposables.add(observer)
        // zip waits for one item from each request and pairs them. If either request fails, the
        // whole load goes to onError and onEmpty.
        Observable.zip(weather, fineDust, BiFunction(::toBriefingState))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Disposes every pending load, so those listeners get no further calls.
     */
    fun cancel() {
        disposables.clear()
    }

    /**
     * A missing alert or fine dust entry gives false for its flag. A response with no alerts
     * therefore produces a state with no warnings.
     */
    private fun toBriefingState(weather: WeatherNowResponse, fineDust: FineDustResponse): WeatherBriefingState {
        val alert = weather.findFirstAlertWeather()
        return WeatherBriefingState(
            isRain = alert?.isCode8To10 ?: false,
            isSnow = alert?.isCode11To13 ?: false,
            isYellowDust = alert?.isCode20 ?: false,
            isDustVeryBad = fineDust.firstFineDust?.isUnhealthy ?: false,
            regionCode = weather.getRegionCode(),
        )
    }

    interface OnWeatherLoaded {
        fun onEmpty()

        fun onLoaded(weatherBriefingState: WeatherBriefingState?)
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface WeatherApiClientEntryPoint {
        fun toresApi(): ToresApi
    }

    companion object {
        /**
         * Built on the first get(). ContextLocator must already have the application context by
         * then.
         */
        private val instance: WeatherApiClient by lazy {
            val entryPoint = EntryPointAccessors.fromApplication(
                ContextLocator.getApplicationContext(),
                WeatherApiClientEntryPoint::class.java,
            )
            WeatherApiClient(entryPoint.toresApi())
        }

        @JvmStatic
        fun get(): WeatherApiClient = instance
    }
}
