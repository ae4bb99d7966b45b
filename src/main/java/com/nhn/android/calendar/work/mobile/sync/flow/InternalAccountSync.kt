/*
 * Decides whether the internal-account sync runs, based only on the run type. Every run type
 * except EXTERNAL delegates to ProcessSync. EXTERNAL returns a new result marked DONE and never
 * contacts the server. The CalDAV client qualified as "Caldav" is fetched from the Hilt singleton
 * graph through the nested entry point. ProcessSync is built once, at construction, with that
 * client.
 */
package com.nhn.android.calendar.work.mobile.sync.flow

import android.content.Context
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.model.sync.SyncRunType
import com.nhn.android.calendar.legacy.model.sync.SyncAccountStatus
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named

internal class InternalAccountSync(
    private val runType: SyncRunType,
    context: Context
) : CoroutineSyncFlow<Any> {

    /**
     * Looked up with the application context, so the singleton component is reached whichever
     * Context the caller passed in.
     */
    private val calDavApiClient =
        EntryPoints.get(
            context.applicationContext,
            InternalAccountSyncEntryPoint::class.java
        ).getCalDavApiClient()

    private val processSync = ProcessSync(runType, calDavApiClient)

    override suspend fun executeSuspend(): SyncResult<Any> {
        if (runType.isNotExternal()) {
            return processSync.executeSuspend()
        }
        // An EXTERNAL run skips the internal pass and only sets status to DONE on a fresh result.
        return SyncResult<Any>()
            .apply {
                status = SyncAccountStatus.DONE
            }
    }

    private fun SyncRunType.isNotExternal(): Boolean {
        return this != SyncRunType.EXTERNAL
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface InternalAccountSyncEntryPoint {
        @Named("Caldav")
        fun getCalDavApiClient(): CalDavApiClient
    }
}
