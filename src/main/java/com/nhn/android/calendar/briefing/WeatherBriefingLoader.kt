/*
 * Looks up a location code from the event's longitude and latitude, then asks the WeatherApiClient
 * returned by get for briefing weather, passing the caller's callback straight through. A failed
 * lookup is logged and reported to that callback through onEmpty. dispose calls cancel on the
 * client returned by the same get.
 */
package com.nhn.android.calendar.briefing

import com.nhn.android.calendar.core.mobile.network.api.weather.WeatherApiClient
import com.nhn.android.calendar.core.model.briefing.BriefingEventResource
import com.nhn.android.calendar.legacy.location.LocationCodeLoader
import timber.log.Timber

object WeatherBriefingLoader {

    @JvmStatic
    fun getWeatherApi(event: BriefingEventResource, onWeatherLoaded: WeatherApiClient.OnWeatherLoaded) =
        loadWeatherInfo(event, onWeatherLoaded)

    private fun loadWeatherInfo(resource: BriefingEventResource, loaded: WeatherApiClient.OnWeatherLoaded) {
        // The anonymous listener links the two steps, so only a successful code lookup starts the
        // weather request.
        LocationCodeLoader(object : LocationCodeLoader.OnLocationCodeLoadedListener {
            override fun onLocationCodeFailed() = Timber.d("onLocationFailed").also { loaded.onEmpty() }
            override fun onLocationCodeLoaded(code: String) =
                WeatherApiClient.get().loadBriefing(code, loaded)
        }).requestLocationCode(resource.longitude, resource.latitude)
    }

    @JvmStatic
    fun dispose() {
        WeatherApiClient.get().cancel()
    }
}
