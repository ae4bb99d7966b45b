/*
 * Screen state for one date: the attach targets listed for it and whether a diary entry may be
 * added, marked @Immutable for Compose.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.logic.model

import androidx.compose.runtime.Immutable
import com.nhn.android.calendar.core.common.support.ImmutableList
import java.time.LocalDate

@Immutable
data class AlbumAttachUiState(
    val date: LocalDate,
    val targets: ImmutableList<AttachTargetUiState>,
    val canAddDiary: Boolean,
)
