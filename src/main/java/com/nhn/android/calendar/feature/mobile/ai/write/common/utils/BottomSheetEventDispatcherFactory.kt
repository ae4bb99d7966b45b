package com.nhn.android.calendar.feature.mobile.ai.write.common.utils

import android.app.Activity
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent

object BottomSheetEventDispatcherFactory {

    /**
     * The activity must be a Hilt entry point with an ActivityComponent; otherwise EntryPoints.get
     * fails.
     */
    fun dispatcherFrom(activity: Activity): BottomSheetEventDispatcher {
        return EntryPoints.get(activity, BottomSheetEventDispatcherEntryPoint::class.java)
            .dispatcher()
    }

    @EntryPoint
    @InstallIn(ActivityComponent::class)
    interface BottomSheetEventDispatcherEntryPoint {
        fun dispatcher(): BottomSheetEventDispatcher
    }
}
