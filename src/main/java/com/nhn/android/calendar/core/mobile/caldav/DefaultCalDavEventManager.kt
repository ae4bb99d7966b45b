/*
 * Reacts to CalDAV responses by stopping sync through SyncEventManager when the status is 401
 * Unauthorized; null responses and any other status are ignored.
 */
package com.nhn.android.calendar.core.mobile.caldav

import com.nhn.android.calendar.legacy.event.sync.SyncEventManager
import java.net.HttpURLConnection
import javax.inject.Inject
import retrofit2.Response

class DefaultCalDavEventManager @Inject constructor(
    private val syncEventManager: SyncEventManager,
) : CalDavEventManager {
    override fun handleResponse(response: Response<*>?) {
        if (response == null) return

        val responseCode = response.code()
        if (responseCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
            syncEventManager.stopSync()
        }
    }
}
