/*
 * Holds a text field's scroll state and its layout bounds, and scrolls the field so the cursor
 * line stays inside it. processScrollToCursorPosition launches a coroutine in the given scope and
 * can wait before it acts. It then compares the cursor rectangle, moved down by the target
 * wrapper's top, with the field's own height from boundWrapper. Both wrappers must hold a bound
 * before the job runs, or it ends without scrolling. rememberCustomTextFieldState keeps one
 * instance for each scroll state and scope across recompositions.
 */
package com.nhn.android.calendar.core.mobile.ui.component.textfield

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Stable
class CustomTextFieldState(
    val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope,
) {
    var coordinates: LayoutCoordinates? by mutableStateOf(null)
    /**
     * The reference never changes. Callers write its bound field directly, and those writes are
     * not snapshot state changes.
     */
    val boundWrapper: BoundWrapper by mutableStateOf(BoundWrapper(null))

    internal fun processScrollToCursorPosition(
        delayScroll: Boolean,
        rect: Rect?,
        targetBoundWrapper: BoundWrapper
    ): Job {
        return coroutineScope.launch {
            if (delayScroll) {
                // Waits 300 ms first when delayScroll is set.
                delay(300L)
            }

            // Skips the run if any scroll is already moving the field.
            if (scrollState.isScrollInProgress) {
                return@launch
            }

            // A missing bound or cursor rect ends the job without scrolling.
            val cursorBound: Rect = targetBoundWrapper.bound ?: return@launch
            val textFieldBound: Rect = boundWrapper.bound ?: return@launch
            val cursorRect: Rect = rect ?: return@launch

            val currentScroll: Int = scrollState.value
            val maxLineBottom = cursorBound.top + cursorRect.bottom
            val caretTop = cursorBound.top + cursorRect.top

            // The bottom check runs first. Example: height 100, scroll 50, maxLineBottom 180 gives
            // 130 > 100, so it scrolls down by 30. Example: caretTop 40 gives 40 - 50 = -10, so it
            // scrolls up by 10.
            val scrollDelta = when {
                maxLineBottom - currentScroll.toFloat() > textFieldBound.height -> {
                    val totalTextHeight = maxLineBottom - currentScroll.toFloat()
                    totalTextHeight - textFieldBound.height
                }
                caretTop - currentScroll.toFloat() < 0 -> {
                    caretTop - currentScroll.toFloat()
                }
                else -> null
            }

            if (scrollDelta != null) {
                scrollState.scrollBy(scrollDelta)
            }
        }
    }
}

/**
 * The state outlives recompositions; a new scroll state or scope gives a new state.
 */
@Composable
fun rememberCustomTextFieldState(
    scrollState: ScrollState = rememberScrollState(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
): CustomTextFieldState = remember(scrollState, coroutineScope) {
    CustomTextFieldState(scrollState, coroutineScope)
}
