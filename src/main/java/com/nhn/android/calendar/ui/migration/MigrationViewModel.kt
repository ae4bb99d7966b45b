/*
 * Holds migration state for the migration screen, backed by MigrationPreferences flags plus an
 * in-memory attempt counter. The fragment reads isMigrationAllowed and isSyncRequired to pick its
 * next step and reports progress through startMigration and onMigrationCompleted. Those two
 * methods publish ACTION values to observers.
 */
package com.nhn.android.calendar.ui.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import com.nhn.android.calendar.AppComponents
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.migration.MigrationPreferences
import com.nhn.android.calendar.ui.base.BaseViewModel
import io.reactivex.processors.PublishProcessor

class MigrationViewModel : BaseViewModel() {

    companion object {
        const val MAX_MIGRATION_ATTEMPTS = 5
    }

    enum class ACTION {
        MIGRATION_STARTED,
        MIGRATION_DONE
    }

    private var migrationAttempts = 0

    /**
     * A PublishProcessor keeps no last value, so observers see only actions emitted after they
     * subscribe.
     */
    private val actionProcessor: PublishProcessor<ACTION> = PublishProcessor.create()
    private val migrationPreferences: MigrationPreferences = MigrationPreferences(AppComponents.getContext())

    fun onMigrationCompleted() {
        migrationPreferences.setCategoryColorMigration(false)
        // Writes "-1" to the categoryGroupCtag setting once colors are migrated.
        Settings.getInstance().putSetting(Settings.categoryGroupCtag, "-1")
        actionProcessor.onNext(ACTION.MIGRATION_DONE)
    }

    fun clearSyncPending() {
        migrationPreferences.setRruleMigration(false)
    }

    /**
     * Each call wraps the processor in a new LiveData, which subscribes only while it has active
     * observers.
     */
    fun getActionLiveData(): LiveData<ACTION> = actionProcessor.toLiveData()

    fun incrementAttempts() {
        migrationAttempts++
    }

    val isMigrationAllowed: Boolean
        get() = migrationPreferences.isCategoryColorMigration && migrationAttempts <= MAX_MIGRATION_ATTEMPTS

    fun hasPendingMigration(): Boolean {
        return migrationPreferences.needsMigration()
    }

    val isSyncRequired: Boolean
        get() = migrationPreferences.isRruleMigration

    fun startMigration() {
        // Retries pass through here with a nonzero count, so MIGRATION_STARTED is emitted only for
        // the first run.
        if (migrationAttempts == 0) {
            actionProcessor.onNext(ACTION.MIGRATION_STARTED)
        }
    }
}
