package com.nhn.android.calendar.feature.mobile.file.image.picker.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object ImagePickerCompat {

    fun launch(
        activity: AppCompatActivity,
        maxSelectCount: Int,
        id: Long? = null
    ) {
        // The picker activity is started only from the callback that runs after the permission
        // check.
        // The access fragment is added at once: its permission request can't start before it is created.
        val access = MediaImagesAccessFragment.getOrAdd(activity)
        activity.supportFragmentManager.executePendingTransactions()
        access.checkPermissionThen {
            ImagePickerActivity.start(activity, maxSelectCount, 43, id)
        }
    }
}
