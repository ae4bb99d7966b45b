/*
 * Remembers a SnackbarState, by default using the composition's coroutine scope and a remembered
 * SnackbarHostState. SnackbarState starts collecting SnackbarManager messages in its constructor,
 * so a change to any of the four keys builds a new instance and launches another collector in the
 * given scope.
 */
package com.nhn.android.calendar.core.mobile.uilogic.state.common

import android.content.res.Resources

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

import com.nhn.android.calendar.core.mobile.uilogic.support.SnackbarManager

import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberSnackbarState(
    resources: Resources,
    snackbarManager: SnackbarManager,
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): SnackbarState = remember(resources, snackbarManager, coroutineScope, snackbarHostState) {
    SnackbarState(
        snackbarManager = snackbarManager,
        resources = resources,
        coroutineScope = coroutineScope,
        snackbarHostState = snackbarHostState,
    )
}
