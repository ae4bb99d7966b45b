/*
 * Serves place search and recent-place history. Searches go to the network data source and are
 * mapped into PlaceResource, while history is written to and read from the local PlaceHistoryBO.
 * Both search methods make the same network call and differ only in the type string passed first.
 * Both use jibunAddress when roadAddress is empty.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.domain.place.PlaceSearchRepository
import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource
import com.nhn.android.calendar.core.mobile.network.datasource.plcae.PlaceSearchNetworkDataSource
import com.nhn.android.calendar.legacy.database.bo.PlaceHistoryBO
import javax.inject.Inject

class DefaultPlaceSearchRepository @Inject constructor(
    private val localDataSource: PlaceHistoryBO,
    private val networkDataSource: PlaceSearchNetworkDataSource
) : PlaceSearchRepository {

    @WorkerThread
    override fun addPlaceHistory(placeInfo: PlaceInfo): Long {
        return localDataSource.savePlace(placeInfo.toPlace())
    }

    @WorkerThread
    override fun searchPlaces(query: String, latitude: Double?, longitude: Double?): List<PlaceResource>? {
        // Search type passed as the first argument; searchPlace passes "id" in this slot to look
        // up by identifier.
        val keyword = "keyword"
        val response = networkDataSource.searchPlace(keyword, query, latitude, longitude)
        return response
            ?.message
            ?.result
            ?.places
            ?.map { place ->
                PlaceResource(
                    code = place.code,
                    name = place.name,
                    address = place.roadAddress.ifEmpty { place.jibunAddress },
                    tel = place.tel,
                    latitude = place.latitude,
                    longitude = place.longitude,
                    theme = place.theme
                )
            }
    }

    /**
     * Sends the same request as searchPlaces but by id, and keeps only the first place. theme is
     * not copied, so the result keeps PlaceResource's default for it.
     */
    override fun searchPlace(id: String, latitude: Double?, longitude: Double?): PlaceResource? {
        val idType = "id"
        val response = networkDataSource.searchPlace(idType, id, latitude, longitude)
        val places = response
            ?.message
            ?.result
            ?.places
            ?.map { place ->
                PlaceResource(
                    code = place.code,
                    name = place.name,
                    address = place.roadAddress.ifEmpty { place.jibunAddress },
                    tel = place.tel,
                    latitude = place.latitude,
                    longitude = place.longitude
                )
            }
        // Null when any link in the response chain is null or no place came back.
        return places?.firstOrNull()
    }

    /**
     * Maps each recent place from the local store. A record missing code, name or address makes
     * checkNotNull throw IllegalStateException, which fails the whole call, while a null tel
     * becomes an empty string.
     */
    override fun getPlaceHistory(): List<PlaceResource> {
        return localDataSource.getRecentPlaces().map { place ->
            PlaceResource(
                code = checkNotNull(place.code) { "최근 장소 기록 code가 없습니다. name=${place.name}" },
                name = checkNotNull(place.name) { "최근 장소 기록 name이 없습니다. code=${place.code}" },
                address = checkNotNull(place.address) { "최근 장소 기록 address가 없습니다. code=${place.code}" },
                latitude = place.latitude,
                longitude = place.longitude,
                tel = place.tel.orEmpty(),
            )
        }
    }
}
