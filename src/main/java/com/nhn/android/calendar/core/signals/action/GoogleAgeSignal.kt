/*
 * Asks the Play age signals API for the user's age-signal status and passes some results to
 * AgeSignalAction, which opens the blocking alert. send reads a remote config string and picks
 * either the real manager or a FakeAgeSignalsManager preloaded with canned results. Both paths run
 * requestAccess, then the access listener. Only when the access status is 1 do they go on to
 * checkAgeSignals and the result listener. Both API calls share one failure listener that only
 * logs. After clear, requestAccess returns without calling the API.
 */
package com.nhn.android.calendar.core.signals.action

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.agesignals.AgeSignalsAccessRequest
import com.google.android.play.agesignals.AgeSignalsAccessResult
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsManager
import com.google.android.play.agesignals.AgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsRequest
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import com.nhn.android.calendar.core.config.remote.CommonRemoteConfig
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Date
import timber.log.Timber

internal class GoogleAgeSignal(applicationContext: Context, activity: Activity, private val action: AgeSignalAction) :
    AgeSignal {

    private val activityRef = WeakReference(activity)

    /**
     * This manager is created when the object is constructed, even when the config sends send to
     * the fake path, where it is never used.
     */
    private val manager: AgeSignalsManager = AgeSignalsManagerFactory.create(applicationContext)

    /**
     * Only change status 3 (which calls notifyDenied) and change status 2 (which calls
     * notifyPending) start the alert. Any other value is only logged. Exceptions thrown by the
     * result accessor or by the action are caught and logged.
     */
    private val onSuccessListener = OnSuccessListener<AgeSignalsResult> { result ->
        runCatching {
            val significantChangeStatus = result.significantChangeStatus()
            Timber.d("significantChangeStatus = $significantChangeStatus")
            when (significantChangeStatus) {
                3 -> action.notifyDenied()
                2 -> action.notifyPending()
                else -> Timber.d("no target status")
            }
        }.onFailure {
            Timber.e(it, "GoogleAgeSignal 성공 응답 확인 에러")
        }
    }

    private val onFailureListener = OnFailureListener { exception ->
        val errorCode = (exception as? AgeSignalsException)?.errorCode
        Timber.e(exception, "GoogleAgeSignal api 에러 (errorCode=$errorCode)")
    }

    /**
     * The manager is passed in so that the follow-up checkAgeSignals goes to the same manager that
     * answered the access request. With the fake, that is the manager preloaded in
     * runFakeScenario.
     */
    private fun createAccessListener(manager: AgeSignalsManager) =
        OnSuccessListener<AgeSignalsAccessResult> { result ->
            runCatching {
                val ageSignalsStatus = result.ageSignalsStatus()
                Timber.d("ageSignalsStatus = $ageSignalsStatus")
                when (ageSignalsStatus) {
                    // Only access status 1 leads to the age-signal check. Status 3 shows the alert
                    // with "unknown", and any other value is only logged.
                    1 -> checkAgeSignals(manager)
                    3 -> action.notifyUnknown()
                    else -> Timber.d("age signals not shared")
                }
            }.onFailure {
                Timber.e(it, "GoogleAgeSignal 공유 상태 확인 에러")
            }
        }

    private fun checkAgeSignals(manager: AgeSignalsManager) {
        val request = AgeSignalsRequest.builder().build()
        manager.checkAgeSignals(request)
            .addOnSuccessListener(onSuccessListener)
            .addOnFailureListener(onFailureListener)
    }

    /**
     * Builds a fixed result for ages 13 to 17. The only field that varies is the change status,
     * which is the value the result listener branches on.
     */
    private fun buildFakeResult(status: Int): AgeSignalsResult {
        val approvalDate = LocalDate.of(2025, 2, 1).atStartOfDay(ZoneOffset.UTC).toInstant().let {
            Date.from(it)
        }

        return AgeSignalsResult.builder()
            .setSignificantChangeStatus(status)
            .setAgeLower(13)
            .setAgeUpper(17)
            .setSignificantChangeApprovalDate(approvalDate)
            .setInstallId("fake_install_id")
            .build()
    }

    private fun runFakeScenario(status: String) {
        val fakeManager = FakeAgeSignalsManager()

        // Example: "denied" sets access status 1 here and, below, a result with change status 3,
        // so the flow ends in notifyDenied. "supervised" gets change status 1, which is only
        // logged. An unrecognised value returns before any request is made.
        val ageSignalsAccessResult = when (status) {
            "adult" -> {
                AgeSignalsAccessResult.builder()
                    .setAgeSignalsStatus(1)
            }

            "denied",
            "pending",
            "supervised" -> {
                AgeSignalsAccessResult.builder()
                    .setAgeSignalsStatus(1)
            }

            "not_shared" -> {
                AgeSignalsAccessResult.builder()
                    .setAgeSignalsStatus(2)
            }

            "unknown" -> {
                AgeSignalsAccessResult.builder()
                    .setAgeSignalsStatus(3)
            }

            else -> return
        }.build().also(fakeManager::setNextAgeSignalsAccessResult)


        // "not_shared" and "unknown" get no preloaded result, because their access status never
        // reaches checkAgeSignals. "adult" sets only a lower age of 18.
        val ageSignalsResult = when (status) {
            "denied" -> buildFakeResult(3)
            "pending" -> buildFakeResult(2)
            "supervised" -> buildFakeResult(1)
            "adult" -> AgeSignalsResult.builder().setAgeLower(18).build()
            else -> null
        }

        if (ageSignalsResult != null) {
            fakeManager.setNextAgeSignalsResult(ageSignalsResult)
        }

        requestAccess(fakeManager)
    }

    private fun requestAccess(manager: AgeSignalsManager) {
        // If the activity has been garbage-collected or clear has already run, no request is sent
        // and no listener runs.
        val activity = activityRef.get() ?: return
        val request = AgeSignalsAccessRequest.builder()
            .setActivity(activity)
            .build()

        manager.requestAgeSignalsAccess(request)
            .addOnSuccessListener(createAccessListener(manager))
            .addOnFailureListener(onFailureListener)
    }

    override fun send() {
        // Any value other than "real" goes to runFakeScenario, including values that
        // runFakeScenario does not recognise.
        when (val status = CommonRemoteConfig.getGoogleAgeSignalConfig()) {
            //"real" -> 실제 구글 서버 통신
            "real" -> requestAccess(manager)

            //"other" -> 구글 더미 데이터 사용
            else -> runFakeScenario(status)
        }
    }

    override fun clear() {
        activityRef.clear()
        // Clearing the action as well means listeners on a task started before clear can no longer
        // open the alert.
        action.clear()
    }

    companion object {
        const val GOOGLE_PLAY_PACKAGE = "com.android.vending"
    }
}
