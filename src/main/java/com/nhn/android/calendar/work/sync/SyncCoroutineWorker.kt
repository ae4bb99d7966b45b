/*
 * Runs a calendar sync as a WorkManager coroutine job. doWork reads the work type from the input
 * data and returns failure if the type is missing, if the user is signed out, if a background sync
 * is requested while background sync is off, or if SyncSkipPolicy says to skip. Only after those
 * checks does it build SyncOptions from the input and run SyncRunnable on the IO dispatcher. The
 * open hooks let a subclass replace the sign-in, setting, reset and run steps.
 */
package com.nhn.android.calendar.work.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.nhn.android.calendar.CalendarApplication2
import com.nhn.android.calendar.common.auth.AuthManager
import com.nhn.android.calendar.db.bo.ExternalAccountBO
import com.nhn.android.calendar.sync.SyncManager
import com.nhn.android.calendar.sync.SyncOptions
import com.nhn.android.calendar.sync.SyncRunType
import com.nhn.android.calendar.sync.SyncRunnable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import refresh.RefreshEventSender
import timber.log.Timber
import work.WorkType
import workfactory.AppWorkerFactory

open class SyncCoroutineWorker(
    context: Context,
    params: WorkerParameters,
    private val refreshEventSender: RefreshEventSender,
    private val externalAccountBO: ExternalAccountBO,
) : CoroutineWorker(context, params) {

    companion object {

        private const val TAG = "SyncCoroutineWorker"
    }

    /**
     * WorkManager's default factory only calls a (Context, WorkerParameters) constructor, so this
     * factory supplies the two injected dependencies the worker also needs.
     */
    class SyncWorkerFactory @Inject constructor(
        private val refreshEventSender: RefreshEventSender,
        private val externalAccountBO: ExternalAccountBO,
    ) : AppWorkerFactory {

        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker =
            SyncCoroutineWorker(
                appContext,
                params,
                refreshEventSender,
                externalAccountBO,
            )
    }

    /**
     * The input must hold an array of Long ids under key_external_account_ids. A missing key or a
     * differently typed array makes the casts throw, and a null result from g makes the !! throw.
     * The notification flag defaults to false when it is absent.
     */
    private fun buildSyncOptions(syncWorkType: WorkType): SyncOptions {
        val syncRunType = SyncRunType.fromName(
            inputData.getString("key_sync_run_type")
        )
        val useNotification = inputData.getBoolean("key_sync_use_notification", false)

        val spaceIds = inputData.keyValueMap["key_external_account_ids"]
            .let { it as Array<*> }
            .map { externalAccountBO.b(it as Long) }
            .toList()
        val accounts = externalAccountBO.g(spaceIds)!!
        return SyncOptions(
            workType = syncWorkType,
            runType = syncRunType,
            accounts = accounts,
            useNotification = useNotification,
        )
    }

    /**
     * [SyncOptions]를 로깅한다.
     */
    fun logSyncOptions(syncOptions: SyncOptions) {
        val workType = syncOptions.workType.workName
        val syncRunType = syncOptions.runType.typeName
        val useNotification = syncOptions.useNotification
        val externalAccounts = syncOptions.accounts.map { it.account.name }
        Timber.d(
            "Sync is running... " +
                    "\nworkType = $workType" +
                    "\nsyncRunType = $syncRunType" +
                    "\nuseNotification = $useNotification" +
                    "\nexternalAccounts = $externalAccounts" +
                    "\n"
        )
    }

    private fun shouldSkipSync(workType: WorkType): Boolean {
        return SyncSkipPolicy.shouldSkip(workType)
    }

    open fun resetSyncState() {
        SyncManager.reset()
    }

    open fun runSync(syncOptions: SyncOptions) {
        logSyncOptions(syncOptions)
        SyncRunnable(syncOptions).run()
    }

    /**
     * 현재 실행하려는 [WorkType]을 반환한다.
     */
    fun getWorkType(): WorkType? {
        val workTypeName = inputData.getString("key_work_type")
        return WorkType.fromName(workTypeName)
    }

    open fun isNotSignedIn(): Boolean {
        return AuthManager.getInstance().isSignedIn().not()
    }

    open fun isBackgroundSyncDisabled(): Boolean {
        return CalendarApplication2.getInstance().isBackgroundSyncOff()
    }

    /**
     * Each gate returns failure rather than retry, so a rejected run is not rescheduled by this
     * worker.
     */
    override suspend fun doWork(): Result {
        val workType = getWorkType()
            ?: return Result.failure()

        if (isNotSignedIn()) {
            return Result.failure()
        }

        if (workType == WorkType.BACKGROUND_SYNC && isBackgroundSyncDisabled()) {
            return Result.failure()
        }

        if (shouldSkipSync(workType)) {
            // Only a skipped background sync resets SyncManager's state. Skipped runs of any other
            // type leave that state unchanged.
            if (workType == WorkType.BACKGROUND_SYNC) {
                resetSyncState()
            }
            return Result.failure()
        }

        // runSync is an ordinary call, so withContext moves it onto the IO dispatcher. doWork
        // waits for it there, so the finish check below sees the result of this run.
        withContext(Dispatchers.IO) {
            runSync(buildSyncOptions(workType))
        }
        // The refresh event is sent only when SyncManager reports that the server sync has
        // finished. Success is returned in either case.
        if (SyncManager.isServerSyncFinished()) {
            Timber.tag(TAG).a("Server sync is ended. Start wear sync")

            refreshEventSender.send()
        }

        return Result.success()
    }
}
