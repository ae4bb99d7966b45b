/*
 * Bundles the nudge, symbol and canvas settings into one immutable value, with defaults for every
 * field except three flags.
 */
package com.navercorp.android.pep.ui.config

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import com.navercorp.android.pep.ui.util.NudgeDirection
import com.navercorp.android.pep.ui.util.SymbolDirection

/**
 * Callers must pass showSymbolAfterNudge, keepCanvasOnItemClick and openCanvasOnSymbolClick; the
 * directions, paddings and canvasBottomPadding default to null, and copy() changes a single field.
 */
data class PEPUiOptions(
    val symbolAutoDismissTimeMillis: Long = 0,
    val showSymbolAfterNudge: Boolean,
    val keepCanvasOnItemClick: Boolean,
    val openCanvasOnSymbolClick: Boolean,
    val closeNudgeSymbolActionEnable: Boolean = true,
    val nudgeDirection: NudgeDirection? = null,
    val nudgePaddingValues: PaddingValues? = null,
    val symbolDirection: SymbolDirection? = null,
    val symbolPaddingValues: PaddingValues? = null,
    val addNavigationBarPadding: Boolean = false,
    val addStatusBarPadding: Boolean = false,
    val canvasBottomPadding: Dp? = null,
    val sendNaverNLog: Boolean = true
)
