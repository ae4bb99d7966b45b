package com.nhn.android.calendar.feature.mobile.migration.logic

import android.database.sqlite.SQLiteFullException
import android.text.TextUtils

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.TransactionManager
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.model.color.CategoryColor
import com.nhn.android.calendar.core.mobile.network.api.calendar.CalendarApi
import com.nhn.android.calendar.core.mobile.network.api.calendar.model.response.MigratedCategoryColorResponse
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.database.bo.CategoryColorBO
import com.nhn.android.calendar.legacy.database.bo.LegacyColorGroupBO
import com.nhn.android.calendar.legacy.database.bo.TodoCalendarBO
import com.nhn.android.calendar.legacy.database.container.TodoCalendarContainer

import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * 캘린더의 카테고리 key와 이벤트의 카테고리 key를 신규 카테고리 key 값으로 변경한다.
 * 변경은 로컬 카테고리, 캘린더, 할 일 캘린더의 카테고리와 함께 로컬의 모든 이벤트 카테고리를 변경해야 한다.
 */
class CategoryColorMigration @Inject constructor() {

    /**
     * startMigration sends MIGRATION_START once the transaction has begun, and always finishes
     * with one of the other three values.
     */
    enum class MigrationStatus {
        MIGRATION_START,
        MIGRATION_SUCCESS,
        MIGRATION_FAILED,
        MIGRATION_FAILED_DISK_FULL,
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface CategoryColorMigrationEntryPoint {
        val calendarApi: CalendarApi

        @get:ApplicationScope
        val applicationScope: CoroutineScope
    }

    private val calendarApi: CalendarApi
    private val scope: CoroutineScope

    init {
        val appContext = ContextLocator.getApplicationContext()
        val entryPoint =
            EntryPoints.get(appContext, CategoryColorMigrationEntryPoint::class.java)
        calendarApi = entryPoint.calendarApi
        scope = entryPoint.applicationScope
    }

    /**
     * Maps old server category id to new id; filled by fetchColorMapping, read by
     * migrateEventColors, and kept for the life of this instance.
     */
    private val migratedColorIds: MutableMap<Int, Int> = mutableMapOf()

    private fun notifyMigrationStart(callback: (MigrationStatus) -> Unit) {
        dispatchMigrationStatus(MigrationStatus.MIGRATION_START, callback)
    }

    /**
     * Each call launches on a fresh Main-dispatcher scope, so the callback runs later on the main
     * thread, not inside the migration coroutine.
     */
    private fun dispatchMigrationStatus(status: MigrationStatus, callback: (MigrationStatus) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            callback(status)
        }
    }

    private fun fetchColorMapping(callback: (Boolean) -> Unit) {
        val userId = LoginSupport.userId
        // execute() blocks the migration coroutine until the server answers; a non-successful
        // response throws, so startMigration reports MIGRATION_FAILED and skips setSuccessful.
        val response = calendarApi.getMigratedCategoryColors(userId).execute()
        if (!response.isSuccessful) {
            throw Exception("http error code : ${response.code()}")
        }
        val oldCategoryList: List<MigratedCategoryColorResponse> = response.body().orEmpty()
        // An empty list is logged but not treated as failure; the map stays empty, so every event
        // later gets color id 0.
        if (oldCategoryList.isEmpty()) {
            Timber.i("Category old list is Empty.")
        }
        oldCategoryList.forEach { item ->
            migratedColorIds[item.oldCategoryId] = item.newCategoryId
        }
        // Reached only on success; failures leave by exception.
        callback(true)
    }

    @ApplicationScope
    private fun emptyHook() { }

    private fun migrateCategoryColors() {
        val bo = CategoryColorBO()
        CategoryColorType.values().forEach { type ->
            bo.saveOrUpdateCategoryColor(CategoryColor(type.colorId))
        }
    }

    private fun migrateCalendarColors() {
        val bo = CalendarBO()
        bo.getCalendarList().forEach { calendar ->
            calendar.colorId = CategoryColorType.findColorIdByLegacyId(calendar.colorId)
            bo.updateCalendarOnly(calendar)
        }
    }

    private fun migrateEventColors() {
        val eventDAO = DatabaseFactory.eventDAO()
        val bo = LegacyColorGroupBO()
        val localEventList = eventDAO.findEventsByColorId()
        val existingColorGroups = bo.getColorGroups()
        // 이벤트의 기존 색상 그룹을 찾아 서버에서 받은 매핑으로 새 색상 id를 지정한다. 매핑이 없으면 0.
        localEventList.forEach { event ->
            val colorGroup =
                existingColorGroups.firstOrNull { group -> group.localColorGroupId.toInt() == event.categoryColorId }
            // Example: an event with categoryColorId 3 matches the group whose localColorGroupId
            // is 3; its serverColorGroupId "12" parses to 12, and a mapping 12 -> 7 sets the event
            // to 7. With no matching group, parseColorId(null) gives -1 and the event gets 0
            // unless -1 is a mapped key.
            val oldCategoryId = parseColorId(colorGroup?.serverColorGroupId)
            event.categoryColorId = migratedColorIds[oldCategoryId] ?: 0
            eventDAO.updateEvent(event)
        }
    }

    private fun onColorMappingFetched(migrated: Boolean) {
        if (migrated) {
            migrateCalendarColors()
            migrateTodoColors()
            migrateEventColors()
        }
    }

    private fun migrateTodoColors() {
        val bo = TodoCalendarBO()
        bo.getCalendars().let { calendars ->
            calendars.forEach { calendar ->
                calendar.categoryColorId =
                    CategoryColorType.findColorIdByLegacyId(calendar.categoryColorId)
                TodoCalendarContainer.clear()
                bo.saveCalendar(calendar)
            }
        }
    }

    private fun fetchAndMigrate() {
        fetchColorMapping { migrated ->
            onColorMappingFetched(migrated)
        }
    }

    fun startMigration(callback: (MigrationStatus) -> Unit) {
        scope.launch {
            var status: MigrationStatus
            // Every step below, including the network fetch, runs while this transaction on the
            // USER database is open.
            val transactionManager =
                TransactionManager(DatabaseFactory.getRepository(AppDatabase.DbType.USER))
            try {
                transactionManager.begin()
                notifyMigrationStart(callback)
                migrateCategoryColors()
                fetchAndMigrate()
                // Reached only if every step returned without throwing; otherwise end() in finally
                // closes the transaction without it.
                transactionManager.setSuccessful()
                status = MigrationStatus.MIGRATION_SUCCESS
            } catch (e: Exception) {
                Timber.e(e, "Category migration is failed.")
                // SQLiteFullException gets its own status; HTTP errors and all other exceptions
                // become MIGRATION_FAILED.
                status = if (e is SQLiteFullException) {
                    MigrationStatus.MIGRATION_FAILED_DISK_FULL
                } else {
                    MigrationStatus.MIGRATION_FAILED
                }
            } finally {
                transactionManager.end()
            }
            dispatchMigrationStatus(status, callback)
        }
    }

    companion object {
        /**
         * Gives -1 for null, empty or non-digit text such as "12a", otherwise the number, so "12"
         * gives 12; a digit string beyond Int range makes toInt throw.
         */
        fun parseColorId(colorId: String?): Int {
            return if (colorId.isNullOrEmpty() || !TextUtils.isDigitsOnly(colorId)) {
                -1
            } else colorId.toInt()
        }
    }
}
