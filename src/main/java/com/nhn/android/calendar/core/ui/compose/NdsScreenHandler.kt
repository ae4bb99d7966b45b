/*
 * Reports the given screen name to AppLogTracker each time the hosting lifecycle resumes, so
 * returning to the screen logs it again.
 */
package com.nhn.android.calendar.core.ui.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.nhn.android.calendar.core.common.app.log.AppLogTracker

@Composable
fun NdsScreenHandler(screen: String) {
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            AppLogTracker.trackScreen(screen)
        }
    }
}
