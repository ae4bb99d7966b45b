/*
 * Closes a schedule detail screen with a toast when no sync has completed yet.
 */
package com.nhn.android.calendar.legacy.ui.base

import android.app.Activity
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.R
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils

object ScheduleDetailSupport {
    /**
     * Returns true when it finished the activity, and false, doing nothing, when a last sync time
     * exists.
     */
    fun finishActivityIfUnsynced(activity: Activity): Boolean {
        if (Settings.getInstance().hasLastSyncTime()) {
            return false
        }
        AppToast.showToastText(ResourceUtils.getString(R.string.sync_no_starts_to_write_normal))
        activity.finish()
        return true
    }
}
