/*
 * Holds the Compose-observable state of a view that moves between hidden, nudge, symbol,
 * canvas-loading and canvas modes, and schedules those moves with coroutine delays. The mode is
 * only written through setCurrentValue, which records the mode before it in latestValue, and most
 * moves then report through onChanged to the confirmValueChange callback along with the pause
 * flag. Pending work lives in three jobs: a delayed symbol, a delayed canvas-loading switch, and
 * triggerJob. triggerJob is shared by delayed nudges, auto-hide timers and folds, so starting one
 * cancels whichever was waiting. Callers supply the CoroutineScope, and the Saver keeps only the
 * mode and canvas height.
 */
package com.navercorp.android.pep.ui.util

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The callback is invoked with the new mode first, the mode before it second, and the pause flag
 * third; by default it does nothing.
 */
class PEPViewState(
    initialValue: PEPViewStateValue = PEPViewStateValue.Hidden,
    val confirmValueChange: (
        previousValue: PEPViewStateValue,
        currentValue: PEPViewStateValue,
        isPause: Boolean
    ) -> Unit = { _, _, _ -> },
    var keyId: String? = null
) {
    private var showSymbolJob: Job? = null
    // Only one delayed nudge, auto-hide or fold can wait at a time, because every assignment to
    // this job cancels the active one first.
    private var triggerJob: Job? = null
    private var canvasLoadingDelayJob: Job? = null

    // Passing true for canUpdatePause clears the pause before notifying. Hide, canvas and
    // nudge-without-timer moves therefore unpause, while the symbol path keeps the pause as it
    // was.
    val onChanged = { current: PEPViewStateValue, latest: PEPViewStateValue, canUpdatePause: Boolean ->
        if (canUpdatePause) {
            isPause = false
        }
        confirmValueChange(current, latest, isPause)
    }

    private var _currentValue by mutableStateOf(initialValue)

    // Read-only outside; the mode changes only through setCurrentValue.
    val currentValue get() = _currentValue
    var latestValue by mutableStateOf(PEPViewStateValue.Hidden)

    var isPressed by mutableStateOf(false)

    // Changed only by pause, onChanged and initKey.
    var isPause by mutableStateOf(false)
        private set

    var canvasHeight: Dp by mutableStateOf(CANVAS_DEFAULT_HEIGHT)

    /**
     * Size of the nudge as last measured for the message; it picks the corner radius.
     */
    var nudgeSize: NudgeSize by mutableStateOf(NudgeSize(0.dp, 0.dp, false))

    // Callers in this class always pass a block here, so the symbol notification keeps the current
    // pause flag. The block runs after notifying, letting it start the auto-hide timer.
    private fun showSymbol(showBeacon: (() -> Unit)? = null) {
        setCurrentValue(PEPViewStateValue.Symbol)
        onChanged(currentValue, latestValue, showBeacon == null)
        showBeacon?.invoke()
    }

    // Repeating the current pause value is ignored, so the callback fires only on a real change.
    fun pause(enablePause: Boolean) {
        if (enablePause == isPause) {
            return
        }
        isPause = enablePause
        confirmValueChange(currentValue, latestValue, isPause)
    }

    fun pause() {
        return pause(true)
    }

    fun showSymbol(coroutineScope: CoroutineScope, delayToShowSymbol: Long = 0L, delayToHide: Long = 0L) {
        val prevValue = currentValue

        // hide(false) returns early when already hidden, so a pending trigger is cancelled here to
        // make sure it cannot fire later.
        triggerJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        hide(false)

        // The wait covers the exit of the previous mode. For example, leaving a nudge with
        // delayToShowSymbol 100 waits 400 ms before the symbol appears; from a hidden view with
        // both delays 0, the symbol shows at once.
        val interactionTime = if (prevValue.isNudge()) {
            300L
        } else if (prevValue.isCanvas()) {
            400L
        } else {
            0L
        }

        if (delayToShowSymbol + interactionTime > 0L) {
            showSymbolJob = coroutineScope.launch {
                delay(delayToShowSymbol + interactionTime)
                showSymbol {
                    if (delayToHide > 0L) {
                        triggerEnd(coroutineScope, delayToHide)
                    }
                }
            }
        } else {
            showSymbol {
                if (delayToHide > 0L) {
                    triggerEnd(coroutineScope, delayToHide)
                }
            }
        }
    }

    // latestValue is only replaced on a real change, so setting the same mode twice keeps the
    // older previous mode. Any mode change also ends a press.
    private fun setCurrentValue(value: PEPViewStateValue) {
        if (_currentValue != value) {
            latestValue = _currentValue
        }

        isPressed = false
        _currentValue = value
    }

    fun cancelAllJobs() {
        cancelTrigger()
    }

    fun cancelTrigger() {
        triggerJob?.cancel()
        showSymbolJob?.cancel()
        canvasLoadingDelayJob?.cancel()
    }

    // Does nothing when isHide() is already true, which also means pending jobs are left alone.
    // With sendUpdate false the change is silent and the pause is kept.
    fun hide(sendUpdate: Boolean = true) {
        if (isHide()) {
            return
        }

        cancelAllJobs()
        setCurrentValue(PEPViewStateValue.Hidden)

        if (sendUpdate) {
            onChanged(currentValue, latestValue, true)
        }
    }

    // Resets the per-key history and pause flag without notifying the callback.
    fun initKey(keyId: String?) {
        this.keyId = keyId
        this.latestValue = PEPViewStateValue.Hidden
        this.isPause = false
    }

    fun initiateForCalendar(coroutineScope: CoroutineScope) {
        cancelTrigger()
        hide(false)
        showNudge(coroutineScope, 0L)
        // Timeline: nudge at 0 ms; at 5000 ms the fold calls showSymbol with 100 ms plus 300 ms
        // for leaving a nudge, so the symbol appears near 5400 ms and hides about 15000 ms after
        // that.
        triggerFold(coroutineScope, 5000L, 15000L)
    }

    fun initiateForMailApp(coroutineScope: CoroutineScope) {
        cancelTrigger()
        showNudge(coroutineScope, 15000L)
    }

    // A view counts as hidden only if no delayed symbol or canvas-loading switch is still pending;
    // a delayed nudge in triggerJob is not checked.
    fun isHide(): Boolean {
        return currentValue.isHide() && !(canvasLoadingDelayJob?.isActive ?: false) && !(showSymbolJob?.isActive ?: false)
    }

    fun isNudge(): Boolean {
        return currentValue == PEPViewStateValue.Nudge
    }

    fun isShowCanvas(): Boolean {
        return currentValue == PEPViewStateValue.Canvas
    }

    fun isShowCanvasLoading(): Boolean {
        return currentValue == PEPViewStateValue.CanvasLoading
    }

    fun isSymbol(): Boolean {
        return currentValue == PEPViewStateValue.Symbol
    }

    fun press(value: Boolean) {
        isPressed = value
    }

    fun resume() {
        pause(false)
    }

    fun showCanvasLoading(notify: Boolean = true, coroutineScope: CoroutineScope) {
        cancelTrigger()

        // Shadows the property, so the calls below use this.currentValue to read the mode after
        // the update.
        val currentValue = currentValue

        if (currentValue.isHide() || currentValue.isNudge()) {
            if (currentValue.isNudge()) {
                canvasHeight = CANVAS_DEFAULT_HEIGHT
                setCurrentValue(PEPViewStateValue.CanvasLoading)
                if (notify) {
                    onChanged(this.currentValue, latestValue, true)
                }
            } else {
                canvasHeight = CANVAS_DEFAULT_HEIGHT
                setCurrentValue(PEPViewStateValue.CanvasLoading)
                if (notify) {
                    onChanged(this.currentValue, latestValue, true)
                }
            }
        } else {
            // From a symbol, the view is hidden silently first. From canvas or canvas loading, the
            // mode stays as it is during the 300 ms wait.
            if (currentValue.isSymbol()) {
                hide(false)
            }

            canvasLoadingDelayJob = coroutineScope.launch {
                delay(300L)
                canvasHeight = CANVAS_DEFAULT_HEIGHT
                setCurrentValue(PEPViewStateValue.CanvasLoading)
                if (notify) {
                    onChanged(this@PEPViewState.currentValue, latestValue, true)
                }
            }
        }
    }

    fun showNudge(coroutineScope: CoroutineScope, delayToHide: Long = 0L) {
        cancelTrigger()

        val currentValue = currentValue
        if (currentValue.isHide()) {
            setCurrentValue(PEPViewStateValue.Nudge)
            if (delayToHide > 0L) {
                triggerEnd(coroutineScope, delayToHide)
            }
            // The pause is only cleared for a nudge without a hide timer.
            onChanged(this.currentValue, latestValue, delayToHide == 0L)
        } else {
            hide(false)

            // Hides silently, then waits 300 ms before showing the nudge.
            triggerJob = coroutineScope.launch {
                delay(300L)
                setCurrentValue(PEPViewStateValue.Nudge)
                if (delayToHide > 0L) {
                    triggerEnd(coroutineScope, delayToHide)
                }
                onChanged(this@PEPViewState.currentValue, latestValue, delayToHide == 0L)
            }
        }
    }

    fun showSymbolFromCanvas(coroutineScope: CoroutineScope, delayToHide: Long = 0L) {
        triggerJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        showSymbolJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        // Unlike showSymbol, the 400 ms wait is fixed whatever the current mode is.
        hide(false)
        showSymbolJob = coroutineScope.launch {
            delay(400L)
            showSymbol {
                if (delayToHide > 0L) {
                    triggerEnd(coroutineScope, delayToHide)
                }
            }
        }
    }

    fun togglePause() {
        pause(!isPause)
    }

    fun triggerEnd(scope: CoroutineScope? = null, time: Long) {
        triggerJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        // With a null scope, the previous timer is still cancelled but nothing is scheduled, and
        // triggerJob becomes null.
        triggerJob = scope?.launch {
            delay(time)
            hide()
        }
    }

    /**
     * delayToFold 이후 symbol 상태로 전환하고, delayToHide가 지나면 자동으로 숨김
     */
    fun triggerFold(coroutineScope: CoroutineScope, delayToFold: Long, delayToHide: Long = 0L) {
        triggerJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }

        // showSymbol cancels triggerJob, which is this running coroutine. The remaining calls do
        // not suspend, and the symbol job is launched on the outer scope, so it still starts.
        triggerJob = coroutineScope.launch {
            delay(delayToFold)
            showSymbol(coroutineScope, 100L, delayToHide)
        }
    }

    internal fun updateCanvasHeight(dp: Dp) {
        canvasHeight = dp
    }

    // Notifying with true clears any pause when the canvas opens.
    internal fun showCanvas(dp: Dp, sendUpdate: Boolean = true) {
        canvasHeight = dp

        setCurrentValue(PEPViewStateValue.Canvas)
        if (sendUpdate) {
            onChanged(this.currentValue, latestValue, true)
        }
    }

    companion object {
        private val CANVAS_DEFAULT_HEIGHT: Dp = 320.dp

        /**
         * Only the mode and the height, as a raw dp float, are saved. A restored state starts with
         * a Hidden latestValue, no pause or press and no pending jobs, and takes its key and
         * callback from these arguments.
         */
        fun saver(
            key: String? = null,
            confirmValueChange: (
                previousValue: PEPViewStateValue,
                currentValue: PEPViewStateValue,
                isPause: Boolean
            ) -> Unit = { _, _, _ -> }
        ): Saver<PEPViewState, PEPViewSavedState> =
            Saver(
                save = {
                    PEPViewSavedState(
                        pepViewStateValue = it.currentValue,
                        canvasHeightValue = it.canvasHeight.value,
                    )
                },
                restore = {
                    PEPViewState(
                        initialValue = it.pepViewStateValue,
                        confirmValueChange = confirmValueChange,
                        keyId = key
                    ).apply {
                        canvasHeight = it.canvasHeightValue.dp
                    }
                }
            )
    }
}
