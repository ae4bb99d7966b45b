/*
 * Holds the display values of a reservation event card as built by createUiState; every text field
 * may be null, and detailUrl defaults to null.
 */
package com.nhn.android.calendar.feature.detail.reservation.ui

import com.nhn.android.calendar.core.mobile.ui.component.reservation.ReservationUseState

data class ReservationEventTemplateUiState(
    val title: String?,
    val reservationId: String?,
    val useState: ReservationUseState,
    val period: String?,
    val productName: String?,
    val detailUrl: String? = null,
)
