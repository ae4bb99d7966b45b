package com.nhn.android.calendar.feature.widget.logic.worker

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import java.util.concurrent.TimeUnit

/**
 * 위젯용 더미 워커를 아주 긴 지연으로 등록해 둔다.
 * 실행되면 자신을 다시 등록한다.
 */
class WidgetDummyWorker(
    context: Context,
    workerParameters: WorkerParameters,
) : Worker(context, workerParameters) {

    /**
     * Runs only after the ten-year delay and queues the same unique work again after itself.
     */
    override fun doWork(): Result {
        enqueue(applicationContext, ExistingWorkPolicy.APPEND)
        return Result.success()
    }

    companion object {

        /**
         * 10 * 365 = 3650 days, about ten years, so the request stays pending.
         */
        private const val DUMMY_INTERVAL_DAYS = 10 * 365L

        /**
         * 위젯 업데이트 알람을 해제한다.
         */
        @JvmStatic
        fun dequeueDummyWorker(context: Context) {
            // Uses the same unique name as enqueueDummyWorker. Both must stay identical for cancel
            // to find the work.
            WorkManager.getInstance(context)
                .cancelUniqueWork(WidgetDummyWorker::class.java.simpleName)
        }

        /**
         * 위젯 업데이트 알람을 등록한다.
         */
        @JvmStatic
        fun enqueueDummyWorker(context: Context) {
            enqueue(context, ExistingWorkPolicy.KEEP)
        }

        private fun enqueue(context: Context, policy: ExistingWorkPolicy) {
            val workRequest =
                OneTimeWorkRequest.Builder(WidgetDummyWorker::class.java)
                    .setInitialDelay(DUMMY_INTERVAL_DAYS, TimeUnit.DAYS)
                    .build()

            // KEEP leaves pending work under this name untouched, so repeated calls don't restart
            // the delay.
            WorkManager
                .getInstance(context)
                .enqueueUniqueWork(
                    WidgetDummyWorker::class.java.simpleName,
                    policy,
                    workRequest,
                )
        }
    }
}
