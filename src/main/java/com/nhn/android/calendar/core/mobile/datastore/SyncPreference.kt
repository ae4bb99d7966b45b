/*
 * Keeps one flag saying whether the next calendar sync must be a full sync. The flag is false by
 * default, and callers must reset it themselves once a full sync has been done.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject

class SyncPreference @Inject constructor(
    context: Context,
) : BasePreferences(context) {

    companion object {
        private const val fullSyncNextTimeKey = "needToFullSyncNextTime"
    }

    /**
     * 캘린더 풀 동기화 필요여부 반환한다.
     */
    fun needsFullSyncNextTime(): Boolean = getBoolean(fullSyncNextTimeKey, false)

    /**
     * 캘린더 풀 동기화 필요여부를 설정한다.
     */
    fun setNeedsFullSyncNextTime(needsFullSync: Boolean) {
        putBoolean(fullSyncNextTimeKey, needsFullSync)
    }

}
