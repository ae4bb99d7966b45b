/*
 * Looks up a place resource from the repository only when the location data is usable and
 * incomplete, and returns null otherwise. fetchPlaceResource packs its arguments into a Parameter
 * and goes through the base class's invoke, which leads to execute. execute checks the parameter
 * first, so a failed check never reaches the repository.
 */
package com.nhn.android.calendar.domain.event

import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.common.usecase.CoroutinesUseCase
import com.nhn.android.calendar.core.mobile.domain.place.PlaceSearchRepository
import com.nhn.android.calendar.core.mobile.model.place.PlaceResource
import kotlinx.coroutines.CoroutineDispatcher
import javax.inject.Inject

class GetPlaceResourceUseCase @Inject constructor(
    private val placeSearchRepository: PlaceSearchRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutinesUseCase<GetPlaceResourceUseCase.Parameter, PlaceResource?>(ioDispatcher) {
    data class Parameter(
        val locationSID: Int,
        val mapLatitude: Double?,
        val mapLongitude: Double?,
        val mapAddress: String? = null,
        val mapTel: String? = null
    )

    override suspend fun execute(parameter: Parameter): PlaceResource? {
        return if (isValidParameter(
                locationSid = parameter.locationSID,
                mapLatitude = parameter.mapLatitude,
                mapLongitude = parameter.mapLongitude,
                mapAddress = parameter.mapAddress,
                mapTel = parameter.mapTel
            )
        ) {
            // Reached only after the check, so lat and lng are non-null here even though their
            // types allow null. The sid is sent as text.
            placeSearchRepository.getPlaceResource(
                sid = parameter.locationSID.toString(),
                lat = parameter.mapLatitude,
                lng = parameter.mapLongitude
            )
        } else null
    }

    // Looks up the place only when coordinates exist and the address or phone number is missing
    private fun isValidParameter(
        locationSid: Int,
        mapLatitude: Double?,
        mapLongitude: Double?,
        mapAddress: String?,
        mapTel: String?
    ): Boolean {
        // An sid of -1 blocks the lookup. Example: sid 5, both coordinates set, address "x" and
        // tel null gives true. If both address and tel are set, the result is false.
        return locationSid != -1 && mapLatitude != null && mapLongitude != null && (mapAddress == null || mapTel == null)
    }

    /**
     * Address and tel default to null, so a call with only sid and coordinates passes the
     * address-or-phone part of the check.
     */
    suspend fun fetchPlaceResource(
        locationSid: Int,
        mapLatitude: Double?,
        mapLongitude: Double?,
        mapAddress: String? = null,
        mapTel: String? = null,
    ) = super.invoke(
        Parameter(
            locationSID = locationSid,
            mapLatitude = mapLatitude,
            mapLongitude = mapLongitude,
            mapAddress = mapAddress,
            mapTel = mapTel
        )
    )
}
