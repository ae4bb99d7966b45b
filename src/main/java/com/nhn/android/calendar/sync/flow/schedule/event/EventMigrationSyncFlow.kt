/*
 * Sync flow for repeat events that have no rrule. On each execute it loads the grouped migrations
 * and sends each calendar's schedule paths, in partitions, to one shared EventDataUpdater.
 */
package com.nhn.android.calendar.sync.flow.schedule.event

import com.nhn.android.calendar.api.caldav.CalDavApiClient
import com.nhn.android.calendar.sync.SyncResult
import com.nhn.android.calendar.sync.flow.SyncFlow

import timber.log.Timber

/**
 * rrule 없는 반복 이벤트를 위한 동기화 플로우
 */
class EventMigrationSyncFlow constructor(
    calDavApiClient: CalDavApiClient
) : SyncFlow<Any?> {
    /**
     * Created once per flow and reused for every migration and every execute call.
     */
    private val eventDataUpdater: EventDataUpdater = EventDataUpdater(calDavApiClient)

    private fun createMigrationLoader(): EventMigrationLoader {
        return EventMigrationLoader()
    }

    private fun processMigrations(eventMigrationList: Collection<EventMigration>) {
        for (each in eventMigrationList) {
            migrateEvent(each)
        }
    }

    private fun migrateEvent(each: EventMigration) {
        val partitionedSchedulePaths = each.getPartitionedSchedulePaths()
        // Logs the partitioned paths, so every path of the calendar shows up in one log line.
        Timber.i("Repeat event doesn't have rrule. schedulePath=$partitionedSchedulePaths")
        eventDataUpdater.saveEvents(each.calendarId, each.calendarType, each.calendarPath, partitionedSchedulePaths)
    }

    override fun execute(): SyncResult<Any?> {
        // A new loader is made on each run, so no grouping state carries over between runs.
        val migrationLoader = createMigrationLoader()
        processMigrations(migrationLoader.loadMigrations())
        // Returns an empty result whatever the updater did.
        return SyncResult<Any?>()
    }

}
