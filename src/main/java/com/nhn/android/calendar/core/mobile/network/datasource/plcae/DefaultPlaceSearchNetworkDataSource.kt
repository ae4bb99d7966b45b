/*
 * Searches places through PlaceApi. It uses the location-aware endpoint when both coordinates are
 * given and the plain query endpoint otherwise. Both paths send the device locale's language tag
 * plus fixed app-name and format values, and searchPlace runs the call synchronously and returns
 * its body.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.plcae

import android.content.Context
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.mobile.network.api.place.PlaceApi
import com.nhn.android.calendar.core.mobile.network.api.place.model.PlaceInfoResponse
import dagger.hilt.android.qualifiers.ApplicationContext
import retrofit2.Call
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultPlaceSearchNetworkDataSource @Inject constructor(
    private val api: PlaceApi,
    @ApplicationContext private val context: Context,
) : PlaceSearchNetworkDataSource {

    /**
     * Read on every request, so a locale change applies to the next search.
     */
    private fun getLocaleLanguageTag(): String = LocaleInfo.getLocale(context).toLanguageTag()

    private fun searchPlaceByQuery(queryType: String, query: String): Call<PlaceInfoResponse> =
        api.searchPlaceResponse(
            getLocaleLanguageTag(),
            PLACE_API_APP_NAME,
            PLACE_API_RESPONSE_FORMAT,
            queryType,
            query,
        )

    private fun searchPlaceByLocation(
        queryType: String,
        query: String,
        location: Pair<Double, Double>,
    ): Call<PlaceInfoResponse> =
        api.searchPlaceWithLocationResponse(
            getLocaleLanguageTag(),
            PLACE_API_APP_NAME,
            PLACE_API_RESPONSE_FORMAT,
            queryType,
            // sent as "longitude;latitude"
            "${location.second};${location.first}",
            PLACE_API_START,
            query,
        )

    override fun searchPlace(
        queryType: String,
        query: String,
        latitude: Double?,
        longitude: Double?,
    ): PlaceInfoResponse? {
        // Both coordinates must be non-null; latitude 37.5 with a null longitude falls back to the
        // query alone. With 37.5 and 127.0 the pair is sent as "127.0;37.5".
        val request = if (latitude != null && longitude != null) {
            searchPlaceByLocation(
                queryType = queryType,
                query = query,
                location = latitude to longitude,
            )
        } else {
            searchPlaceByQuery(queryType = queryType, query = query)
        }

        // execute blocks the calling thread, so this must not run on Android's main thread; I/O
        // errors are thrown to the caller.
        return request.execute().body()
    }

    companion object {
        private const val PLACE_API_START = 0
        private const val PLACE_API_APP_NAME = "YOUR_PLACE_API_APP_NAME"
        private const val PLACE_API_RESPONSE_FORMAT = "json"
    }
}
