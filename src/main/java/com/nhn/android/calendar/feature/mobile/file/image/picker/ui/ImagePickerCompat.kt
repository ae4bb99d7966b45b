/*
 * Starts ImagePickerActivity only after MediaImagesAccessFragment's permission check runs its
 * callback, passing the selection limit, the value 43 and the optional id.
 */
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
        MediaImagesAccessFragment.getOrAdd(activity).checkPermissionThen {
            ImagePickerActivity.start(activity, maxSelectCount, 43, id)
        }
    }
}
