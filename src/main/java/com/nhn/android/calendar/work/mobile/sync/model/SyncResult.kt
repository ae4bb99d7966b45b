/*
 * Mutable holder for a sync outcome; the value stays null until set and the status starts at
 * READY.
 */
package com.nhn.android.calendar.work.mobile.sync.model

import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus

class SyncResult<T> {
    var value: T? = null
    var status: SyncAccountStatus = SyncAccountStatus.READY
}
