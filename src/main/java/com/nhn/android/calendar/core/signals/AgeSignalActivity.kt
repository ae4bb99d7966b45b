/*
 * Shows an alert that cannot be cancelled, over a fully dimmed window, and ends the whole app
 * process once the user confirms it. Callers use start, which puts the age-signal status into the
 * intent extra; onCreate reads it back only for logging.
 */
package com.nhn.android.calendar.core.signals

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.nhn.android.calendar.legacy.ui.base.BaseActivity
import kotlin.system.exitProcess
import timber.log.Timber

class AgeSignalActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to "unknown". The status only goes into the logs, so the
        // dialog text is the same for every status.
        val status = intent.getStringExtra(EXTRA_AGE_SIGNAL_STATUS) ?: "unknown"
        Timber.d("SB2420 텍사스 주 앱스토어 책임법 얼럿 화면 노출 (상태: $status)")

        val dialog = AlertDialog.Builder(this)
            .setTitle(R.string.age_verification_popup_title)
            .setMessage(R.string.age_verification_popup_body)
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                Timber.d("SB2420 텍사스 주 앱스토어 책임법 얼럿 확인 버튼 클릭 (상태: $status)")
                dialog.dismiss()
                // finishAffinity closes this activity and every activity below it in the same task
                // before exitProcess(0) ends the process, so the user cannot go back to any app
                // screen.
                finishAffinity()
                exitProcess(0)
            }
            .create()
            .apply {
                window?.apply {
                    addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                    // A dim amount of 1 makes the area behind the dialog fully opaque, which hides
                    // the screen that was under it.
                    setDimAmount(1f)
                }
            }
            .apply {
                // With cancelable set to false, the back button and taps outside the dialog do not
                // dismiss it, so the confirm button is the only way out.
                setCancelable(false)
            }
        dialog.show()
    }

    companion object {
        private const val EXTRA_AGE_SIGNAL_STATUS = "extra_age_signal_status"

        fun start(context: Context, status: String) {
            val intent = Intent(context, AgeSignalActivity::class.java).apply {
                putExtra(EXTRA_AGE_SIGNAL_STATUS, status)
                // NO_HISTORY keeps this activity off the back stack once the user leaves it.
                // CLEAR_TOP with SINGLE_TOP reuses an instance already running in the task instead
                // of stacking a second one. A reused instance gets the new intent without running
                // onCreate, so its new status is not logged.
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY
                        or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                )
            }
            context.startActivity(intent)
        }
    }
}
