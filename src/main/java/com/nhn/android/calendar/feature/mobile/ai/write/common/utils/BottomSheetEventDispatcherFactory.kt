/*
 * Looks up a BottomSheetEventDispatcher from Hilt's activity component through an entry point. The
 * composable helper returns a dummy in previews. Otherwise it resolves the hosting Activity from
 * LocalContext and performs the lookup once inside remember.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.utils

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.nhn.android.calendar.core.mobile.navigation.core.ext.findActivity
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

object BottomSheetEventDispatcherFactory {

    /**
     * The activity must be Hilt-injected, or EntryPoints.get cannot find its component.
     */
    fun dispatcherFrom(activity: Activity): BottomSheetEventDispatcher {
        return EntryPoints.get(activity, BottomSheetEventDispatcherEntryPoint::class.java)
            .dispatcher()
    }

    /**
     * Installed in ActivityComponent, so the lookup needs an Activity rather than the application
     * context.
     */
    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface BottomSheetEventDispatcherEntryPoint {
        fun dispatcher(): BottomSheetEventDispatcher
    }
}

/**
 * Previews get a no-op dummy; otherwise the dispatcher is looked up once from the hosting Activity.
 */
@Composable
fun rememberBottomSheetEventDispatcher(): BottomSheetEventDispatcher {
    if (LocalInspectionMode.current) {
        return DummyBottomSheetEventDispatcher()
    }
    val context = LocalContext.current
    // remember has no keys, so a later change of LocalContext does not trigger a new lookup.
    return remember {
        // If the context chain holds no Activity, checkNotNull throws IllegalStateException with
        // this message.
        val activity = checkNotNull(context.findActivity()) {
            "Expected an activity context for creating a BottomSheetEventDispatcher"
        }
        BottomSheetEventDispatcherFactory.dispatcherFrom(activity)
    }
}
