package com.naver.common.sdk.mobile.uns.dialog

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Remembers the activity whose notice dialog is showing, so that a second request for the same
 * activity is ignored until the dialog closes.
 */
internal object UNSNoticeDialogState {
    private var shownActivity: WeakReference<Activity>? = null

    @Synchronized
    fun isNoticeDialogShown(activity: Activity): Boolean = shownActivity?.get() === activity

    @Synchronized
    fun setNoticeDialogShown(activity: Activity) {
        shownActivity = WeakReference(activity)
    }

    @Synchronized
    fun reset() {
        shownActivity = null
    }
}
