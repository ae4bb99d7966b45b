/*
 * Launches a caller-built Intent unchanged and turns the returned result code and extras into a
 * Success or Cancel result. RESULT_OK reads the registered event count and the anchor date. Any
 * other code, RESULT_CANCELED included, reads only the cancel reason.
 */
package com.nhn.android.calendar.core.mobile.navigation.contract

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.nhn.android.calendar.core.common.support.extension.getSerializableExtraCompat

import java.time.LocalDate

class AIScheduleWriteContract : ActivityResultContract<Intent, AIScheduleWriteContract.Result>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Result {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                // Null only when no intent came back; if the intent lacks the extra, the count is
                // 0, not null.
                val eventCount = intent?.getIntExtra(EXTRA_REGISTERED_EVENT_COUNT, 0)
                val anchorDate = intent?.getSerializableExtraCompat(EXTRA_ANCHOR_TARGET_DATE, LocalDate::class.java)

                Result.Success(registeredEventCount = eventCount, anchorTargetDate = anchorDate)
            }

            else -> {
                // A null result intent gives Cancel with a null reason.
                val reason = intent?.getStringExtra(EXTRA_CANCEL_REASON)
                Result.Cancel(reason)
            }
        }
    }

    sealed interface Result {

        data class Success(
            val registeredEventCount: Int?,
            val anchorTargetDate: LocalDate?,
        ) : Result

        data class Cancel(val reason: String? = null) : Result
    }
    companion object {
        /**
         * The launched screen must put its result extras under these keys, or parseResult falls
         * back to 0 or null.
         */
        const val EXTRA_ANCHOR_TARGET_DATE = "anchorTargetDate"
        const val EXTRA_REGISTERED_EVENT_COUNT = "registeredEventCount"
        const val EXTRA_CANCEL_REASON = "cancelReason"
    }
}
