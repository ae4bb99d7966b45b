/*
 * Predicates that group view state values, plus a composable that creates a PEPViewState and keeps
 * it across recreation through PEPViewState.saver.
 */
package com.navercorp.android.pep.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

fun PEPViewStateValue.isSymbol() = (this == PEPViewStateValue.Symbol)

fun PEPViewStateValue.isNudge() = (this == PEPViewStateValue.Nudge)

/**
 * CanvasLoading counts as canvas too, so callers treat loading and loaded canvas alike.
 */
fun PEPViewStateValue.isCanvas() =
    (this == PEPViewStateValue.Canvas || this == PEPViewStateValue.CanvasLoading)

fun PEPViewStateValue.isHide() = (this == PEPViewStateValue.Hidden)

/**
 * Remember the [PEPViewState] and provide save mechanism about viewState.
 */
@Composable
fun rememberAgentViewState(
    confirmValueChange: (
        prev: PEPViewStateValue,
        next: PEPViewStateValue,
        forceSet: Boolean
    ) -> Unit = { _, _, _ -> },
    initialValue: PEPViewStateValue = PEPViewStateValue.Hidden,
    key: String? = null,
): PEPViewState {
    // The saver is built with the same key and callback that the constructor below receives.
    val saver = PEPViewState.saver(key = key, confirmValueChange = confirmValueChange)
    // Both are rememberSaveable inputs, so a change in either drops the remembered state and
    // builds a fresh one.
    return rememberSaveable(
        confirmValueChange,
        key,
        saver = saver,
    ) {
        // Runs only when nothing was restored, so initialValue is ignored after a restore.
        PEPViewState(
            initialValue = initialValue,
            confirmValueChange = confirmValueChange,
            keyId = key,
        )
    }
}
