/*
 * Provides remembered sheet state for composables. rememberCalendarSheetState wraps a coroutine
 * scope and a modal sheet state into one CalendarSheetState, reusing it until either changes.
 * rememberSheetState builds a SheetState that rememberSaveable restores after recreation through
 * SheetState.Saver, with thresholds converted from dp to pixels using the current density.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

@file:JvmName("CalendarSheetStateKt")

package com.nhn.android.calendar.core.mobile.ui.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberCalendarSheetState(
    skipPartiallyExpanded: Boolean = true,
    scope: CoroutineScope = rememberCoroutineScope(),
    sheetState: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = skipPartiallyExpanded)
): CalendarSheetState {
    // Keyed on both arguments, so passing a new scope or sheet state yields a fresh
    // CalendarSheetState with an empty item list.
    return remember(scope, sheetState) { CalendarSheetState(scope, sheetState) }
}

@ExperimentalMaterial3Api
@Composable
fun rememberSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean = { true },
    initialValue: SheetValue = SheetValue.Hidden,
    skipHiddenState: Boolean = false,
): SheetState {
    val density = LocalDensity.current
    // Only skipPartiallyExpanded and confirmValueChange are keys; a change to either drops the
    // saved state, while later changes to initialValue or skipHiddenState do not rebuild it.
    return rememberSaveable(skipPartiallyExpanded, confirmValueChange,
        saver = SheetState.Saver(
            skipPartiallyExpanded = skipPartiallyExpanded,
            positionalThreshold = { with(density) { SHEET_POSITIONAL_THRESHOLD.toPx() } },
            velocityThreshold = { with(density) { SHEET_VELOCITY_THRESHOLD.toPx() } },
            confirmValueChange = confirmValueChange,
            skipHiddenState = skipHiddenState
        )
    ) {
        SheetState(
            skipPartiallyExpanded,
            { with(density) { SHEET_POSITIONAL_THRESHOLD.toPx() } },
            { with(density) { SHEET_VELOCITY_THRESHOLD.toPx() } },
            initialValue,
            confirmValueChange,
            skipHiddenState
        )
    }
}

// Material's own sheet thresholds: a drag past 56dp, or a fling faster than 125dp/s, settles the
// sheet in the next state.
private val SHEET_POSITIONAL_THRESHOLD = 56.dp
private val SHEET_VELOCITY_THRESHOLD = 125.dp
