/*
 * Shows a push as a popup. When the setting allows it, an awake screen gets a custom toast and a
 * sleeping screen gets a dialog activity, which is started with the push fields as extras. The
 * FcmChecker supplies the setting, and the Context is used for inflation, system services and
 * starting the activity.
 */
package com.nhn.android.calendar.fcm

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.nhn.android.calendar.R
import com.nhn.android.calendar.support.util.UiUtils
import com.nhn.android.calendar.ui.notification.NotificationDialogActivity
import com.nhn.android.calendar.ui.notification.model.NotificationType

class FcmPopup(private val context: Context, private val checker: FcmChecker) {

    fun show(data: FcmData) {
        // isPopupAllowed returns true when the popup option is off, so this returns early exactly
        // when popups are disabled.
        if (isPopupAllowed()) return

        if (isScreenOn(context)) {
            showCustomToast(context, data.title, data.displayDate)
        } else {
            showDialog(context, data)
        }
    }

    fun showDialog(context: Context, data: FcmData) {
        // NEW_TASK is added because the Context may not be an Activity; CLEAR_TOP with SINGLE_TOP
        // reuses an existing dialog on top rather than stacking another.
        val intent = Intent(context, NotificationDialogActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            putExtra("alarmType", NotificationType.NPUSH.getValue())

            putExtra("alarmKey", data.scheduleId)
            putExtra("alarmTicker", data.title)
            putExtra("alarmDate", data.displayDate)

            putExtra("alarmExceptionDate", data.exceptionDate)
            putExtra("alarmSelectedDate", data.selectedDate)

            // The type is passed as the value of getType(), not as the enum itself.
            putExtra("alarmPushType", data.pushNotiType.getType())
        }
        context.startActivity(intent)
    }

    private fun showCustomToast(context: Context, title: String?, displayDate: String?) {
        val toastView = LayoutInflater.from(context).inflate(R.layout.notification_toast_view, null)

        val contentView = toastView.findViewById<TextView>(R.id.content)
        contentView.text = title

        val timeView = toastView.findViewById<TextView>(R.id.time)
        timeView.text = displayDate

        val placeView = toastView.findViewById<TextView>(R.id.place)
        placeView.visibility = View.GONE

        // Inflation happens on the caller's thread; only showing the toast is posted to the UI
        // thread.
        UiUtils.runOnUiThread { showToast(context, toastView) }
    }

    private fun showToast(context: Context, view: View) {
        val toast = Toast(context.applicationContext)
        toast.view = view
        toast.duration = Toast.LENGTH_LONG
        toast.show()
    }

    @SuppressWarnings("deprecation")
    private fun isScreenOn(context: Context): Boolean {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        // isInteractive exists from API 20, and older versions use the deprecated isScreenOn.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            powerManager.isInteractive
        } else {
            powerManager.isScreenOn
        }
    }

    private fun isPopupAllowed() = checker.isSecondOptionOff()
}
