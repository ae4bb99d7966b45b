/*
 * Moves a PEPViewState between hidden, nudge, symbol and canvas-loading, and sends click and
 * impression logs. show picks the path: hide when the entry is hidden or keyless, symbol at once
 * when asked, otherwise a delayed nudge, but only if the view is hidden. logImpression and reset
 * share lastNudgeKey and lastSymbolKey, so a repeated key is not logged again until reset clears
 * them.
 */
package com.nhn.android.calendar.feature.mobile.pep.logic.state

import com.navercorp.android.pep.ui.PEPDismissType
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.nhn.android.calendar.feature.mobile.pep.logic.nlog.CalendarPepNLogClickSender
import com.nhn.android.calendar.feature.mobile.pep.logic.nlog.CalendarPepNLogImpressionSender
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class CalendarPepViewStateController(
    private val pepViewState: PEPViewState,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Key of the last logged nudge impression; while null, any non-null key counts as new.
     */
    private var lastNudgeKey: String? = null
    private var lastSymbolKey: String? = null

    private fun hideView() {
        pepViewState.cancelTrigger()
        pepViewState.hide()
    }

    /**
     * A null key is never new, so keyless entries never log; with last key A, key B gives true and
     * key A gives false.
     */
    private fun isNewNudgeKey(key: String?): Boolean = key != null && key != lastNudgeKey

    private fun isNewSymbolKey(key: String?): Boolean = key != null && key != lastSymbolKey

    /**
     * Only these five types count; any other dismiss type makes onCanvasDismiss do nothing.
     */
    private fun isCanvasDismiss(dismissType: PEPDismissType): Boolean {
        return dismissType == PEPDismissType.NUDGE_DRAG ||
            dismissType == PEPDismissType.CANVAS_HANDLE ||
            dismissType == PEPDismissType.CANVAS_CLOSE ||
            dismissType == PEPDismissType.CANVAS_OUTSIDE ||
            dismissType == PEPDismissType.CANVAS_BACKKEY
    }

    /**
     * Cancels the trigger and binds the key first, then takes the delayed nudge path unless
     * isShownAtOnce asks for the symbol straight away.
     */
    private suspend fun displayState(state: CalendarPepViewState, showTipVisible: (() -> Unit)?) {
        pepViewState.cancelTrigger()
        pepViewState.initKey(state.key)
        if (state.isShownAtOnce.not()) {
            showNudgeView(showTipVisible)
        } else {
            showSymbol()
        }
    }

    // Shows the nudge after a 3s delay, then folds it after 5s.
    private suspend fun showNudgeView(showTipVisible: (() -> Unit)?) {
        // This suspending delay holds the caller's coroutine, so show takes at least 3s on this
        // path, and cancelling that coroutine skips the nudge.
        delay(3000)
        pepViewState.showNudge(coroutineScope)
        // The tip callback is optional and runs only after the nudge is shown.
        showTipVisible?.invoke()
        pepViewState.triggerFold(coroutineScope, 5000)
    }

    /**
     * Unlike showSymbol, this cancels the trigger and binds the entry's key before showing.
     */
    private fun showSymbolForState(state: CalendarPepViewState) {
        pepViewState.cancelTrigger()
        pepViewState.initKey(state.key)
        pepViewState.showSymbol(coroutineScope)
    }

    private fun showSymbol() {
        pepViewState.showSymbol(coroutineScope)
    }

    /**
     * Order matters: isHide wins over shouldSymbolImmediately, and a visible view with neither
     * flag set is left unchanged.
     */
    suspend fun show(state: CalendarPepViewState, showTipVisible: (() -> Unit)? = null) {
        if (state.isHide || state.key == null) hideView()
        else if (state.shouldSymbolImmediately) showSymbolForState(state)
        else if (pepViewState.isHide()) displayState(state, showTipVisible)
    }

    fun onNudgeOrSymbolClicked(
        state: PEPViewState,
        canvasId: String?,
        contentId: String?,
        contentCat: String?,
        triggerTs: Long,
        onCanvasShow: () -> Unit,
    ) {
        // The value is read from the passed state, while every action goes to the controller's own
        // pepViewState.
        val currentValue = state.currentValue
        if (currentValue == PEPViewStateValue.Nudge ||
            currentValue == PEPViewStateValue.Symbol
        ) {
            // onCanvasShow runs before canvas loading starts; a click in any other state is
            // ignored and not logged.
            onCanvasShow()
            pepViewState.cancelTrigger()
            pepViewState.showCanvasLoading(coroutineScope = coroutineScope)

            CalendarPepNLogClickSender.sendStateClick(
                currentState = currentValue,
                canvasId = canvasId,
                contentId = contentId,
                contentCat = contentCat,
                triggerTs = triggerTs,
            )
        }
    }

    fun onCanvasDismiss(
        dismissType: PEPDismissType,
        canvasId: String?,
        contentId: String?,
        contentCat: String?,
        triggerTs: Long,
        shouldHide: Boolean,
        onCanvasHide: (Boolean) -> Unit,
    ) {
        if (isCanvasDismiss(dismissType)) {
            // The symbol returns with a 300 argument to showSymbol, and onCanvasHide gets
            // shouldHide unchanged.
            pepViewState.showSymbol(coroutineScope, 300)
            onCanvasHide(shouldHide)

            CalendarPepNLogClickSender.sendDismissClick(
                dismissType = dismissType,
                canvasId = canvasId,
                contentId = contentId,
                contentCat = contentCat,
                triggerTs = triggerTs,
            )
        }
    }

    /**
     * Clearing both keys lets the next nudge and symbol impressions log even for a key already
     * seen.
     */
    fun reset() {
        lastNudgeKey = null
        lastSymbolKey = null
    }

    fun logImpression(
        currentValue: PEPViewStateValue,
        calendarPepViewState: CalendarPepViewState,
    ) {
        // Nudge and Symbol keep separate last keys, so one key can log once as a nudge and once as
        // a symbol.
        when (currentValue) {
            PEPViewStateValue.Nudge -> {
                if (isNewNudgeKey(calendarPepViewState.key)) {
                    CalendarPepNLogImpressionSender.sendNudgeImpression(calendarPepViewState)
                    lastNudgeKey = calendarPepViewState.key
                }
            }

            PEPViewStateValue.Symbol -> {
                if (isNewSymbolKey(calendarPepViewState.key)) {
                    CalendarPepNLogImpressionSender.sendSymbolImpression(calendarPepViewState)
                    lastSymbolKey = calendarPepViewState.key
                }
            }

            else -> Unit
        }
    }
}
