/*
 * Fetches a CalendarNavigator from Hilt's singleton component through an entry point. The
 * composable helper returns DummyCalendarNavigator in previews and otherwise resolves the
 * navigator once from LocalContext.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.utils

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.navigation.navigator.DummyCalendarNavigator
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object CalendarNavigatorFactory {

    /**
     * Always goes through applicationContext, so any Context works here, including one that is not
     * an Activity.
     */
    fun navigatorFrom(context: Context): CalendarNavigator {
        return EntryPoints.get(
            context.applicationContext,
            CalendarNavigatorFactoryEntryPoint::class.java,
        ).navigator()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CalendarNavigatorFactoryEntryPoint {
        fun navigator(): CalendarNavigator
    }
}

/**
 * Previews get a dummy navigator; otherwise it is created once from the context as given.
 */
@Composable
fun rememberCalendarNavigator(): CalendarNavigator {
    if (LocalInspectionMode.current) {
        return DummyCalendarNavigator()
    }
    val context = LocalContext.current
    // The keyless remember keeps the first navigator even if LocalContext later changes.
    return remember { CalendarNavigatorFactory.navigatorFrom(context) }
}
