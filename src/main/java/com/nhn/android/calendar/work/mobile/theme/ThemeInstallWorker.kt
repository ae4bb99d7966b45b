/*
 * Downloads and installs one theme as a WorkManager coroutine job. It reads a theme id and install
 * type from the input data, picks the home or widget download flow from ThemeDownloader, and
 * copies each intermediate state into WorkManager progress data. Only the terminal Installed or
 * Failed state is kept. Once the flow completes, that state becomes success, or failure carrying
 * an error type and message. Factory builds the worker with the injected downloader when a
 * ChildWorkerFactory is asked for one.
 */
package com.nhn.android.calendar.work.mobile.theme

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.nhn.android.calendar.core.mobile.domain.theme.exception.ThemeException
import com.nhn.android.calendar.core.mobile.theme.ThemeDownloader
import com.nhn.android.calendar.core.mobile.theme.exception.InsufficientStorageException
import com.nhn.android.calendar.core.mobile.theme.model.ThemeInstallState
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import javax.inject.Inject
import timber.log.Timber

// 테마 다운로드 및 설치
class ThemeInstallWorker(
    context: Context,
    params: WorkerParameters,
    private val themeDownloader: ThemeDownloader,
) : CoroutineWorker(context, params) {

    /**
     * Shared keys and values for the input data, the progress data and the failure output;
     * observers read PHASE_KEY and PROGRESS_KEY while the work runs, and ERROR_TYPE_KEY and
     * ERROR_KEY after it fails.
     */
    companion object {
        const val THEME_ID_KEY = "theme_id"
        const val TYPE_KEY = "type"
        const val PHASE_KEY = "phase"
        const val PROGRESS_KEY = "progress"
        const val ERROR_KEY = "error"
        const val ERROR_TYPE_KEY = "error_type"
        const val NETWORK_ERROR_TYPE = "network"
        const val STORAGE_ERROR_TYPE = "storage"
        const val EXPIRED_ERROR_TYPE = "expired"
        const val UNKNOWN_ERROR_TYPE = "unknown"

        const val DOWNLOADING_PHASE = "downloading"
        const val VERIFYING_PHASE = "verifying"
        const val INSTALLING_PHASE = "installing"
    }

    /**
     * Each progress update replaces the whole progress Data, so the verifying and installing
     * phases report 0f instead of keeping the last download value.
     */
    private fun buildData(
        phase: String,
        progress: Float = 0f,
    ): Data = workDataOf(
        PHASE_KEY to phase,
        PROGRESS_KEY to progress,
    )

    /**
     * A missing theme id, or a type that fromValue does not recognise, fails at once with no error
     * data and never calls the downloader.
     */
    override suspend fun doWork(): Result {
        val themeId = inputData.getString(THEME_ID_KEY) ?: return Result.failure()
        val type = ThemeInstallType.fromValue(inputData.getString(TYPE_KEY)) ?: return Result.failure()

        val flow = when (type) {
            ThemeInstallType.HOME -> themeDownloader.download(themeId)
            ThemeInstallType.WIDGET -> themeDownloader.downloadWidget(themeId)
        }
        // 마지막 완료/실패 상태만 기억한다
        var result: ThemeInstallState? = null
        // collect suspends until the downloader flow completes; Installed and Failed only
        // overwrite result, so if several terminal states arrive, the last one decides the
        // outcome.
        flow.collect { installState ->
            when (installState) {
                is ThemeInstallState.Downloading -> {
                    // Downloading forwards its own progress value, so Downloading with 0.5
                    // publishes phase "downloading" and progress 0.5.
                    setProgress(
                        buildData(
                            phase = DOWNLOADING_PHASE,
                            progress = installState.progress,
                        ),
                    )
                }

                ThemeInstallState.Verifying -> setProgress(
                    buildData(
                        phase = VERIFYING_PHASE,
                    ),
                )

                ThemeInstallState.Installing -> setProgress(
                    buildData(
                        phase = INSTALLING_PHASE,
                    ),
                )

                is ThemeInstallState.Installed -> result = installState
                is ThemeInstallState.Failed -> result = installState
            }
        }

        // If the flow ends without emitting Installed or Failed, result stays null and the else
        // branch returns a failure with no error data.
        return when (val finalState = result) {
            is ThemeInstallState.Installed -> Result.success()
            is ThemeInstallState.Failed -> finalState.cause.toFailureResult()
            else -> Result.failure()
        }
    }

    /**
     * Logs the cause, then maps it to an error type by checking its class in order; any other
     * throwable becomes "unknown", and the message is stored even when it is null.
     */
    private fun Throwable.toFailureResult(): Result {
        Timber.w(this, "테마 설치 실패")

        val errorData = when (this) {
            is ThemeException.NetworkException ->
                workDataOf(ERROR_TYPE_KEY to NETWORK_ERROR_TYPE, ERROR_KEY to message)

            is InsufficientStorageException ->
                workDataOf(ERROR_TYPE_KEY to STORAGE_ERROR_TYPE, ERROR_KEY to message)

            is ThemeException.ExpiredException ->
                workDataOf(ERROR_TYPE_KEY to EXPIRED_ERROR_TYPE, ERROR_KEY to message)

            else ->
                workDataOf(ERROR_TYPE_KEY to UNKNOWN_ERROR_TYPE, ERROR_KEY to message)
        }
        return Result.failure(errorData)
    }

    /**
     * Keeps the injected ThemeDownloader and hands it to each worker it creates, since WorkManager
     * itself supplies only the context and parameters.
     */
    class Factory @Inject constructor(
        private val themeDownloader: ThemeDownloader,
    ) : ChildWorkerFactory {
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return ThemeInstallWorker(
                context = appContext,
                params = params,
                themeDownloader = themeDownloader,
            )
        }
    }
}
