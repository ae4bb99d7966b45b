/*
 * Logs row counts for a fixed set of tables and a snapshot of storage around the user database, as
 * a one-time background job. doWork returns success at once when the remote config flag is off.
 * Otherwise it runs on the IO dispatcher and logs buildTableCountLog, then buildStorageReport, at
 * info level. Counts and sizes that cannot be read are logged as -1 instead of failing the job.
 * enqueue submits an unconstrained request under the NUMERIC_TABLE_COUNT_LOG unique name through
 * WorkDispatcher.
 */
package com.nhn.android.calendar.work.mobile.error.logging

import android.content.Context
import android.os.StatFs
import android.os.storage.StorageManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.database.di.UserDb
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import com.nhn.android.calendar.work.common.model.WorkUniqueType
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber
import kotlin.jvm.JvmStatic

/**
 * 지정된 테이블의 total count log와 단말 용량 스냅샷을 출력하는 worker.
 */
class NumericTableCountLogWorker(
    context: Context,
    workerParams: WorkerParameters,
    @UserDb private val appDatabase: AppDatabase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        if (!MobileRemoteConfig.isNumericTableCountLoggingEnabled) {
            return Result.success()
        }
        return withContext(ioDispatcher) {
            try {
                Timber.i(buildTableCountLog(appDatabase))
                Timber.i(buildStorageReport())
                Result.success()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "$LOG_TAG worker failed")
                Result.failure()
            }
        }
    }

    /**
     * Gathers three figures, each -1 when unknown: the database file length, the available bytes
     * on the file system holding it, and the bytes StorageManager reports as allocatable on that
     * volume.
     */
    private fun buildStorageReport(): String {
        val dbFile = appDatabase.database?.path?.let { File(it) }
        // A null database or path gives no file, so the size becomes -1 and isFeasible later
        // reports false.
        val dbSize = dbFile?.length() ?: -1L
        val freeBytes = try {
            StatFs(dbFile?.parent).availableBytes
        } catch (e: Exception) {
            -1L
        }
        // Stays -1 when there is no file or when any StorageManager call throws, because the catch
        // leaves it untouched.
        var allocatable = -1L
        if (dbFile != null) {
            try {
                val storageManager = applicationContext.getSystemService(StorageManager::class.java)
                val uuid = storageManager!!.getUuidForPath(dbFile)
                allocatable = storageManager.getAllocatableBytes(uuid)
            } catch (e: Exception) {
            }
        }
        return buildStorageLog(dbSize, freeBytes, allocatable)
    }

    class Factory @Inject constructor(
        @UserDb private val appDatabase: AppDatabase,
        @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return NumericTableCountLogWorker(appContext, params, appDatabase, ioDispatcher)
        }
    }

    companion object {
        private fun createWorkRequest(): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<NumericTableCountLogWorker>().build()
        }

        @JvmStatic
        fun enqueue(context: Context) {
            WorkDispatcher.enqueueKeep(
                context = context,
                uniqueWorkName = WorkUniqueType.NUMERIC_TABLE_COUNT_LOG.workName,
                request = createWorkRequest(),
            )
        }
    }
}
