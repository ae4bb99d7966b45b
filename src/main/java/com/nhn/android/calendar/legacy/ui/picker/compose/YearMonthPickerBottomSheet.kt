/*
 * Shows a year-and-month picker inside a fixed-height modal bottom sheet driven by a shared
 * CalendarSheetState. YearMonthPickerBottomSheet pushes the picker content into that state from a
 * LaunchedEffect, then draws the sheet from the same state. The content keeps its own selected
 * month and reports it only when the confirm button is pressed. Both buttons first hide the sheet
 * through the state's coroutine scope and run the caller's callback only once the sheet has
 * finished hiding.
 */
package com.nhn.android.calendar.legacy.ui.picker.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.legacy.ui.picker.R

import kotlinx.coroutines.launch

import java.time.YearMonth

/**
 * Passed to CalendarModalBottomSheetType.Fixed, so the sheet does not resize to fit its content.
 */
private val sheetHeight = 292.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun YearMonthPickerBottomSheet(
    state: CalendarSheetState,
    initialYearMonth: YearMonth,
    onConfirm: (YearMonth) -> Unit,
    onCancel: () -> Unit = {},
    onHidden: () -> Unit = {},
) {
    // The content lambda is built once per initialYearMonth inside the LaunchedEffect, so these
    // wrappers let it call the newest onConfirm and onCancel after recompositions instead of the
    // captured originals.
    val currentOnConfirm by rememberUpdatedState(onConfirm)
    val currentOnCancel by rememberUpdatedState(onCancel)

    // Hides the sheet and runs the callback once it is no longer visible
    val hideThen: (onHidden: () -> Unit) -> Unit = remember(state) {
        { onHidden ->
            state.scope.launch { state.sheetState.hide() }.invokeOnCompletion {
                // invokeOnCompletion also fires when the hide coroutine is cancelled, so this
                // check skips the callback if the sheet stayed visible.
                if (!state.sheetState.isVisible) {
                    onHidden()
                }
            }
        }
    }

    // Keyed on initialYearMonth: a new value calls showCustom again with content seeded from that
    // month, while recompositions with an equal value leave the shown content alone.
    LaunchedEffect(initialYearMonth) {
        state.showCustom(
            item = CalendarSheetItem.Custom(
                content = {
                    YearMonthPickerSheetContent(
                        month = initialYearMonth,
                        onCancel = { hideThen { currentOnCancel() } },
                        onConfirm = { month ->
                            hideThen { currentOnConfirm(month) }
                        },
                    )
                },
            ),
        )
    }

    // A dismissal reported by the sheet itself calls onHidden directly, while the buttons route
    // through hideThen and call onCancel or onConfirm instead.
    CalendarModalBottomSheet(
        calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(height = sheetHeight),
        state = state,
        onDismissRequest = onHidden,
    )
}

/**
 * Renders the content alone with January 2024 and no-op callbacks, without a sheet or state.
 */
@Preview
@Composable
private fun YearMonthPickerSheetContentPreview() {
    CalendarThemeContent {
        YearMonthPickerSheetContent(
            month = YearMonth.of(2024, 1),
            onCancel = {},
            onConfirm = {},
        )
    }
}

@Composable
internal fun YearMonthPickerSheetContent(
    month: YearMonth,
    onCancel: () -> Unit,
    onConfirm: (YearMonth) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the month parameter, so a new parameter value resets the selection, while user
    // changes survive recomposition and saved-state restore through yearMonthSaver. This local
    // variable shadows the parameter for the rest of the function.
    var month by rememberSaveable(month, stateSaver = yearMonthSaver()) {
        mutableStateOf(month)
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 12.dp)
            // Consumes vertical drags inside the content
            .pointerInput(Unit) {
                // Only marks each vertical drag change as consumed and ignores the drag amount.
                detectVerticalDragGestures { change, _ ->
                    change.consume()
                }
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Picker changes only update the local selection; nothing reaches the caller until
        // confirm.
        YearMonthPicker(month, onYearMonthChange = { month = it })
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons use weight(1f), so they split the row width equally after the 8.dp gap.
            PickerActionButton(
                text = stringResource(R.string.cancel),
                textColor = BonUiTheme.colorScheme.green.neutral.foreground.default,
                backgroundColor = BonUiTheme.colorScheme.green.neutral.background.default,
                borderColor = BonUiTheme.colorScheme.green.neutral.stroke.divider,
                textStyle = BonUiTheme.typoScheme.labelMedium400,
                onClick = onCancel,
                modifier = Modifier.weight(1f),
            )
            // Confirm sends the current local selection, not the initial month.
            PickerActionButton(
                text = stringResource(R.string.confirm),
                textColor = BonUiTheme.colorScheme.green.neutral.foreground.inverted.default,
                backgroundColor = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                borderColor = Color.Transparent,
                textStyle = BonUiTheme.typoScheme.labelMedium600,
                onClick = { onConfirm(month) },
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * yearMonthSaver stores year times this plus a zero-based month, e.g. March 2024 saves as
 * 2024*12+2 = 24290 and restores as year 24290/12 = 2024 and month 24290%12+1 = 3.
 */
private const val monthsPerYear = 12

// Saves a YearMonth as a single month count
private fun yearMonthSaver(): Saver<YearMonth, Int> = Saver(
    save = { it.year * monthsPerYear + (it.monthValue - 1) },
    restore = { YearMonth.of(it / monthsPerYear, it % monthsPerYear + 1) },
)
