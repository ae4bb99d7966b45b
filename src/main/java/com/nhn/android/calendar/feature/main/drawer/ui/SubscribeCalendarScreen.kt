/*
 * Shows a URL in a full-modal in-app browser, with the system back gesture and the top bar back
 * button both going through one close path. That path runs as a coroutine in the composition's
 * scope: it syncs, sends a cancel event, then calls `onClose`, so the screen stays open until
 * those steps finish.
 */
package com.nhn.android.calendar.feature.main.drawer.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.colorResource
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowser
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserType
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun SubscribeCalendarScreen(
    url: String,
    onClose: () -> Unit = {},
) {
    // This scope is tied to the composition, so a close that has started is cancelled if the
    // screen leaves composition first.
    val scope = rememberCoroutineScope()

    // The system back gesture is taken over here, so it runs the same sync-and-log close as the
    // top bar button.
    BackHandler {
        scope.onFinish(onClose)
    }

    InAppBrowser(
        url,
        textModel = UiText.StringResource(R.string.public_calendar_list_new_title),
        showTopBarBorder = false,
        topBarBackgroundColor = colorResource(id = R.color.subscribe_calendar_top_bar_background),
        containerColor = colorResource(id = R.color.subscribe_calendar_top_bar_background),
        inAppBrowserType = InAppBrowserType.FullModal,
        onBackClick = { scope.onFinish(onClose) },
    )
}

// Syncs subscribed calendars, logs the cancel event and closes the screen.
private fun CoroutineScope.onFinish(onClose: () -> Unit) = launch {
    SyncManager.executeSyncExceptExternal()

    Nds.sendEvent(NdsEvents.Screen.MENU_SUBSCRIBE, NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)

    onClose()
}
