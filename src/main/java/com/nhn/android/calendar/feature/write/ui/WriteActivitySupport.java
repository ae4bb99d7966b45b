/*
 * Two helpers that show a toast and then finish a write activity. One covers the case where no
 * sync has ever completed, and the other covers a failed schedule load.
 */
package com.nhn.android.calendar.feature.write.ui;

import android.app.Activity;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.legacy.database.bo.Settings;
import com.nhn.android.calendar.legacy.ui.AppToast;
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils;

class WriteActivitySupport {
    /**
     * Returns true when it has finished the activity, so the caller can stop its setup. It returns
     * false when a last sync time exists.
     */
    static boolean finishIfSyncNotStarted(Activity activity) {
        if (Settings.getInstance().hasLastSyncTime()) {
            return false;
        }
        AppToast.showToastText(ResourceUtils.getString(R.string.sync_no_starts_to_write_normal));
        activity.finish();
        return true;
    }

    static void finishOnScheduleLoadFailure(Activity activity) {
        // A null activity is ignored, and no toast is shown.
        if (activity == null) {
            return;
        }
        AppToast.showToastText(ResourceUtils.getString(R.string.get_schedule_failed));
        activity.finish();
    }
}
