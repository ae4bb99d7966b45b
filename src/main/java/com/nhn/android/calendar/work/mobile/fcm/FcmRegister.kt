/*
 * Schedules FCM token registration and unregistration as background work that needs a network.
 * registerToken records the attempt time and then enqueues a REGISTER request. registerIfStale
 * reads that time and skips when the last attempt is less than a day old. unregisterToken clears
 * the stored token synchronously before it enqueues UNREGISTER. Every request goes through
 * enqueueReplace under one unique work name.
 */
package com.nhn.android.calendar.work.mobile.fcm

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf

import com.nhn.android.calendar.core.mobile.datastore.FcmPreferences
import com.nhn.android.calendar.work.common.WorkDispatcher
import com.nhn.android.calendar.work.common.model.WorkUniqueType

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

/** A registration attempted less than this long ago is not repeated by registerIfStale. */
private val REGISTER_THROTTLE_MILLIS = TimeUnit.DAYS.toMillis(1)

/** First retry delay of a failed token registration; it grows linearly with each retry. */
private const val BACKOFF_DELAY_MILLIS = 30_000L

/**
 * FCM 토큰 등록/해제 enqueue 진입점.
 */
@Singleton
class FcmRegister @Inject constructor(
    @ApplicationContext private val context: Context,
    private val fcmPreferences: FcmPreferences,
) {

    fun registerToken() {
        // The attempt time is saved before enqueueing, so registerIfStale throttles even if the
        // work has not run yet or later fails.
        fcmPreferences.setLastCheckAttemptAt(System.currentTimeMillis())
        enqueue(FcmTokenAction.REGISTER)
    }

    /** throttle — 마지막 시도 기록이 기준 시간 이내이면 무동작. 나머지는 항상 등록. */
    fun registerIfStale() {
        val now = System.currentTimeMillis()
        val elapsed = now - fcmPreferences.getLastCheckAttemptAt()
        // For example, an attempt 2 hours ago gives elapsed 7,200,000, which is below 86,400,000,
        // so the call returns early. A stored time ahead of the clock gives a negative elapsed
        // value, which falls outside the range, so registration goes ahead.
        val isWithinWindow = elapsed in 0..<REGISTER_THROTTLE_MILLIS
        if (isWithinWindow) return
        registerToken()
    }

    fun unregisterToken() {
        // 동기 clear
        if (fcmPreferences.clearToken().not()) {
            Timber.tag("FcmToken")
                .w("로그아웃 즉시 토큰 비우기 실패. 워커가 다시 시도할 때까지 이전 토큰이 헤더로 전송된다")
        }
        enqueue(FcmTokenAction.UNREGISTER)
    }

    private fun enqueue(action: FcmTokenAction) {
        WorkDispatcher.enqueueReplace(
            context = context,
            uniqueWorkName = WorkUniqueType.FCM_TOKEN.workName,
            request = buildWorkRequest(action),
        )
    }

    /**
     * The action is passed as its enum name under INPUT_ACTION, and fromName can map it back. The
     * work runs only while a network is connected.
     */
    private fun buildWorkRequest(action: FcmTokenAction): OneTimeWorkRequest {
        return OneTimeWorkRequestBuilder<FcmTokenWorker>()
            .setInputData(
                workDataOf(FcmTokenAction.INPUT_ACTION to action.name),
            )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build(),
            )
            .setBackoffCriteria(BackoffPolicy.LINEAR, BACKOFF_DELAY_MILLIS, TimeUnit.MILLISECONDS)
            .build()
    }
}
