/*
 * Bundles the draw model lists for one week, grouped by kind, with the optional WeekDimens. Every
 * field has a default, so WeekDrawUiState() is an empty state whose dimens is null.
 */
package com.nhn.android.calendar.feature.mobile.month.logic.draw

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.feature.mobile.month.logic.model.ScheduleDrawModel
import com.nhn.android.calendar.feature.mobile.month.ui.WeekDimens

@Immutable
data class WeekDrawUiState(
    val circleDrawModels: List<List<ScheduleCircleDrawModel>> = emptyList(),
    val scheduleDrawModels: List<ScheduleDrawModel> = emptyList(),
    val overflowModels: List<OverflowCountDrawModel> = emptyList(),
    val stickerDrawModels: List<StickerDrawModel> = emptyList(),
    val whiteCoverDrawModels: List<WhiteCoverDrawModel> = emptyList(),
    val dimens: WeekDimens? = null,
)
