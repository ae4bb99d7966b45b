/*
 * A mutable holder that pairs an optional sync value with its status, starting at READY.
 */
package com.nhn.android.calendar.sync

class SyncResult<T> {
    var value: T? = null
    var status: SyncStatus = SyncStatus.READY
}
