/*
 * Shows a PEPView for one CalendarPepViewState and routes its events through a
 * CalendarPepViewStateController, which is rebuilt only when a new pepViewState is passed. The
 * title becomes the message, with its **-marked parts in bold. The web view loads the state's url
 * with contentId appended, and content clicks open InAppBrowserActivity. Click and dismiss
 * callbacks pass the state's key, contentId, category and timestamp to the controller. Three
 * LaunchedEffects call show, reset and logImpression as the key or view state changes.
 */
package com.nhn.android.calendar.feature.mobile.pep.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.navercorp.android.pep.ui.PEPDismissType
import com.navercorp.android.pep.ui.PEPView
import com.navercorp.android.pep.ui.config.PEPWebViewConfig
import com.navercorp.android.pep.ui.config.PEPWebViewEventHandler
import com.navercorp.android.pep.ui.util.NudgeDirection
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.navercorp.android.pep.ui.util.SymbolDirection
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import com.nhn.android.calendar.feature.mobile.pep.logic.state.CalendarPepViewState
import com.nhn.android.calendar.feature.mobile.pep.logic.state.CalendarPepViewStateController
import com.nhn.android.calendar.feature.mobile.pep.logic.utils.CalendarPepTextFormatUtils

@Composable
fun CalendarPepView(
    calendarPepViewState: CalendarPepViewState,
    pepViewState: PEPViewState,
    onNudgeShow: () -> Unit,
    onCanvasShow: () -> Unit,
    onCanvasHide: (Boolean) -> Unit,
    windowSizeClass: WindowSizeClass?,
    modifier: Modifier = Modifier,
) {
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current

    // Keyed on pepViewState only, so a new CalendarPepViewState that comes with the same
    // pepViewState keeps this controller. The scope from rememberCoroutineScope lasts as long as
    // this composable stays in the composition.
    val controller = remember(pepViewState) {
        CalendarPepViewStateController(
            pepViewState = pepViewState,
            coroutineScope = coroutineScope,
        )
    }

    // PEP 웹뷰 설정
    val pepWebViewConfig = remember(calendarPepViewState.url, calendarPepViewState.contentId) {
        // Rebuilt only when url or contentId changes; the click handler keeps the context
        // from that composition.
        PEPWebViewConfig(
            pepWebViewEventHandler = object : PEPWebViewEventHandler {
                // Opens any content link tapped inside the web view in InAppBrowserActivity. The
                // page url itself comes from the lambda below, which appends "&contentId=", so the
                // base url is expected to already hold a query: "base?a=1" with contentId 7 gives
                // "base?a=1&contentId=7".
                override fun onContentClick(url: String) {
                    InAppBrowserActivity.show(context, url = url)
                }
            },
            url = {
                "${calendarPepViewState.url}&contentId=${calendarPepViewState.contentId}"
            },
        )
    }

    // 화면 크기에 따른 화살표 방향 설정
    val nudgeDirection = remember(windowSizeClass) {
        // Only a non-null class wider than Compact (Medium or Expanded) points the nudge RIGHT. A
        // null class or a Compact width keeps it CENTER.
        when {
            windowSizeClass == null -> NudgeDirection.CENTER
            windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact -> NudgeDirection.RIGHT
            else -> NudgeDirection.CENTER
        }
    }

    // PEP 상태 변경 콜백
    val pepViewStateChanged: (PEPViewState) -> Unit = remember(
        calendarPepViewState.key,
        calendarPepViewState.contentId,
        calendarPepViewState.contentCategory,
        calendarPepViewState.requestTimestamp,
    ) {
        { state ->
            controller.onNudgeOrSymbolClicked(
                state = state,
                canvasId = calendarPepViewState.key,
                contentId = calendarPepViewState.contentId,
                contentCat = calendarPepViewState.contentCategory,
                triggerTs = calendarPepViewState.requestTimestamp,
                onCanvasShow = onCanvasShow,
            )
        }
    }

    // PEP 닫힘 콜백
    val pepViewStateCallback: (PEPViewStateValue, PEPDismissType) -> Unit = remember(
        calendarPepViewState.key,
        calendarPepViewState.contentId,
        calendarPepViewState.contentCategory,
        calendarPepViewState.requestTimestamp,
        calendarPepViewState.isReservationSuggestionScenario,
    ) {
        { _, dismissType ->
            controller.onCanvasDismiss(
                dismissType = dismissType,
                canvasId = calendarPepViewState.key,
                contentId = calendarPepViewState.contentId,
                contentCat = calendarPepViewState.contentCategory,
                triggerTs = calendarPepViewState.requestTimestamp,
                shouldHide = calendarPepViewState.isReservationSuggestionScenario,
                onCanvasHide = onCanvasHide,
            )
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Symbol and nudge both sit 64dp above the bottom of the centered Box. onClick and
        // onDismiss get the remembered callbacks, which are rebuilt only when their listed state
        // fields change.
        PEPView(
            message = CalendarPepTextFormatUtils.formatBoldText(calendarPepViewState.title),
            pepViewState = pepViewState,
            symbolPadding = PaddingValues(bottom = 64.dp),
            symbolDirection = SymbolDirection.RIGHT,
            nudgeDirection = nudgeDirection,
            nudgePadding = PaddingValues(bottom = 64.dp),
            pepWebViewConfig = pepWebViewConfig,
            onClick = pepViewStateChanged,
            onDismiss = pepViewStateCallback,
        )
    }

    // key, isHide, shouldSymbolImmediately 값이 바뀔 때마다 show() 호출
    LaunchedEffect(calendarPepViewState.key, calendarPepViewState.isHide, calendarPepViewState.shouldSymbolImmediately) {
        // A change to any of the three keys cancels a show call that is still running and starts a
        // new one with the state as of that recomposition.
        controller.show(calendarPepViewState, onNudgeShow)
    }

    // key가 바뀔 때마다 reset() 호출
    LaunchedEffect(calendarPepViewState.key) {
        // Also runs on first composition, not only when key changes.
        controller.reset()
    }

    // key 또는 PEP 상태 값이 바뀔 때마다 로깅
    LaunchedEffect(
        calendarPepViewState.key,
        pepViewState.currentValue,
    ) {
        // Runs once when the composable enters composition and again on each change of key or
        // currentValue, logging the value and state read at launch.
        controller.logImpression(pepViewState.currentValue, calendarPepViewState)
    }
}
