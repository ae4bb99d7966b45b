/*
 * Shows a modal bottom sheet that renders the items held in a CalendarSheetState, one composable
 * per item through CalendarSheetItemFactory, stacked in a Column. The sheet's open and drag state
 * comes from state.sheetState, and the Column's sizing comes from the chosen
 * CalendarModalBottomSheetType. The file-level opt-in covers the experimental Material3 API that
 * ModalBottomSheet and BottomSheetDefaults belong to.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.core.mobile.ui.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.component.sheetShape

/**
 * Only the sheet type is required; passing null for dragHandle shows the sheet with no handle.
 */
@Composable
fun CalendarModalBottomSheet(
    calendarModalBottomSheetType: CalendarModalBottomSheetType,
    modifier: Modifier = Modifier,
    state: CalendarSheetState = rememberCalendarSheetState(),
    windowInsets: @Composable () -> WindowInsets = { BottomSheetDefaults.windowInsets },
    onDismissRequest: () -> Unit = {},
    dragHandle: @Composable (() -> Unit)? = { CalendarModalBottomSheetDefaults.DragHandle() },
) {
    ModalBottomSheet(
        onDismissRequest = onDismissRequest,
        modifier = modifier,
        sheetState = state.sheetState,
        shape = sheetShape,
        containerColor = colorResource(id = R.color.greenNeutralBackgroundDefault),
        scrimColor = CalendarModalBottomSheetDefaults.containerColor,
        dragHandle = dragHandle,
        contentWindowInsets = windowInsets,
    ) {
        // The type's modifier sizes the content, not the sheet itself, so Expanded fills the
        // sheet's height and Fixed sets or bounds it.
        Column(
            modifier = calendarModalBottomSheetType.toModifier(),
        ) {
            // Items render in list order; an empty list leaves a Column sized only by the type's
            // modifier.
            state.items.forEach { item ->
                CalendarSheetItemFactory(item)
            }
        }
    }
}
