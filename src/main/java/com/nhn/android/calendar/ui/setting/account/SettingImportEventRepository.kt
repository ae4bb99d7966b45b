/*
 * Supplies the import screen with its calendar lists and carries out imports, and every public
 * method is marked for worker threads. Source calendars come either from the app database for a
 * given account id, or from the system calendar provider through a cursor with holiday and
 * ownerless entries filtered out. The system import loads each selected calendar's events with
 * ImportEventLoader and writes them through ImportEventDbUpdater. The external import moves events
 * through ExternalEventDbUpdater and then removes the account. Both updaters are built from the
 * same scheduleBO and calendarBO instances.
 */
package com.nhn.android.calendar.ui.setting.account

import android.content.Context
import android.database.Cursor

import androidx.annotation.WorkerThread

import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.ExternalAccountBO
import com.nhn.android.calendar.db.bo.RepeatExceptionBO
import com.nhn.android.calendar.db.bo.ScheduleBO
import com.nhn.android.calendar.db.model.Calendar
import com.nhn.android.calendar.support.provider.CalendarProviders
import com.nhn.android.calendar.support.util.ResourceUtils
import com.nhn.android.calendar.ui.setting.account.importevent.ImportCalendar
import com.nhn.android.calendar.ui.setting.account.importevent.ImportEventDbUpdater
import com.nhn.android.calendar.ui.setting.account.importevent.ImportEventLoader
import com.nhn.android.calendar.ui.setting.account.importevent.external.ExternalAccountRemover
import com.nhn.android.calendar.ui.setting.account.importevent.external.ExternalEventDbUpdater

import javax.inject.Inject

/**
 * These holiday constants are used only by isExcludedCalendar to drop the matching provider
 * calendars.
 */
private const val HOLIDAY_CALENDAR_NAME = "한국 공휴일"
private const val HOLIDAY_CALENDAR_ID = "ko.south_korea#holiday@group.v.calendar.google.com"
private const val HOLIDAY_CALENDAR_OWNER = "south_korea__ko@holiday.calendar.google.com"

class SettingImportEventRepository @Inject constructor(
    val context: Context
) {

    /**
     * Although declared lazy, this is created during construction, because the updater fields
     * below read it.
     */
    private val calendarBO by lazy { CalendarBO() }
    private val scheduleBO by lazy { ScheduleBO() }

    private val importEventDbUpdater = ImportEventDbUpdater(
        scheduleBO,
        calendarBO,
        RepeatExceptionBO()
    )
    private val externalEventDbUpdater = ExternalEventDbUpdater(
        scheduleBO,
        calendarBO
    )
    private val externalAccountRemover = ExternalAccountRemover(ExternalAccountBO())

    private val importEventLoader = ImportEventLoader(context)

    private fun queryExternalCalendars(): Cursor? {
        // May return null, in which case getExternalCalendars returns an empty list.
        return CalendarProviders.queryCalendars(context.contentResolver)
    }

    private fun isExcludedCalendar(displayName: String, ownerAccountName: String): Boolean {
        // A calendar is excluded if any single test matches. For example, an owner of "" is
        // dropped whatever its display name.
        return displayName == HOLIDAY_CALENDAR_NAME ||
            ownerAccountName.isEmpty() ||
            ownerAccountName == HOLIDAY_CALENDAR_ID ||
            ownerAccountName == HOLIDAY_CALENDAR_OWNER
    }

    @WorkerThread
    fun getImportCalendars(accountId: Long): List<ImportCalendar> {
        // Calendars read from the app database are marked with importFromHomeTab set to false. The
        // other fields are copied from the stored Calendar.
        return calendarBO.getCalendarListByAccountId(accountId).map {
            ImportCalendar(
                calendarId = it.calendarId,
                ownerMail = it.ownerMail,
                displayName = it.calendarName,
                importFromHomeTab = false
            )
        }.toMutableList()
    }

    @WorkerThread
    fun getSelectionTitle(selectedItems: List<ImportCalendar>): String {
        if (selectedItems.isEmpty()) return ResourceUtils.getString(R.string.not_selected)

        // Example: with three selected calendars A, B and C, the title becomes the
        // import_calendars text formatted with "A" and 2.
        var title = selectedItems[0].displayName
        if (selectedItems.size > 1) {
            title = ResourceUtils.getString(
                R.string.import_calendars,
                title,
                selectedItems.size - 1
            )
        }
        return title
    }

    @WorkerThread
    fun getFirstCalendarOrDefault(selectedItems: List<Calendar>) =
        selectedItems.firstOrNull() ?: Calendar()

    @WorkerThread
    fun getWritableCalendars(): List<Calendar> = calendarBO.getWritableCalendarList(false)

    @WorkerThread
    fun getExternalCalendars(): List<ImportCalendar> {
        return mutableListOf<ImportCalendar>().apply {
            // The columns are read by index (0 id, 1 display name, 2 owner), so their order must
            // match the cursor returned by queryCalendars. The use block closes the cursor even if
            // an exception is thrown.
            queryExternalCalendars()?.use { cursor ->
                with(cursor) {
                    // On an empty cursor moveToFirst returns false, and the loop is skipped.
                    if (moveToFirst()) {
                        do {
                            val calendarId = getLong(0)
                            val calendarDisplayName = getString(1)
                            val calendarOwnerName = getString(2)
                            if (!isExcludedCalendar(calendarDisplayName, calendarOwnerName)) {
                                add(
                                    ImportCalendar(
                                        calendarId,
                                        calendarOwnerName,
                                        calendarDisplayName
                                    )
                                )
                            }
                        } while (moveToNext())
                    }
                }
            }
        }
    }

    @WorkerThread
    fun importEvents(
        importCalendarList: List<ImportCalendar>,
        targetCalendar: Calendar
    ) {
        // Calendars are processed one at a time, each being loaded and then written. Nothing is
        // caught here, so an exception stops the calendars that remain.
        for (calendar in importCalendarList) {
            importEventDbUpdater.importEvents(
                importEventLoader.loadEvents(calendar.calendarId),
                calendar,
                targetCalendar
            )
        }
    }

    @WorkerThread
    fun importExternalEvents(
        importCalendarList: List<ImportCalendar>,
        targetCalendar: Calendar,
        accountId: Long
    ) {
        for (calendar in importCalendarList) {
            externalEventDbUpdater.moveEvents(calendar, targetCalendar)
        }
        // The account is removed once, only after every selected calendar has been moved, and it
        // is not removed if a move throws.
        externalAccountRemover.removeAccount(accountId)
    }
}
