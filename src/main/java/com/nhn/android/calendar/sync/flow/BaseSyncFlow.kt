/*
 * Gives SyncFlow implementations a shared public apiClient taken from the constructor argument.
 */
package com.nhn.android.calendar.sync.flow

import com.nhn.android.calendar.api.caldav.CalDavApiClient

abstract class BaseSyncFlow<T : Any>(calDavApiClient: CalDavApiClient) : SyncFlow<T> {
    val apiClient: CalDavApiClient = calDavApiClient
}
