/*
 * Builds the result list for a place query. Non-empty text gives a custom-location entry for the
 * raw text first, followed by repository search results near the optional Location. Empty text
 * returns the saved place history instead. It runs synchronously through UseCase.
 */
package com.nhn.android.calendar.core.mobile.domain.place

import android.location.Location
import com.nhn.android.calendar.core.common.ResourcesProvider
import com.nhn.android.calendar.core.common.usecase.UseCase
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource
import kotlin.collections.ArrayList
import javax.inject.Inject

class GetSearchResultUseCase @Inject constructor(
    private val repository: PlaceSearchRepository,
    private val resourcesProvider: ResourcesProvider,
) : UseCase<Pair<String, Location?>, List<PlaceResource>>() {
    override fun execute(parameter: Pair<String, Location?>): List<PlaceResource> {
        val (query, location) = parameter
        // The custom entry is added even when the search finds nothing, so a non-empty query
        // always yields at least one item.
        val result = if (query.isNotEmpty()) {
            val places = searchPlaces(query, location)
            ArrayList<PlaceResource>().apply {
                add(createCustomLocationResource(query))
                addAll(places)
            }
        } else {
            repository.getPlaceHistory()
        }
        return result
    }

    /**
     * The entry gets code "-1", zero coordinates, an empty phone, and the localized
     * custom-location label as its address, with the query as its name.
     */
    private fun createCustomLocationResource(query: String): PlaceResource {
        val customLocationName =
            resourcesProvider.getString(R.string.write_place_custom_location)
        return PlaceResource(
            code = "-1",
            name = query,
            address = customLocationName,
            tel = "",
            latitude = 0.0,
            longitude = 0.0,
        )
    }

    /**
     * A null result from the repository becomes an empty list. A null location passes null
     * coordinates to the search.
     */
    private fun searchPlaces(
        query: String,
        location: Location?,
    ): List<PlaceResource> =
        repository.searchPlaces(query, location?.latitude, location?.longitude) ?: emptyList()
}
