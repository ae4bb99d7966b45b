/*
 * Looks up a PlaceResource for a stored location only when isSearchable accepts the sid, both
 * coordinates are present, and address and phone are not both set. Otherwise it returns null
 * without calling the repository. getPlaceResource packs its loose arguments into a Parameter and
 * calls the inherited invoke, with CoroutinesUseCase built on the IO dispatcher.
 */
package com.nhn.android.calendar.core.mobile.domain.place

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource
import com.nhn.android.calendar.core.mobile.model.place.isValidSid
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetPlaceResourceUseCase @Inject constructor(
    private val placeSearchRepository: PlaceSearchRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetPlaceResourceUseCase.Parameter, PlaceResource?>(ioDispatcher) {
    /**
     * mapAddress and mapTel default to null, which under isSearchable's last condition still lets
     * the search go ahead.
     */
    suspend fun getPlaceResource(
        locationSid: String?,
        mapLatitude: Double?,
        mapLongitude: Double?,
        mapAddress: String? = null,
        mapTel: String? = null,
    ) = invoke(Parameter(locationSid, mapLatitude, mapLongitude, mapAddress, mapTel))

    override suspend fun execute(parameter: Parameter): PlaceResource? {
        return if (isSearchable(
                parameter.locationSID,
                parameter.mapLatitude,
                parameter.mapLongitude,
                parameter.mapAddress,
                parameter.mapTel,
            )
        ) {
            placeSearchRepository.searchPlace(
                parameter.locationSID ?: "",
                parameter.mapLatitude,
                parameter.mapLongitude,
            )
        } else {
            null
        }
    }

    /**
     * For example, a valid sid, latitude 37.5, longitude 127.0, address "A" and tel null gives
     * true. The same values with a non-null tel give false, and a null latitude also gives false.
     */
    private fun isSearchable(
        locationSid: String?,
        mapLatitude: Double?,
        mapLongitude: Double?,
        mapAddress: String?,
        mapTel: String?,
    ): Boolean = locationSid.isValidSid() &&
        mapLatitude != null &&
        mapLongitude != null &&
        (mapAddress == null || mapTel == null)

    /**
     * The input for execute. A null mapLatitude or mapLongitude makes isSearchable false, so
     * execute returns null.
     */
    data class Parameter(
        val locationSID: String?,
        val mapLatitude: Double?,
        val mapLongitude: Double?,
        val mapAddress: String? = null,
        val mapTel: String? = null,
    )
}
