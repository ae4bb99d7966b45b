/*
 * A non-cancelable dialog fragment that runs the category color migration and then a sync. Each
 * pass through resumeMigrationFlow picks one step: run the color migration if the view model says
 * it should be shown, else run a full sync if migration data is ready, else close.
 * CategoryColorMigration reports status through handleMigrationStatus. Success completes the
 * migration in the view model and starts a sync, a plain failure counts an attempt and tries
 * again, and disk full or no network shows a dialog whose positive button re-enters
 * resumeMigrationFlow. A SyncEnd event from the event bus skips the migration and closes the
 * fragment.
 */
package com.nhn.android.calendar.feature.mobile.migration.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.feature.mobile.migration.R
import com.nhn.android.calendar.feature.mobile.migration.logic.CategoryColorMigration
import com.nhn.android.calendar.feature.mobile.migration.logic.CategoryColorMigration.MigrationStatus.MIGRATION_FAILED
import com.nhn.android.calendar.feature.mobile.migration.logic.CategoryColorMigration.MigrationStatus.MIGRATION_FAILED_DISK_FULL
import com.nhn.android.calendar.feature.mobile.migration.logic.CategoryColorMigration.MigrationStatus.MIGRATION_START
import com.nhn.android.calendar.feature.mobile.migration.logic.CategoryColorMigration.MigrationStatus.MIGRATION_SUCCESS
import com.nhn.android.calendar.feature.mobile.migration.logic.MigrationViewModel
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.ui.dialog.AlertDialogFragment
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import com.nhn.android.calendar.work.mobile.sync.SyncManager
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Acts as the listener for its own alert dialogs, which report back through the request codes
 * below.
 */
@AndroidEntryPoint
class MigrationFragment :
    Hilt_MigrationFragment(),
    AlertDialogFragment.OnButtonClickListener {

    @Inject
    lateinit var categoryColorMigration: CategoryColorMigration

    /**
     * Scoped to the host activity, so its state, such as the attempt count, outlives this fragment
     * instance.
     */
    val viewModel: MigrationViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairing this with onDestroy rather than with view callbacks keeps SyncEnd delivered for
        // the fragment's whole lifetime.
        registerEventBus()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Back presses and outside touches cannot close the dialog, so only the flow's own dismiss
        // calls end it.
        isCancelable = false
        return inflater.inflate(R.layout.fragment_migration, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The flow starts every time the view is created, choosing its step from the current view
        // model state.
        resumeMigrationFlow()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    override fun onButtonPositive(requestCode: Int, tag: String?) {
        // Both error dialogs restart from step selection rather than retrying directly, so a state
        // that changed meanwhile is picked up; other request codes are ignored.
        when (requestCode) {
            REQUEST_CODE_NETWORK_ERROR,
            REQUEST_CODE_DISK_FULL,
                -> {
                resumeMigrationFlow()
            }
        }
    }

    override fun onButtonNeutral(requestCode: Int) {
        // Do nothing
    }

    override fun onButtonNegative(requestCode: Int) {
        // Do nothing
    }

    private fun resumeMigrationFlow() {
        // Order matters: a pending color migration is always handled before a full sync is
        // considered.
        when {
            isColorMigrationRequired() -> startMigrationThenSync()

            isFullSyncRequired() -> startFullSync()

            else -> dismissAllowingStateLoss()
        }
    }

    private fun isColorMigrationRequired(): Boolean {
        return viewModel.shouldShowMigration()
    }

    private fun startMigrationThenSync() {
        if (viewModel.shouldShowMigration()) {
            // startSync is passed as the success handler, so a sync starts only after
            // COLOR_MIGRATION_SUCCESS, not on failure or disk full.
            startMigration { startSync() }
        }
    }

    private fun isFullSyncRequired(): Boolean {
        return viewModel.isMigrationDataReady()
    }

    private fun startFullSync() {
        SyncManager.executeFullSyncWithNotification()
    }

    private fun startSync() {
        // After a successful migration, a full sync with notification runs if migration data is
        // ready; otherwise an ordinary sync runs.
        when {
            isFullSyncRequired() -> startFullSync()

            else -> SyncManager.executeSync()
        }
    }

    private fun registerEventBus() {
        EventBusProvider.register(this)
    }

    private fun unregisterEventBus() {
        EventBusProvider.unregister(this)
    }

    /**
     * Otto delivers this for any sync end, whichever path started the sync, so every sync ends the
     * dialog.
     */
    @Subscribe
    fun onSyncEnd(event: LegacyCalendarEvents.SyncEnd) {
        viewModel.skipMigration()
        dismissAllowingStateLoss()
    }

    private fun startMigration(onStatus: (MigrationStatus) -> Unit = ::ignoreStatus) {
        when {
            // The network check comes first, so when offline the migration is not called and the
            // user must confirm the dialog to retry.
            NetworkUtils.isNetworkNotConnected(context) -> showNetworkErrorDialog()

            viewModel.shouldShowMigration() -> {
                // 컬러 마이그레이션이 필요할 시에만 실행
                categoryColorMigration.startMigration { status ->
                    handleMigrationStatus(onStatus, status)
                }
            }

            // Retries used up: the flow goes on to the sync or closes the dialog.
            else -> resumeMigrationFlow()
        }
    }

    private fun showNetworkErrorDialog() {
        DialogFactory.ofFragment(this, REQUEST_CODE_NETWORK_ERROR)
            .createDialogBuilder()
            .setTitle(R.string.disconnect_network_title)
            .setMessage(R.string.disconnect_network_msg_migration)
            .setCancelable(false)
            .show()
    }

    private fun retryMigration(onStatus: (MigrationStatus) -> Unit) {
        // The count is raised before each new attempt, and onStatus is passed on so the success
        // handler survives retries.
        viewModel.incrementAttemptCount()
        startMigration(onStatus)
    }

    private fun showDiskFullDialog() {
        DialogFactory.ofFragment(this, REQUEST_CODE_DISK_FULL)
            .createDialogBuilder()
            .setMessage(R.string.error_temp_db_memory)
            .setCancelable(false)
            .show()
    }

    private fun ignoreStatus(migrationStatus: MigrationStatus) {
        // Do nothing
    }

    private fun handleMigrationStatus(
        onStatus: (MigrationStatus) -> Unit,
        status: CategoryColorMigration.MigrationStatus,
    ) {
        when (status) {
            MIGRATION_START -> viewModel.startMigrationIfFirstAttempt()

            MIGRATION_SUCCESS -> {
                viewModel.completeMigration()
                onStatus(MigrationStatus.COLOR_MIGRATION_SUCCESS)
            }
            // A plain failure retries at once with no dialog, going back through startMigration's
            // network and shouldShowMigration checks.
            MIGRATION_FAILED -> retryMigration(onStatus)

            // Disk full does not retry on its own; it waits for the dialog's positive button.
            MIGRATION_FAILED_DISK_FULL -> showDiskFullDialog()
        }
    }

    companion object {

        /**
         * Request codes tie each dialog to its branch in onButtonPositive.
         */
        const val REQUEST_CODE_NETWORK_ERROR = 1001

        const val REQUEST_CODE_DISK_FULL = 1002

        @JvmStatic
        fun show(fragmentManager: FragmentManager): MigrationFragment {
            return MigrationFragment()
                .also { migrationFragment ->
                    FragmentUtils.addDialogFragmentWithDefaultTag(
                        fragmentManager,
                        migrationFragment,
                    )
                }
        }
    }

    /**
     * Outcomes passed to onStatus, kept apart from CategoryColorMigration.MigrationStatus; only
     * success is reported.
     */
    enum class MigrationStatus {
        COLOR_MIGRATION_SUCCESS,
    }
}
