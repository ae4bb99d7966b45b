/*
 * Keeps a process-wide cache of weather forecasts keyed by date string and fills it
 * asynchronously. refreshLocation starts the location-code loader only when location is enabled,
 * and the loader calls back onLocationCodeLoaded. That callback requests forecasts through the
 * injected API and caches each one under its applyDate. All reads and writes of the cache take its
 * lock.
 */
package com.nhn.android.calendar.support.weather

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.api.location.LocationApi
import com.nhn.android.calendar.api.location.Weather
import com.nhn.android.calendar.api.location.WeatherRoot
import com.nhn.android.calendar.support.CalendarLocationManager
import com.nhn.android.calendar.support.dagger.AppInjector
import com.nhn.android.calendar.support.date.Datetime
import com.nhn.android.calendar.support.location.LocationCodeLoader
import java.util.LinkedHashMap
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * 기기에 설정된 좌표 등으로 날씨 정보를 읽어온다.
 */
object WeatherApp : LocationCodeLoader.OnLocationCodeLoadedListener {

    @JvmStatic
    fun getWeather(datetime: Datetime): Weather? {
        return getCachedWeather(datetime.simpleStringDate)
    }

    @JvmStatic
    fun isOutdated(): Boolean {
        return isStaleFor(Datetime.today().simpleStringDate)
    }

    @JvmStatic
    @VisibleForTesting
    fun isStaleFor(today: String): Boolean {
        // Relies on LinkedHashMap insertion order, so only the earliest cached date is compared.
        // Re-putting an existing key keeps its place, so old entries must be cleared before this
        // can turn false. An empty cache gives null and counts as stale.
        return today != cache.keys.firstOrNull()
    }

    @JvmStatic
    fun clearCache() {
        synchronized(cache) {
            cache.clear()
        }
    }

    @JvmStatic
    fun refreshLocation() {
        if (!CalendarLocationManager.getInstance().isLocationEnabled) {
            return
        }
        locationCodeLoader.startLoading()
    }

    @set:Inject
    lateinit var locationApi: LocationApi

    private val cache = LinkedHashMap<String, Weather>()

    init {
        // Runs on first access to the object, so locationApi is set before any callback uses it.
        AppInjector.getComponent().inject(this)
    }

    fun cacheWeathers(items: List<Weather>?) {
        items?.forEach {
            // The lock is taken per item, so a reader can see a partly stored batch.
            synchronized(cache) {
                cache[it.applyDate] = it
            }
        }
    }

    @VisibleForTesting
    fun getCachedWeather(date: String): Weather? {
        synchronized(cache) {
            return cache[date]
        }
    }

    /**
     * NONE mode does no locking, so the loader may be created more than once if first touched from
     * several threads.
     */
    val locationCodeLoader by lazy(LazyThreadSafetyMode.NONE) {
        LocationCodeLoader(this)
    }

    override fun onLocationCodeLoaded(code: String?) {
        locationApi.getWeathers("outside.openapi", code).enqueue(object : Callback<WeatherRoot> {
            override fun onFailure(call: Call<WeatherRoot>, t: Throwable) {
                Timber.e(t, "Failed to weather")
            }

            override fun onResponse(call: Call<WeatherRoot>, response: Response<WeatherRoot>) {
                // A null body or null forecast list makes cacheWeathers do nothing.
                val root = response.body()
                cacheWeathers(root?.weatherForecasts)
            }
        })
    }

    override fun onLocationLoadFailed() {
        // nothing to do
    }
}
