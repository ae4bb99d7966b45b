package com.nhn.android.calendar.ui.migration.color

import android.database.sqlite.SQLiteFullException
import android.text.TextUtils

import com.nhn.android.calendar.api.caldav.CalendarApi
import com.nhn.android.calendar.db.ContentRepository
import com.nhn.android.calendar.db.TransactionManager
import com.nhn.android.calendar.db.bo.CalendarBO
import com.nhn.android.calendar.db.bo.CategoryColorBO
import com.nhn.android.calendar.db.bo.LegacyColorGroupBO
import com.nhn.android.calendar.db.bo.TodoCalendarBO
import com.nhn.android.calendar.db.dao.EventDAO
import com.nhn.android.calendar.db.model.CategoryColor
import com.nhn.android.calendar.db.model.CategoryColorType
import com.nhn.android.calendar.support.LoginSupport
import com.nhn.android.calendar.support.dagger.AppInjector

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

class CategoryColorMigration @Inject constructor() {

    @Inject
    lateinit var calendarApi: CalendarApi

    /**
     * Keys are server legacy color group ids and values are new category color ids. Only
     * loadMigratedColorMap fills it, and a repeated legacy id keeps the last value. It is never
     * cleared, so a second run on the same instance adds to it.
     */
    private val colorIdMapping = mutableMapOf<Int, Int>()

    init {
        // Injection sets calendarApi here, before startMigration can reach loadMigratedColorMap.
        AppInjector.getComponent().inject(this)
    }

    private fun notifyMigrationStart(callback: (MigrationStatus) -> Unit) {
        dispatchMigrationStatus(MigrationStatus.MIGRATION_START, callback)
    }

    private fun dispatchMigrationStatus(migrationStatus: MigrationStatus, callback: (MigrationStatus) -> Unit) {
        // Each call starts a new main-thread coroutine and does not wait for it, so the start
        // notice may arrive after conversion has begun.
        CoroutineScope(Dispatchers.Main).launch {
            (callback(migrationStatus))
        }
    }

    private fun loadMigratedColorMap(onCompletionCallback: (Boolean) -> Unit) {
        val id = LoginSupport.instance.getEffectiveUserId()
        // execute() blocks the background coroutine, so the mapping is complete before any row is
        // rewritten.
        val response = calendarApi.getMigratedCategoryColors(id).execute()
        if (response.isSuccessful) {
            val oldListItems: List<MigratedCategoryColor> = response.body() ?: listOf()
            if (oldListItems.isEmpty()) Timber.i("Category old list is Empty.")
            oldListItems.forEach {
                colorIdMapping[it.legacyColorGroupId] = it.newCategoryColorId
            }
            // The callback runs synchronously, so the conversions execute inside the caller's try
            // block and transaction.
            onCompletionCallback(true)
        } else {
            // The exception propagates to startMigration, which reports MIGRATION_FAILED. For
            // example, a 500 response ends the run before any calendar is converted.
            throw Exception("http error code : ${response.code()}")
        }
    }

    private fun convertCategoryColors() {
        val categoryColorBO = CategoryColorBO()
        CategoryColorType.values().forEach { type ->
            categoryColorBO.saveCategoryColor(CategoryColor(type.colorId))
        }
    }

    private fun convertCalendarColors() {
        val calendarBO = CalendarBO()
        calendarBO.subscribedCalendars.forEach { calendar ->
            calendar.colorId = CategoryColorType.getColorIdFromLegacyId(calendar.colorId)
            calendarBO.updateCalendarRecord(calendar)
        }
    }

    private fun migrateEventColors() {
        val eventDao = EventDAO()
        val colorGroupBo = LegacyColorGroupBO()
        val localColorEvents = eventDao.editDeletedEventsByColorId
        val legacyColorIds = colorGroupBo.legacyColorGroups

        localColorEvents.forEach { event ->
            // Events without a matching legacy group, or without a mapping, fall back to color id 0
            val legacyColorGroupId = legacyColorIds.find { it.localColorGroupId.toInt() == event.categoryColorId }?.serverColorGroupId
            // A server id of "7" gives 7, while null or "7a" gives -1. That key is then looked up
            // in colorIdMapping like any other.
            val oldCategoryColorId = parseColorId(legacyColorGroupId)
            event.categoryColorId = colorIdMapping[oldCategoryColorId] ?: 0
            eventDao.updateEvent(event)
        }
    }

    private fun migrateLegacyColorIdToCategoryColorId() {
        loadMigratedColorMap { isSuccess ->
            if (isSuccess) {
                convertCalendarColors()
                convertTodoCalendarColors()
                migrateEventColors()
            }
        }
    }

    private fun convertTodoCalendarColors() {
        val bo = TodoCalendarBO()
        bo.calendars.forEach { todoCalendar ->
            todoCalendar.categoryColorId = CategoryColorType.getColorIdFromLegacyId(todoCalendar.categoryColorId)
            bo.updateCalendar(todoCalendar)
        }
    }

    fun startMigration(callback: (MigrationStatus) -> Unit) {
        GlobalScope.launch {
            val tx = TransactionManager(ContentRepository.DbType.USER)
            // The try expression yields the final status. tx.end() in finally runs on every path,
            // but setSuccessful is reached only when every step returns normally.
            val status = try {
                tx.begin()
                notifyMigrationStart(callback)
                convertCategoryColors()
                migrateLegacyColorIdToCategoryColorId()
                tx.setSuccessful()
                MigrationStatus.MIGRATION_SUCCESS
            } catch (e: Exception) {
                Timber.e(e, "Category migration is failed.")
                when (e) {
                    is SQLiteFullException -> MigrationStatus.MIGRATION_FAILED_DISK_FULL
                    else -> MigrationStatus.MIGRATION_FAILED
                }
            } finally {
                tx.end()
            }
            // The final status is sent after tx.end(), so the callback sees it only once the
            // transaction is closed.
            dispatchMigrationStatus(status, callback)
        }
    }

    enum class MigrationStatus {
        MIGRATION_START, MIGRATION_SUCCESS, MIGRATION_FAILED, MIGRATION_FAILED_DISK_FULL
    }

    companion object {
        fun parseColorId(colorGroupId: String?): Int {
            // A digit-only string beyond Int range, such as "9999999999", passes this check and
            // makes toInt() throw NumberFormatException.
            return if (colorGroupId.isNullOrEmpty() || !TextUtils.isDigitsOnly(colorGroupId)) {
                -1
            } else {
                colorGroupId.toInt()
            }
        }
    }
}
