/*
 * Shows a floating button that opens the album attach sheet and connects that sheet to
 * AlbumAttachViewModel. One CalendarSheetState is shared by the button, the two event collectors
 * and the sheet callbacks, and the sheet is composed only while that state is visible. A tap logs
 * a view event and then shows the sheet, and the model can also show or dismiss it through its
 * event streams. Sheet actions call the model first and then close the sheet.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.VectorFloatingActionButton
import com.nhn.android.calendar.feature.mobile.album.attach.logic.AlbumAttachViewModel
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumNds
import com.nhn.android.calendar.feature.mobile.album.logic.nlog.AlbumSheetDismissSource
import unnamed.PweIconImage24SemiBoldOutlined

private val FabPadding = 14.dp
private val FabSize = 52.dp
private val FabIconSize = 24.dp

@Composable
fun AlbumAttachFab(
    isDualView: Boolean,
    modifier: Modifier = Modifier,
    model: AlbumAttachViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so updates pause while the host lifecycle is below
    // started; the value is used only by the sheet.
    val state by model.uiState.collectAsStateWithLifecycle()
    val sheetState = rememberCalendarSheetState()

    // Keyed on model and sheetState, so collection restarts if either instance changes; collect
    // suspends for as long as its flow runs, which is why each event stream gets its own effect.
    LaunchedEffect(model, sheetState) {
        model.showSheetEvents.collect {
            sheetState.show()
        }
    }
    LaunchedEffect(model, sheetState) {
        model.dismissEvents.collect {
            sheetState.dismiss()
        }
    }

    VectorFloatingActionButton(
        imageVector = CalendarVectorIcons.PweIconImage24SemiBoldOutlined,
        modifier = modifier
            .navigationBarsPadding()
            .padding(FabPadding)
            .size(FabSize),
        iconColor = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
        fabColor = Color(0xFF2E2E2E),
        onClick = { onAddButtonClick(isDualView, sheetState) },
        contentDescription = "\ucca8\ubd80 \ub808\uc774\uc5b4 \uc5f4\uae30(\uc784\uc2dc)",
    )

    // While hidden, the sheet is removed from composition entirely, so it is composed again from
    // the current uiState each time it reopens.
    if (sheetState.isVisible) {
        AlbumAttachSheet(
            uiState = state,
            onDateSelected = model::onDateSelected,
            onDatePickerOpen = model::onOpenDatePicker,
            onTargetClick = model::onScheduleSelect,
            onNudgeClick = model::onNudgeAddClick,
            onNudgeDeleteClick = model::onNudgeDeleteClick,
            onNewScheduleClick = { addAndHideSheet(model, sheetState) },
            onDiaryClick = { diaryAndHideSheet(model, sheetState) },
            onDismiss = { source -> onSheetDismissed(model, sheetState, source) },
            sheetState = sheetState,
        )
    }
}

/**
 * Logs the view event on every FAB tap, before the sheet opens.
 */
private fun onAddButtonClick(
    isDualView: Boolean,
    sheetState: CalendarSheetState,
) {
    AlbumNds.logView(
        isFeedView = isDualView,
        category = NdsEvents.Category.VIEW,
        action = NdsEvents.Action.ADD,
    )
    sheetState.show()
}

private fun onSheetDismissed(
    model: AlbumAttachViewModel,
    sheetState: CalendarSheetState,
    source: AlbumSheetDismissSource,
) {
    // Reports the dismiss source to the model before hiding; this path calls hide(), while the
    // new-schedule and diary actions call dismiss().
    model.onSheetDismissed(source)
    sheetState.hide()
}

/**
 * The model handles the diary click before the sheet is dismissed.
 */
private fun diaryAndHideSheet(
    model: AlbumAttachViewModel,
    sheetState: CalendarSheetState,
) {
    model.onDiaryClick()
    sheetState.dismiss()
}

private fun addAndHideSheet(
    model: AlbumAttachViewModel,
    sheetState: CalendarSheetState,
) {
    // Same order as the diary action: the model handles the click first, then the sheet closes.
    model.onNewScheduleClick()
    sheetState.dismiss()
}
