/*
 * Carries the place, schedule data and background color id that ShowMapViewUseCase turns into a
 * map event.
 */
package com.nhn.android.calendar.domain.map

import com.nhn.android.calendar.core.mobile.model.place.PlaceInfo
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData

data class ShowMapViewInput(
    val placeInfo: PlaceInfo,
    val scheduleUiData: ScheduleUiData,
    val backgroundColorId: Int,
)
