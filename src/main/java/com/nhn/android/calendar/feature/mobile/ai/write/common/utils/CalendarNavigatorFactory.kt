package com.nhn.android.calendar.feature.mobile.ai.write.common.utils

import android.content.Context
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object CalendarNavigatorFactory {

    /**
     * Going through the application context reaches the SingletonComponent whatever Context is
     * passed, such as an Activity or a wrapped context.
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
