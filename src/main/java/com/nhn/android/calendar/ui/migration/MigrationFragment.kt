/*
 * Runs the category color migration as a non-cancelable full-screen dialog and then kicks off a
 * sync. checkMigrationState is the single entry point: it migrates while the view model allows it,
 * otherwise syncs if the rrule flag is set, otherwise dismisses. Migration results come back
 * through a callback that updates the shared activity-scoped MigrationViewModel and retries on
 * failure. Error dialogs route their positive button back into checkMigrationState. A SyncEnd bus
 * event, registered in onCreate and unregistered in onDestroy, finally dismisses the fragment.
 */
package com.nhn.android.calendar.ui.migration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.CalendarEvents
import com.nhn.android.calendar.support.dagger.AppInjector
import com.nhn.android.calendar.support.event.EventBusProvider
import com.nhn.android.calendar.support.util.NetworkUtils
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import com.nhn.android.calendar.ui.dialog.DialogFactory
import com.nhn.android.calendar.ui.dialog.TransparentDialogFragment
import com.nhn.android.calendar.ui.dialog.v4.AlertDialogFragment
import com.nhn.android.calendar.ui.migration.color.CategoryColorMigration
import com.nhn.android.calendar.ui.support.FragmentUtils
import com.squareup.otto.Subscribe
import javax.inject.Inject

class MigrationFragment : TransparentDialogFragment(), AlertDialogFragment.OnButtonClickListener {

    companion object {
        /**
         * Request codes let onPositiveClicked tell its own retry dialogs apart from any other
         * dialog reporting to this fragment.
         */
        const val networkDialogRequestCode = 1001
        const val diskFullDialogRequestCode = 1002

        @JvmStatic
        fun newInstance(fragmentManager: FragmentManager): MigrationFragment {
            // The new instance goes to FragmentUtils.showDialogIfAbsent with the given manager
            // before it is returned.
            return MigrationFragment().also {
                FragmentUtils.showDialogIfAbsent(fragmentManager, it)
            }
        }
    }

    enum class MigrationStatus {
        COLOR_MIGRATION_SUCCESS
    }

    @Inject
    lateinit var categoryColorMigration: CategoryColorMigration

    /**
     * Activity-scoped, so the attempt counter and action stream are shared with the host activity
     * and outlive this fragment.
     */
    val viewModel: MigrationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        useTransparentStatusBar = true

        // Injection must precede any use of categoryColorMigration, which first happens from
        // onViewCreated.
        injectDependencies()
        // Registration lasts until onDestroy, so onSyncEnd can fire while the view is gone; hence
        // dismissAllowingStateLoss there.
        registerEventBus()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Back press cannot close the screen; it leaves only through checkMigrationState or
        // onSyncEnd.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_migration, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()

        unregisterEventBus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkMigrationState()
    }

    override fun onPositiveClicked(targetRequestCode: Int, content: String?) {
        if (targetRequestCode == networkDialogRequestCode || targetRequestCode == diskFullDialogRequestCode) {
            // Both error dialogs are non-cancelable with only a positive button, so pressing it is
            // the user's single way to retry from the top.
            checkMigrationState()
        }
    }

    override fun onNegativeClicked(targetRequestCode: Int) {
        // do nothing
    }

    override fun onNeutralClicked(targetRequestCode: Int) {
        // do nothing
    }

    @Subscribe
    fun onSyncEnd(event: CalendarEvents.SyncEnd) {
        // Any sync end, full or normal, clears the rrule flag, so a later checkMigrationState will
        // not sync again.
        viewModel.clearSyncPending()
        dismissAllowingStateLoss()
    }

    private fun injectDependencies() {
        AppInjector.component().inject(this)
    }

    private fun canMigrate(): Boolean {
        return viewModel.isMigrationAllowed
    }

    private fun shouldSync(): Boolean {
        return viewModel.isSyncRequired
    }

    private fun migrateBasedOnLocalData() {
        if (!viewModel.isMigrationAllowed) {
            return
        }

        // The callback fires only on success, so the sync runs once the colors are migrated.
        startCategoryColorMigration {
            syncAfterMigration()
        }
    }

    private fun startSync() {
        SyncManager.executeFullSyncWithNotification()
    }

    private fun syncAfterMigration() {
        // With the rrule flag set, a full sync with notification runs; otherwise a normal sync.
        if (shouldSync()) {
            startSync()
        } else {
            SyncManager.executeSync()
        }
    }

    private fun registerEventBus() {
        EventBusProvider.register(this)
    }

    private fun unregisterEventBus() {
        EventBusProvider.unregister(this)
    }

    private fun restartMigration(migrationStatusCallback: (migrationStatus: MigrationStatus) -> Unit) {
        // This counts toward the limit. Attempts start at 0 and five failures raise them to 5,
        // which is still allowed. The sixth failure makes 6, which exceeds MAX_MIGRATION_ATTEMPTS,
        // so the next start falls back to checkMigrationState.
        viewModel.incrementAttempts()
        startCategoryColorMigration(migrationStatusCallback)
    }

    private fun showDiskFullDialog() {
        DialogFactory.ofFragment(this, diskFullDialogRequestCode)
            .createBuilder()
            .message(R.string.error_temp_db_memory)
            .cancelable(false)
            .positiveButton()
            .show()
    }

    private fun showNetworkDialog() {
        DialogFactory.ofFragment(this, networkDialogRequestCode)
            .createBuilder()
            .title(R.string.disconnect_network_title)
            .message(R.string.disconnect_network_msg_migration)
            .cancelable(false)
            .positiveButton()
            .show()
    }

    /**
     * The default no-op callback means a run that did not ask for it gets no follow-up sync.
     */
    private fun startCategoryColorMigration(callback: (migrationStatus: MigrationStatus) -> Unit = {}) {
        // When offline, the migration is never started; the dialog's positive button re-enters
        // checkMigrationState.
        if (NetworkUtils.isNetworkUnavailable(context)) {
            showNetworkDialog()
            return
        }

        if (!viewModel.isMigrationAllowed) {
            // With migration now disallowed, canMigrate is false, so this call only syncs or
            // dismisses and cannot loop back here.
            checkMigrationState()
            return
        }

        categoryColorMigration.startMigration { status ->
            when (status) {
                CategoryColorMigration.MigrationStatus.MIGRATION_START -> {
                    viewModel.startMigration()
                }
                CategoryColorMigration.MigrationStatus.MIGRATION_SUCCESS -> {
                    viewModel.onMigrationCompleted()
                    callback(MigrationStatus.COLOR_MIGRATION_SUCCESS)
                }
                CategoryColorMigration.MigrationStatus.MIGRATION_FAILED -> {
                    restartMigration(callback)
                }
                CategoryColorMigration.MigrationStatus.MIGRATION_FAILED_DISK_FULL -> {
                    // No retry and no attempt increment here; only the dialog's positive button
                    // starts over.
                    showDiskFullDialog()
                }
                else -> {}
            }
        }
    }

    private fun checkMigrationState() {
        // Order matters: a pending migration wins over a pending sync, and the migration path
        // syncs afterwards anyway.
        when {
            canMigrate() -> {
                migrateBasedOnLocalData()
            }
            shouldSync() -> {
                startSync()
            }
            else -> {
                dismissAllowingStateLoss()
            }
        }
    }
}
