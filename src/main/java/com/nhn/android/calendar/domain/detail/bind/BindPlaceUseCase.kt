/*
 * Copies a picked PlaceInfo into a copy of the event data. The name goes on the event, and the
 * place id, map type and coordinates go on the event detail. Then the place field is marked for
 * refresh and the edit status advanced.
 */
package com.nhn.android.calendar.domain.detail.bind

import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.core.mobile.model.place.isValidPinId
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import javax.inject.Inject

class BindPlaceUseCase @Inject constructor() : DataBindUseCase<PlaceInfo>() {

    override fun bind(data: ScheduleUiData, parameters: PlaceInfo): ScheduleUiData {
        val newEventData = copyEvent(data.eventDataRef)

        newEventData?.event?.run {
            place = parameters.placeName
        }

        newEventData?.eventDetail?.run {
            locationSid = parameters.placeId

            mapType = parameters.mapType

            // Name, address and phone are only copied for a valid pin id; otherwise the detail
            // keeps its earlier values for those three.
            if (parameters.placeId.isValidPinId()) {
                mapName = parameters.mapName
                mapAddress = parameters.mapAddress
                mapTel = parameters.mapTel
            }

            mapLatitude = parameters.latitude
            mapLongitude = parameters.longitude
        }

        return data.copy(
            eventData = newEventData,
            refreshFields = listOf(RefreshField.Place),
            editStatus = data.editStatus.nextStatusWithEdit(),
        )
    }
}
