/*
 * Runs as a WorkManager job that registers or unregisters this device's FCM token, picked by an
 * action name in the input data. doWork sends control to register or unregister. Both read and
 * write FcmPreferences and run blocking Firebase calls on the injected IO dispatcher. Errors pass
 * through resultForError, which retries up to a cap and then gives up.
 */
package com.nhn.android.calendar.work.mobile.fcm

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.google.firebase.iid.FirebaseInstanceId
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences
import com.nhn.android.calendar.work.common.di.ChildWorkerFactory
import com.nhn.android.calendar.work.mobile.sync.Synchronizer
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class FcmTokenWorker(
    context: Context,
    params: WorkerParameters,
    private val fcmPreferences: FcmPreferences,
    private val synchronizer: Synchronizer,
    private val ioDispatcher: CoroutineDispatcher,
) : CoroutineWorker(context, params) {

    /**
     * Any exception from register or unregister, whether from Firebase or preferences, reaches the
     * Throwable catch and counts toward the retry cap.
     */
    override suspend fun doWork(): Result {
        val action = FcmTokenAction.fromName(inputData.getString(TOKEN_ACTION_KEY))

        return try {
            when (action) {
                FcmTokenAction.REGISTER -> register()
                FcmTokenAction.UNREGISTER -> unregister()
                null -> {
                    Timber.tag("FcmToken").e("FCM 토큰 작업 종류가 없다. inputData=${inputData.keyValueMap}")
                    // 누가 작업을 잘못 enqueue 한 상황이라 재시도해도 달라지지 않는다.
                    Result.failure()
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so a stopped worker ends as cancelled rather than as a
            // retry or failure.
            throw e
        } catch (t: Throwable) {
            resultForError(t, "FCM 토큰 ${action} 실패")
        }
    }

    private suspend fun register(): Result {
        val loginId = LoginSupport.userIdOrNull
        val loggedIn = LoginSupport.isLoggedIn()
        if (!loggedIn || loginId == null) {
            // 로그인 상태가 아니면 할 일이 없다.
            return Result.success()
        }

        val tokenTaskOwnedByUser = fcmPreferences.isTokenOwnedBy(loginId)
        // If the stored token belongs to another user, it is deleted first so Firebase issues a
        // new one for this user.
        val token = withContext(ioDispatcher) {
            if (!tokenTaskOwnedByUser) {
                // 이 사용자의 토큰 작업이 아니면 옛날 토큰을 먼저 지운 뒤 새로 받는다.
                deleteToken()
            }
            FirebaseInstanceId.getInstance().getToken(AppConfig.fcmSenderId, "FCM")
        }

        if (token.isNullOrBlank()) {
            return resultForError(null, "FCM 토큰 발급 결과가 비어 있다")
        }

        // 토큰을 받는 사이에 로그아웃했거나 사용자가 바뀌었으면 저장하지 않는다.
        currentCoroutineContext().ensureActive()
        if (!LoginSupport.isLoggedIn() || LoginSupport.userIdOrNull != loginId) {
            return Result.success()
        }

        if (!fcmPreferences.saveToken(token, loginId)) {
            return resultForError(null, "FCM 토큰 저장 실패")
        }
        if (!fcmPreferences.isSyncPending()) {
            return Result.success()
        }

        // The pending flag is cleared only after cancelAll returns. If cancelAll throws, the flag
        // stays set and a later run tries again.
        return try {
            synchronizer.cancelAll()
            fcmPreferences.clearSyncPending()
            Result.success()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            resultForError(t, "FCM 토큰 갱신 후 동기화 요청 실패")
        }
    }

    private fun resultForError(t: Throwable?, msg: String): Result {
        // runAttemptCount starts at 0, so with MAX_RETRIES 5, attempts 0 to 4 retry (logged 1/5 to
        // 5/5) and the sixth attempt fails.
        return if (runAttemptCount < MAX_RETRIES) {
            Timber.tag("FcmToken").w(t, "$msg. 재시도 ${runAttemptCount + 1}/$MAX_RETRIES")
            Result.retry()
        } else {
            // 재시도 상한에 도달하면 다음 트리거를 기다린다.
            Timber.tag("FcmToken").e(t, "$msg. 재시도 상한 도달, 다음 트리거를 기다린다")
            Result.failure()
        }
    }

    private suspend fun unregister(): Result {
        // The local token is cleared before the Firebase token is deleted. If clearing fails,
        // nothing is deleted and the retry path runs.
        val cleared = fcmPreferences.clearToken()
        if (!cleared) {
            return resultForError(null, "FCM 토큰 비우기 실패")
        }
        withContext(ioDispatcher) {
            deleteToken()
        }
        return Result.success()
    }

    private fun deleteToken() {
        FirebaseInstanceId.getInstance().deleteToken(AppConfig.fcmSenderId, "FCM")
    }

    class Factory @Inject constructor(
        private val fcmPreferences: FcmPreferences,
        private val synchronizer: Synchronizer,
        @IoDispatcher
        private val ioDispatcher: CoroutineDispatcher,
    ) : ChildWorkerFactory {

        /**
         * A new worker is built for every run. The factory only holds the shared dependencies.
         */
        override fun createWorker(appContext: Context, params: WorkerParameters): ListenableWorker {
            return FcmTokenWorker(
                context = appContext,
                params = params,
                fcmPreferences = fcmPreferences,
                synchronizer = synchronizer,
                ioDispatcher = ioDispatcher,
            )
        }
    }

    companion object {
        /**
         * Callers put the action name under this key. When fromName returns null for the value,
         * the run fails without retry.
         */
        const val TOKEN_ACTION_KEY = "fcm_token_action"

        private const val MAX_RETRIES = 5
    }
}
