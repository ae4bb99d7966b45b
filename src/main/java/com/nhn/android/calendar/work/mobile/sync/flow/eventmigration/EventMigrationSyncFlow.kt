/*
 * Re-sends events found by EventMigrationLoader through EventDataUpdater, with one updateIcsList
 * call per calendar path that passes that calendar's paths in chunks. setSyncType writes straight
 * onto the shared updater, so it takes effect for the next execute.
 */
package com.nhn.android.calendar.work.mobile.sync.flow.eventmigration

import com.nhn.android.calendar.core.model.sync.SyncType
import com.nhn.android.calendar.work.mobile.sync.flow.SyncFlow
import com.nhn.android.calendar.work.mobile.sync.flow.schedule.event.EventDataUpdater
import com.nhn.android.calendar.work.mobile.sync.model.SyncResult
import timber.log.Timber

class EventMigrationSyncFlow(
    private val eventDataUpdater: EventDataUpdater,
    private val eventMigrationLoader: EventMigrationLoader
) : SyncFlow<Any> {

    private fun processMigration(migration: EventMigration) {
        val schedulePaths = migration.partitionedSchedulePaths
        Timber.i("Repeat event doesn't have rrule. schedulePath=$schedulePaths")
        eventDataUpdater.updateIcsList(
            migration.calendarId,
            migration.calendarType,
            migration.calendarPath,
            schedulePaths
        )
    }

    private fun processMigrations(migrations: Collection<EventMigration>) =
        migrations.forEach { processMigration(it) }

    fun setSyncType(syncType: SyncType) {
        this.eventDataUpdater.syncType = syncType
    }

    /**
     * Always returns a new result with default status. Errors from loading or updating are not
     * caught here.
     */
    override fun execute(): SyncResult<Any> {
        processMigrations(eventMigrationLoader.loadMigrations())
        return SyncResult<Any>()
    }
}
