/*
 * Drives the migration screen flow: an in-memory attempt counter, flags read and cleared in
 * MigrationPreferences, and ACTION events sent through a PublishProcessor exposed as LiveData.
 */
package com.nhn.android.calendar.feature.mobile.migration.logic

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData

import com.nhn.android.calendar.core.mobile.datastore.MigrationPreferences
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.ui.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import io.reactivex.processors.PublishProcessor

import javax.inject.Inject

@HiltViewModel
class MigrationViewModel @Inject constructor(
    private val migrationPreferences: MigrationPreferences,
) : BaseViewModel() {

    companion object {
        const val MAX_ATTEMPTS = 5
    }

    /**
     * Lives only in this ViewModel instance; starts at 0.
     */
    private var attemptCount: Int = 0 // MAX_ATTEMPTS 회를 초과하면 마이그레이션을 표시하지 않음.
    private val actionProcessor: PublishProcessor<ACTION> = PublishProcessor.create()

    /**
     * Clears the category color flag, resets CategoryGroupCtag, then emits MIGRATION_DONE.
     */
    fun completeMigration() {
        migrationPreferences.setCategoryColorMigrated(false)

        // 기존 그룹 필드 초기화 값
        Settings.getInstance().putSetting(SettingType.CategoryGroupCtag, "-1")

        actionProcessor.onNext(ACTION.MIGRATION_DONE)
    }

    fun skipMigration() {
        migrationPreferences.setRruleMigrated(false)
    }

    /**
     * Each read wraps the processor in a new LiveData; events sent with no subscriber are not
     * replayed.
     */
    val actionLiveData: LiveData<ACTION>
        get() = actionProcessor.toLiveData()

    fun incrementAttemptCount() {
        attemptCount++
    }

    fun shouldShowMigration(): Boolean {
        // With MAX_ATTEMPTS 5, counts 0 through 5 return true when the flag is set; the sixth
        // increment makes it false.
        return migrationPreferences.isCategoryColorMigrated() && attemptCount <= MAX_ATTEMPTS
    }

    fun isMigrationFlagSet(): Boolean {
        return migrationPreferences.isAnyMigrated();
    }

    fun isMigrationDataReady(): Boolean {
        return migrationPreferences.isRruleMigrated()
    }

    fun startMigrationIfFirstAttempt() {
        // After incrementAttemptCount has run, this emits nothing.
        if (attemptCount == 0) {
            actionProcessor.onNext(ACTION.MIGRATION_STARTED)
        }
    }

    enum class ACTION {
        MIGRATION_STARTED,
        MIGRATION_DONE
    }
}
