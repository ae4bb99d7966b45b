/*
 * Backs the settings flow that copies events from device calendars into an app calendar. It reads
 * device calendars through a content resolver cursor, lists app calendars as save targets and
 * builds selection labels. importEvents loads each chosen calendar's events and writes them with
 * ImportEventDbUpdater. importExternalEvents updates already imported events and then removes the
 * account's stored events. Every public method is marked @WorkerThread and touches the database or
 * the provider.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic

import android.content.Context
import android.database.Cursor
import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.data.util.CalendarUtils
import com.nhn.android.calendar.feature.mobile.setting.R
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.ImportCalendar
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.ImportEventDbUpdater
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.ImportEventLoader
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.external.ExternalAccountRemover
import com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.external.ExternalEventDbUpdater
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.bo.RepeatExceptionBO
import com.nhn.android.calendar.legacy.database.bo.ScheduleBO
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class SettingImportEventRepository @Inject constructor(
    @ApplicationContext val context: Context
) {

    private fun queryCalendarCursor(): Cursor? {
        return CalendarProviders.queryCalendarCursor(context.contentResolver)
    }

    // region Lazy BO

    private val calendarBoLazy = lazy { CalendarBO() }

    /**
     * The updater fields below read this getter while the repository is being constructed, so the
     * lazy fields must stay declared above them, or construction would read null.
     */
    private val calendarBo: CalendarBO
        get() = calendarBoLazy.value

    private val scheduleBoLazy = lazy { ScheduleBO() }

    private val scheduleBo: ScheduleBO
        get() = scheduleBoLazy.value

    //endregion

    private val importEventDbUpdater = ImportEventDbUpdater(
        scheduleBo, calendarBo, RepeatExceptionBO()
    )
    /**
     * Shares the same schedule and calendar BO instances as importEventDbUpdater.
     */
    private val externalEventDbUpdater = ExternalEventDbUpdater(
        scheduleBo, calendarBo
    )
    private val externalAccountRemover = ExternalAccountRemover(ExternalAccountBO())
    private val importEventLoader = ImportEventLoader(context)

    /**
     * Checks the display name against one fixed name and the owner account against a fixed set of
     * holiday calendar owners; a match keeps the calendar out of the import list.
     */
    private fun isHolidayCalendar(displayName: String, ownerAccount: String): Boolean {
        if ("한국 공휴일" == displayName) return true

        return when (ownerAccount) {
            "", "ko.south_korea#holiday@group.v.calendar.google.com", "south_korea__ko@holiday.calendar.google.com" -> true
            else -> false
        }
    }

    @WorkerThread
    fun loadImportCalendars(accountId: Long): List<ImportCalendar> {
        val calendars = calendarBo.getCalendarsByAccount(accountId)
        // Each app calendar of the account becomes an ImportCalendar whose fourth argument is
        // false, and the result is returned as a mutable copy.
        val importCalendars = calendars.map {
            ImportCalendar(it.calendarId.toLong(), it.ownerMail.orEmpty(), it.name.orEmpty(), false)
        }
        return importCalendars.toMutableList()
    }

    @WorkerThread
    fun getSelectionLabel(selectedItems: List<ImportCalendar>): String {
        if (selectedItems.isEmpty()) {
            return ResourceUtils.getString(R.string.color_unselected)
        }

        var firstSelectedItemName = selectedItems[0].displayName
        // For example, three selected items with the first named Work produce import_calendars
        // formatted with Work and 2; a single item returns its own name unchanged.
        if (selectedItems.size > 1) {
            firstSelectedItemName = ResourceUtils.getString(
                R.string.import_calendars,
                firstSelectedItemName,
                selectedItems.size - 1
            )
        }
        return firstSelectedItemName
    }

    @WorkerThread
    fun getFirstCalendarOrDefault(selectedItems: List<Calendar>): Calendar {
        // An empty list yields a new default Calendar instead of null.
        return selectedItems.firstOrNull() ?: Calendar()
    }

    @WorkerThread
    fun getSaveTargetCalendarList(): List<Calendar> {
        // Habit calendars are dropped so they cannot be chosen as the import target.
        return calendarBo
            .getCalendarsWithPrefix(false, CalendarUtils::getCalendarPrefix)
            .filter { !it.isHabit }
    }

    @WorkerThread
    fun queryImportCalendars(): List<ImportCalendar> {
        val cursor = queryCalendarCursor()

        val calendars = mutableListOf<ImportCalendar>()
        // use closes the cursor even on the early return, and a null cursor or an empty result
        // gives an empty list.
        cursor.use { c ->
            if (c == null || !c.moveToFirst()) {
                return@use
            }
            do {
                // Columns are read by position as id, display name and owner account.
                val calendarId = c.getLong(0)
                val displayName = c.getString(1)
                val ownerAccount = c.getString(2)
                // Rows missing a name or an owner are skipped, and so are holiday calendars.
                val importCalendar = if (displayName == null || ownerAccount == null || isHolidayCalendar(
                        displayName, ownerAccount
                    )
                ) {
                    null
                } else {
                    ImportCalendar(
                        calendarId = calendarId,
                        ownerAccount = ownerAccount,
                        displayName = displayName
                    )
                }
                importCalendar?.let {
                    calendars.add(
                        it
                    )
                }
            } while (c.moveToNext())
        }
        return calendars
    }

    @WorkerThread
    fun importEvents(importCalendarList: List<ImportCalendar>, targetCalendar: Calendar) {
        // Calendars are processed one after another, each loading its provider events and then
        // writing them into the target calendar.
        importCalendarList.forEach {
            val eventsToImport = importEventLoader.loadImportEvents(it.calendarId)
            importEventDbUpdater.importEvents(eventsToImport, it, targetCalendar)
        }
    }

    @WorkerThread
    fun importExternalEvents(
        importCalendarList: List<ImportCalendar>,
        targetCalendar: Calendar,
        accountId: Long
    ) {
        importCalendarList.forEach {
            externalEventDbUpdater.updateImportedEvents(it, targetCalendar)
        }

        // Runs only after every selected calendar has been updated, so the account's events are
        // removed last.
        externalAccountRemover.removeAccountEvents(accountId)
    }
}
