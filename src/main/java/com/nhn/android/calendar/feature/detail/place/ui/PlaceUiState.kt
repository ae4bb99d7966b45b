/*
 * Derives the place row's display flags from a PlaceInfo, and builds that state from
 * ScheduleUiData when the place field is due for refresh.
 */
package com.nhn.android.calendar.feature.detail.place.ui

import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.core.model.map.MapType
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

data class PlaceUiState(
    val placeInfo: PlaceInfo,
    val isEnabled: Boolean,
    val isVisible: Boolean,
) {
    /**
     * A coordinate of exactly 0.0 on either axis counts as no location, so latitude 37.5 with
     * longitude 0.0 is treated as missing.
     */
    private val hasValidLocation: Boolean
        get() = placeInfo.latitude != 0.0 && placeInfo.longitude != 0.0

    val hasAnyAddress: Boolean
        get() = placeInfo.mapName.isNotEmpty() || placeInfo.mapAddress.isNotEmpty()

    val isNaverLocation: Boolean
        get() = placeInfo.mapType == MapType.NAVER && hasValidLocation

    val hasNameAndLocation: Boolean
        get() = placeInfo.mapName.isNotEmpty() && hasValidLocation

    val hasSecondaryText: Boolean
        get() = placeInfo.mapAddress.isNotEmpty()
}

internal fun ScheduleUiData.toPlaceUiState(includeDetail: Boolean): PlaceUiState? {
    // Returns null only when a refresh list exists without Place; a null list still builds a
    // state, and missing event data gives an empty PlaceInfo.
    if (refreshFieldList?.contains(RefreshField.Place) == false) return null

    return PlaceUiState(
        placeInfo = eventDataRef?.buildPlaceInfo(includeDetail)
            ?: PlaceInfo(),
        isEnabled = scheduleAuthority.isReadOnly.not(),
        isVisible = isAnniversary.not() && !isSportsOnly
    )
}
