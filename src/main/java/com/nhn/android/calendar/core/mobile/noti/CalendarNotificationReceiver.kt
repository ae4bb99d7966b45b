/*
 * Reacts to sync-status broadcasts that sendBroadcast addresses to this receiver, choosing a
 * branch by the intent's action. Success and failure end the sync notification through
 * SyncNotiController with a message naming the app, and a failure uses the stored sync error
 * message when there is one. A partial failure opens the external-account failure screen. The two
 * no-auth actions record their state, show a long toast and open a screen with flags that reuse an
 * existing activity.
 */
package com.nhn.android.calendar.core.mobile.noti

import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.noti.sync.SyncNotiController
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Sync 결과(완료/실패 등)에 따라 메시지를 출력함.
 */
@AndroidEntryPoint
class CalendarNotificationReceiver : Hilt_CalendarNotificationReceiver() {

    @Inject
    lateinit var settings: Settings

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects settings and calendarNavigator in this call, so the when below must come
        // after it or the lateinit fields are still unset.
        super.onReceive(context, intent)
        // A null or unrecognized action matches no branch and is ignored.
        when (intent.action) {
            ACTION_SYNC_SUCCESS -> SyncNotiController.stopSyncNotification(
                context,
                context.getString(R.string.sync_complete_msg, getAppName(context)),
            )
            // An empty stored error message falls back to the generic sync_fail text with the app
            // name filled in.
            ACTION_SYNC_FAIL -> SyncNotiController.stopSyncNotification(
                context,
                settings.getSyncErrorMessage(context)
                    .ifEmpty { context.getString(R.string.sync_fail, getAppName(context)) },
            )
            ACTION_SYNC_FAIL_PARTIAL -> calendarNavigator.startExternalAccountFail(context, true)
            ACTION_SYNC_NO_AUTH -> {
                // The no-auth marker is saved in settings before the toast and the navigation run.
                settings.setSettingValue(SettingType.SyncErrorMessage, Settings.syncNoAuth)
                showMessage(context, context.getString(R.string.sync_no_auth, getAppName(context)))
                // The navigator's first-commit names: startDiaryList opens "authFailResult".
                calendarNavigator.startDiaryList(context, RESULT_VIEW_FLAGS)
            }
            ACTION_NO_AUTH_TO_USE_SERVICE -> {
                // The no-service-auth flag is set before the main tab opens.
                NaverCalendarInfo.setNoAuthService(true)
                showMessage(context, context.getString(R.string.sync_no_auth, getAppName(context)))
                // startMainTab opens "noAuthUseServiceResult".
                calendarNavigator.startMainTab(context, RESULT_VIEW_FLAGS)
            }
            // Sync 종료 시에는 별도 처리 없음
            ACTION_SYNC_END -> Unit
        }
    }

    /**
     * Reads the app's label from its manifest through PackageManager and fills the app-name
     * placeholder of each message.
     */
    private fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()

    private fun showMessage(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target activity
         * instead of stacking a new one. NEW_TASK is needed because the context passed to a
         * receiver is not an activity.
         */
        private const val RESULT_VIEW_FLAGS =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
        private const val ACTION_SYNC_SUCCESS = "com.nhn.android.calendar.intent.action.SYNC_SUCCESS"
        private const val ACTION_SYNC_NO_AUTH = "com.nhn.android.calendar.intent.action.SYNC_NO_AUTH"
        private const val ACTION_SYNC_END = "com.nhn.android.calendar.intent.action.SYNC_END"
        private const val ACTION_SYNC_FAIL = "com.nhn.android.calendar.intent.action.SYNC_FAIL"
        private const val ACTION_SYNC_FAIL_PARTIAL = "com.nhn.android.calendar.intent.action.SYNC_FAIL_PARTIAL"
        private const val ACTION_NO_AUTH_TO_USE_SERVICE =
            "com.nhn.android.calendar.intent.action.NO_AUTH_TO_USE_SERVICE"

        /**
         * Explicit intent addressed to this class, so only this receiver gets it. The action
         * string selects the handler in onReceive.
         */
        @JvmStatic
        fun sendBroadcast(context: Context, action: String) {
            context.sendBroadcast(Intent(context, CalendarNotificationReceiver::class.java).setAction(action))
        }
    }
}
