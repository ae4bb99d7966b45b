/*
 * Resolves a location string to a single place by searching the place repository on the IO
 * dispatcher and choosing one result. When the name is flagged as geographical, the station suffix
 * is appended and only a result whose theme marks it as a station is accepted. For other queries,
 * a lone result is returned, or else the first whose name equals the query once whitespace is
 * ignored and letter order is disregarded. Any exception or a null search result yields null.
 */
package com.naver.android.calendar.core.mobile.domain.ai.usecase

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.domain.place.PlaceSearchRepository
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class GetInferredPlaceResourceUseCase @Inject constructor(
    private val repository: PlaceSearchRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
    suspend operator fun invoke(
        inferredLocation: String,
        isLocationGeographicalName: Boolean,
        latitude: Double?,
        longitude: Double?,
    ): PlaceResource? {
        // runCatching turns any failure thrown inside the block, including one from the search,
        // into a null result.
        return runCatching {
            withContext(ioDispatcher) {
                var query = inferredLocation
                if (isLocationGeographicalName) {
                    query += GEOGRAPHICAL_SUFFIX
                }
                val placeResourceList = repository.searchPlaces(query, latitude, longitude) ?: return@withContext null
                // The contains check also sends a query that already held the suffix to the
                // station search, even when the flag is false.
                if (isLocationGeographicalName || query.contains(GEOGRAPHICAL_SUFFIX)) {
                    getFirstStationResource(placeResourceList)
                } else {
                    when {
                        // A single hit is returned without checking its name, while an empty list
                        // falls through to the matching branch and yields null.
                        placeResourceList.size == 1 -> {
                            placeResourceList.first()
                        }

                        else -> getFirstCompleteMatchingResource(placeResourceList, query)
                    }
                }
            }
        }.getOrNull()
    }

    private fun getFirstCompleteMatchingResource(
        placeList: List<PlaceResource>,
        inferredLocation: String
    ): PlaceResource? {
        val convertedLocation = toMatchFormat(inferredLocation)
        return placeList.firstOrNull { convertedLocation == toMatchFormat(it.name) }
    }

    private fun getFirstStationResource(placeList: List<PlaceResource>): PlaceResource? =
        placeList.firstOrNull { it.isStation() }

    /**
     * Strips whitespace and sorts the characters, so "A B" and "BA" both become "AB"; as a result,
     * any two names that are anagrams of each other count as matching.
     */
    private fun toMatchFormat(s: String): String = s
        .replace(Regex(REGEX_WITESPACE), EMPTY)
        .toCharArray()
        .apply { sort() }
        .joinToString(separator = EMPTY)

    /**
     * A missing theme counts as not a station.
     */
    private fun PlaceResource.isStation(): Boolean {
        // A place counts as a station when either theme key holds exactly the string "1".
        return theme?.let { "1" == it[PLACE_IS_SUBWAY] || "1" == it[PLACE_IS_STATION] } ?: false
    }


    companion object {
        private const val GEOGRAPHICAL_SUFFIX: String = "역"
        private const val PLACE_IS_SUBWAY: String = "isSubway"
        private const val PLACE_IS_STATION: String = "isStation"
        private const val EMPTY: String = ""
        private const val REGEX_WITESPACE = "\\s"
    }
}
