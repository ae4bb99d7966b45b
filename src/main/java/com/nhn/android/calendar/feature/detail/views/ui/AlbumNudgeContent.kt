package com.nhn.android.calendar.feature.detail.views.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.ui.component.album.AlbumAttachNudge
import com.nhn.android.calendar.feature.detail.album.logic.model.AlbumNudgeUiState

/**
 * The album nudge under the attachments: the recommended photo of the schedule, shown only while
 * there is one (null draws nothing).
 */
@Composable
internal fun AlbumNudgeContent(
    uiState: AlbumNudgeUiState?,
    onClick: (AlbumNudgeUiState) -> Unit,
    onDeleteClick: (AlbumNudgeUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    val state = uiState ?: return
    AlbumAttachNudge(
        thumbnailUrl = state.thumbnailUrl,
        onClick = { onClick(state) },
        onDeleteClick = { onDeleteClick(state) },
        modifier = modifier,
    )
}
