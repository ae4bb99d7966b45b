/*
 * Turns sync result broadcasts into user-facing messages and auth cleanup. sendSyncBroadcast posts
 * an explicit intent to this receiver, and onReceive routes on its action string to one handler
 * per outcome. Success and failure show a formatted message through SyncManager. The two no-auth
 * cases also record state, log out through AuthManager and, when debug flags are on, open a result
 * screen. A partial failure shows a toast at most once, guarded by a preference flag. Unknown
 * actions are ignored.
 */
package com.nhn.android.calendar.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nhn.android.calendar.AppResource;
import com.nhn.android.calendar.common.auth.AuthFailResultView;
import com.nhn.android.calendar.common.auth.AuthManager;
import com.nhn.android.calendar.common.auth.NoAuthUseServiceResultView;
import com.nhn.android.calendar.common.SyncPreferences;
import com.nhn.android.calendar.db.bo.CalendarPreference;
import com.nhn.android.calendar.feature.common.ui.ToastHelper;
import com.nhn.android.calendar.preferences.CalendarPreferences;
import com.nhn.android.calendar.support.DebugFlags;
import com.nhn.android.calendar.sync.SyncManager;

/**
 * Sync 결과(완료/실패 등)에 따라 메시지를 출력함.
 */
public class CalendarNotificationReceiver extends BroadcastReceiver {
    private static final String TAG = "CalendarNotificationReceiver";

    private CalendarPreference preferenceStore = new CalendarPreference();

    /**
     * The intent names this class explicitly, so only the action string tells the outcomes apart
     * inside onReceive.
     */
    public static void sendSyncBroadcast (Context context, String action) {
        Intent intent = new Intent(context, CalendarNotificationReceiver.class);
        intent.setAction(action);
        context.sendBroadcast(intent);
    }

    /**
     * Looks up the string resource named app_name at runtime in the caller's package; if none
     * exists the identifier is 0 and getString throws.
     */
    private String getAppName(Context context) {
        int appNameResId = context.getResources().getIdentifier("app_name", "string", context.getPackageName());
        return context.getString(appNameResId);
    }

    private void handleNoAuthUseService(Context context) {
        // Differs from handleSyncNoAuth only in the state it records and the debug screen it
        // opens.
        SyncPreferences.setNoAuthState(true);

        SyncManager.showMessage(String.format(context.getString(AppResource.AppStrings.sync_no_auth), getAppName(context)));
        AuthManager.getInstance().logout();

        if (DebugFlags.ENABLED) {
            Intent intent = new Intent(context, NoAuthUseServiceResultView.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    private void handleSyncEnd() {
        // Sync 종료 시에는 별도 처리 없음
    }

    private void handleSyncFail(Context context) {
        SyncManager.showMessage(String.format(context.getString(AppResource.AppStrings.sync_fail), context.getString(AppResource.AppStrings.app_name)));
    }

    private void handleSyncFailPartial(Context context) {
        // Proceeds only when the stored flag is exactly "0"; a missing value or "1" returns at
        // once, so the toast appears once until the flag is set to "0" again.
        if (!TextUtils.equals(preferenceStore.getString(CalendarPreference.PARTIAL_FAIL_KEY), "0")) {
            return;
        }

        // The flag is consumed before the debug check, so with debug enabled the one-time toast is
        // skipped rather than deferred.
        preferenceStore.putString(CalendarPreference.PARTIAL_FAIL_KEY, "1");
        if (DebugFlags.isEnabled()) {
            return;
        }

        // The second argument is true when notifications are disabled in CalendarPreferences.
        ToastHelper.showPartialFailToast(context, !CalendarPreferences.getInstance().isNotifyEnabled());
    }

    private void handleSyncNoAuth(Context context) {
        preferenceStore.putValue(CalendarPreference.AUTH_STATE_KEY, CalendarPreference.AUTH_FAIL_VALUE);

        SyncManager.showMessage(String.format(context.getString(AppResource.AppStrings.sync_no_auth), getAppName(context)));
        AuthManager.getInstance().logout();

        if (DebugFlags.ENABLED) {
            Intent intent = new Intent(context, AuthFailResultView.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        }
    }

    private void handleSyncSuccess(Context context) {
        SyncManager.showMessage(String.format(context.getString(AppResource.AppStrings.sync_complete_msg), getAppName(context)));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // Actions are compared with TextUtils.equals, so a null action matches no branch and is
        // ignored.
        if (TextUtils.equals(action, "com.nhn.android.calendar.intent.action.SYNC_SUCCESS")) {
            handleSyncSuccess(context);
        } else if (TextUtils.equals(action, "com.nhn.android.calendar.intent.action.SYNC_NO_AUTH")) {
            handleSyncNoAuth(context);
        } else if (TextUtils.equals(action, "com.nhn.android.calendar.intent.action.SYNC_END")) {
            handleSyncEnd();
        } else if (TextUtils.equals(action, "com.nhn.android.calendar.intent.action.SYNC_FAIL")) {
            handleSyncFail(context);
        } else if (TextUtils.equals(action, "com.nhn.android.calendar.intent.action.SYNC_FAIL_PARTIAL")) {
            handleSyncFailPartial(context);
        } else if (TextUtils.equals(action, "com.nhn.android.calendar.intent.action.NO_AUTH_TO_USE_SERVICE")) {
            handleNoAuthUseService(context);
        }
    }
}
