/*
 * Exposes whether the soft keyboard is open as Compose state. keyboardAsState remembers a state
 * that starts Closed. While the current View is composed, a global-layout listener on that View
 * recomputes the state after each layout pass. The listener is removed when the effect is
 * disposed, or when the View changes and the effect restarts.
 */
package com.nhn.android.calendar.core.mobile.ui.compose

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalView

@Composable
fun keyboardAsState(): State<Keyboard> {
    // The state stays Closed until the first layout pass after registration, even if the keyboard
    // is already showing.
    val keyboardState = remember { mutableStateOf(Keyboard.Closed) }
    val view = LocalView.current
    DisposableEffect(view) {
        registerKeyboardListener(view, keyboardState, this)
    }
    return keyboardState
}

private fun registerKeyboardListener(view: View, keyboardState: MutableState<Keyboard>, effect: DisposableEffectScope): DisposableEffectResult {
    val listener = ViewTreeObserver.OnGlobalLayoutListener {
        updateKeyboardState(view, keyboardState)
    }

    view.viewTreeObserver.addOnGlobalLayoutListener(listener)

    // Disposing removes the same listener instance that was added, so a restarted effect does not
    // stack listeners.
    return object : DisposableEffectResult {
        override fun dispose() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
}

private fun updateKeyboardState(view: View, keyboardState: MutableState<Keyboard>) {
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val screenHeight = view.rootView.height
    // With a root height of 2000 and a visible bottom of 1400, this gives 600, which is above 300,
    // so the state is Opened. A visible bottom of 1900 gives 100, so the state is Closed.
    val keypadHeight = screenHeight - rect.bottom
    // The keyboard counts as open when it hides more than 15% of the root view.
    keyboardState.value = if (keypadHeight.toDouble() > screenHeight * 0.15) {
        Keyboard.Opened
    } else {
        Keyboard.Closed
    }
}
