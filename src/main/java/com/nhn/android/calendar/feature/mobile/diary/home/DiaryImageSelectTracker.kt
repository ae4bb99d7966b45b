/*
 * Supplies a DiaryImageSelectTracker to composables: previews get a shared no-op instance, while
 * running code pulls the tracker from a Hilt entry point on the application.
 */
package com.nhn.android.calendar.feature.mobile.diary.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import dagger.hilt.android.EntryPointAccessors

@Composable
fun rememberDiaryImageSelectTracker(): DiaryImageSelectTracker {
    // Returns early in previews, so the entry point lookup never runs there.
    if (LocalInspectionMode.current) return remember { NoOpDiaryImageSelectTracker.INSTANCE }

    val context = LocalContext.current
    val appContext = context.applicationContext

    // Keyed on the application context, so the lookup repeats only when that context changes.
    return remember(appContext) {
        EntryPointAccessors.fromApplication(
            appContext,
            DiaryImageSelectTrackerEntryPoint::class.java
        ).diaryImageSelectTracker()
    }
}
