/*
 * Keeps an in-memory cache of weekly weather, keyed by compact date string, and refreshes it from
 * the network while weather is enabled. update asks the lazily created LocationCodeLoader to load.
 * This object, as its listener, receives the code in onLocationCodeLoaded and requests the weekly
 * forecast. It then stores the returned region code and days, posts an update event and sends a
 * widget broadcast. Readers look up a day through getWeather or getWeeklyWeather, and the map is
 * guarded by locking on the map itself.
 */
package com.nhn.android.calendar.legacy.location

import androidx.annotation.VisibleForTesting
import com.nhn.android.calendar.core.datetime.extension.isToday
import com.nhn.android.calendar.core.datetime.support.LocalTimeSupport
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.core.network.api.weather.ToresApi
import com.nhn.android.calendar.core.network.api.weather.model.ToresAnswers
import com.nhn.android.calendar.core.network.api.weather.model.WeatherWeeklyResponse
import com.nhn.android.calendar.core.network.api.weather.model.WeeklyWeather
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber
import java.time.LocalDate
import java.util.concurrent.atomic.AtomicReference

object WeatherApp : LocationCodeLoader.OnLocationCodeLoadedListener {
    /**
     * Starts empty and changes only when a response carries a non-null region code.
     */
    private val locationCode: AtomicReference<String> = AtomicReference("")
    /**
     * Keyed by each entry's aplYmd. mutableMapOf keeps insertion order, so the first key is the
     * earliest date cached since the last reset, and isStartDateChanged relies on that.
     */
    private val weeklyWeathers: MutableMap<String, WeeklyWeather> = mutableMapOf()
    /**
     * NONE mode takes no lock when the loader is first created.
     */
    private val locationCodeLoader: Lazy<LocationCodeLoader> =
        lazy(LazyThreadSafetyMode.NONE) { createLocationCodeLoader() }

    @JvmStatic
    fun isStartDateChanged(): Boolean {
        val today = Datetime.today().formatCompactDate()
        return isStartDateChanged(today)
    }

    @JvmStatic
    @VisibleForTesting
    fun isStartDateChanged(today: String): Boolean {
        // Compares today with the first cached key. An empty cache gives null, so any today string
        // reports a change.
        return today != weeklyWeathers.keys.firstOrNull()
    }

    private fun createLocationCodeLoader(): LocationCodeLoader {
        return LocationCodeLoader(this)
    }

    @JvmStatic
    fun getWeather(datetime: Datetime): WeeklyWeather? {
        return getWeeklyWeather(datetime.formatCompactDate())
    }

    /**
     * Runs after every response callback, even when the body held no weather.
     */
    private fun broadcastWeatherUpdate() {
        EventBusProvider.post(LegacyCalendarEvents.WeatherUpdateCompleted())

        EntryPoints.get(ContextLocator.getApplicationContext(), WeatherAppEntryPoint::class.java)
            .widgetBroadcastManager()
            .sendWidgetBroadcast(
                ContextLocator.getApplicationContext(),
                "com.nhn.android.calendar.intent.action.UPDATE_WIDGET",
            )
    }

    @JvmStatic
    fun reset() {
        // Locks on the map, as cacheWeeklyWeathers and getWeeklyWeather do.
        synchronized(weeklyWeathers) {
            weeklyWeathers.clear()
        }
    }

    @JvmStatic
    fun update() {
        // While weather is disabled nothing is loaded, and the cache stays as it is.
        if (!CalendarLocationManager.getInstance().isWeatherEnabled()) {
            return
        }
        getLocationCodeLoader().load()
    }

    override fun onLocationCodeFailed() {
        // A failed location code lookup is ignored.
    }

    /**
     * The loaded code goes into the request. The code stored afterwards is the region code from
     * the response.
     */
    override fun onLocationCodeLoaded(code: String) {
        val toresCall = EntryPoints.get(ContextLocator.getApplicationContext(), WeatherAppEntryPoint::class.java)
            .toresApi()
            .getWeeklyWeathers(ToresAnswers.createWeatherWeeklyRequest(code))

        toresCall.enqueue(
            object : Callback<WeatherWeeklyResponse> {
                override fun onFailure(call: Call<WeatherWeeklyResponse>, t: Throwable) {
                    Timber.w(t, "Failed to weather")
                }

                override fun onResponse(
                    call: Call<WeatherWeeklyResponse>,
                    response: Response<WeatherWeeklyResponse>,
                ) {
                    // A missing level, such as no body, an empty itemList or no weatherWeekly,
                    // yields null, and the two calls below then leave their state unchanged.
                    val weekWeather = response.body()
                        ?.itemList
                        ?.firstOrNull()
                        ?.weatherWeekly

                    setLocationCode(weekWeather?.regionCode)
                    cacheWeeklyWeathers(weekWeather?.weeklyWeatherList)

                    broadcastWeatherUpdate()
                }
            },
        )
    }

    /**
     * Adds or overwrites one entry per date and never clears, so older days stay until reset. The
     * lock is taken once per entry.
     */
    fun cacheWeeklyWeathers(list: List<WeeklyWeather>?) {
        list?.forEach { weather ->
            synchronized(weeklyWeathers) {
                weeklyWeathers[weather.aplYmd] = weather
            }
        }
    }

    /**
     * Expects aplYmd in yyyyMMdd form.
     */
    fun toDatetime(weather: WeeklyWeather): Datetime {
        return Datetime(weather.aplYmd, "yyyyMMdd")
    }

    fun getLocationCodeLoader(): LocationCodeLoader {
        return locationCodeLoader.value
    }

    fun getLocationCode(): String {
        return locationCode.get()
    }

    @VisibleForTesting
    fun getWeeklyWeather(date: String): WeeklyWeather? {
        return synchronized(weeklyWeathers) { weeklyWeathers[date] }
    }

    /**
     * Returns the parsed pmWeatherCode for today from noon on, and amWeatherCode otherwise. For
     * example, today at 12:00 uses pm, and tomorrow at 15:00 uses am. A code that is not numeric
     * gives null.
     */
    fun getTemperatureFor(weather: WeeklyWeather, targetDate: LocalDate): Int? {
        val now = LocalTimeSupport.currentTime()
        return if (targetDate.isToday() && now.hour >= 12) {
            weather.pmWeatherCode.toIntOrNull()
        } else {
            weather.amWeatherCode.toIntOrNull()
        }
    }

    fun setLocationCode(code: String?) {
        if (code != null) {
            locationCode.set(code)
        }
    }

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface WeatherAppEntryPoint {
        fun toresApi(): ToresApi

        fun widgetBroadcastManager(): WidgetBroadcastManager
    }
}
