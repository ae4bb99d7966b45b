package com.nhn.android.calendar

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.futures.SettableFuture
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/** The job last enqueued under [uniqueWorkName], as WorkManager stores it (its database answers off the main thread only). */
fun Context.lastEnqueuedWork(uniqueWorkName: String): WorkSpec = Executors.newSingleThreadExecutor().submit<WorkSpec> {
    val database = WorkManagerImpl.getInstance(this).workDatabase
    database.runInTransaction<WorkSpec> {
        val dao = database.workSpecDao()
        dao.getWorkSpec(dao.getWorkSpecIdAndStatesForName(uniqueWorkName).last().id)!!
    }
}.get()

/** The job last enqueued under [uniqueWorkName], with WorkManager's own run of it cancelled: the test runs it alone. */
fun Context.takeEnqueuedWork(uniqueWorkName: String): WorkSpec = lastEnqueuedWork(uniqueWorkName).also {
    WorkManagerImpl.getInstance(this).cancelWorkById(UUID.fromString(it.id)).result.get()
}

/** The parameters WorkManager hands a worker for [input], from WorkManager's configuration. */
fun Context.workerParameters(input: Data, id: UUID = UUID.randomUUID()): WorkerParameters {
    val workManager = WorkManagerImpl.getInstance(this)
    val configuration = workManager.configuration
    return WorkerParameters(
        id, input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
        configuration.executor, Dispatchers.Default, workManager.workTaskExecutor, configuration.workerFactory,
        ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        ForegroundUpdater { _, _, _ -> error("no foreground") },
    )
}

/** The worker [workerClassName] with [input], built as WorkManager would by the app's own worker factory from WorkManager's configuration. */
fun Context.buildWorker(workerClassName: String, input: Data, id: UUID = UUID.randomUUID()): CoroutineWorker =
    WorkManagerImpl.getInstance(this).configuration.workerFactory
        .createWorkerWithDefaultFallback(this, workerClassName, workerParameters(input, id)) as CoroutineWorker

/** Runs the worker [workerClassName] with [input] as WorkManager would, built by the app's own worker factory. */
fun Context.runWorker(workerClassName: String, input: Data, id: UUID = UUID.randomUUID()): ListenableWorker.Result =
    buildWorker(workerClassName, input, id).let { worker -> runBlocking { worker.doWork() } }

/** Runs [work] as WorkManager would, built by the app's own worker factory. */
fun Context.runWork(work: WorkSpec, id: UUID = UUID.randomUUID()): ListenableWorker.Result = runWorker(work.workerClassName, work.input, id)
