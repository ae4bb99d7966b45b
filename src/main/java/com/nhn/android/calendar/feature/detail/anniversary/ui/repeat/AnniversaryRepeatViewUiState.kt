/*
 * Input to AnniversaryRepeatView.updateUi: an optional event to load repeat data from, and row
 * visibility.
 */
package com.nhn.android.calendar.feature.detail.anniversary.ui.repeat

import com.nhn.android.calendar.legacy.model.db.event.EventData

data class AnniversaryRepeatViewUiState(
    val eventData: EventData?,
    val isVisible: Boolean,
)
