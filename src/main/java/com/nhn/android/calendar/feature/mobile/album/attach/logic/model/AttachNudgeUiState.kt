/*
 * Compose-immutable nudge state that holds only a thumbnail URL.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic.model

import androidx.compose.runtime.Immutable

@Immutable
data class AttachNudgeUiState(
    val thumbnailUrl: String,
)
