/*
 * Compose-immutable holder of an event id, thumbnail URL and focus millis.
 */
package com.nhn.android.calendar.feature.detail.album.logic.model

import androidx.compose.runtime.Immutable

@Immutable
data class AlbumNudgeUiState(
    val eventId: Long,
    val thumbnailUrl: String,
    val focusAtMillis: Long,
)
