/*
 * Lets developers trigger the push display paths by hand. It builds a fixed payload stamped with
 * the current time, parses it through FcmData.create with the device zone, and passes the result
 * to the notification or straight to the popup dialog.
 */
package com.nhn.android.calendar.fcm

import android.content.Context
import com.nhn.android.calendar.db.bo.NPushBO
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.date.Datetime
import java.util.TimeZone

object FcmDeveloperSupport {

    @JvmStatic
    fun sendTestNotification(context: Context) {
        FcmNotification(context).show(createTestData())
    }

    @JvmStatic
    fun showTestPopup(context: Context) {
        // Calls showDialog directly, so the popup setting and screen-state checks in show are
        // bypassed.
        FcmPopup(context, createTestChecker()).showDialog(context, createTestData())
    }

    private fun createTestData(): FcmData {
        val data = createTestParams()
        val last = TimeZone.getDefault()
        return FcmData.create(data, last)
    }

    private fun createTestParams(): Map<String, String> {
        val time = Datetime.now()
        val params = linkedMapOf<String, String>()
        params[FcmData.UID_KEY] = "schedule-id"
        params[FcmData.EX_DATE_KEY] = "ex-date"
        params[FcmData.INS_ST_DATE_KEY] = "in-date"
        params[FcmData.DT_MILLIS_KEY] = time.timeInMillis.toString()
        // An empty zone makes the display date use the date-only format.
        params[FcmData.TZ_KEY] = ""
        params[FcmData.N_TYPE_KEY] = "sr"
        params[FcmData.SUMMARY_KEY] = "Test"
        return params
    }

    private fun createTestChecker() = FcmChecker(NPushBO(), Settings.get())
}
