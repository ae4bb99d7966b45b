/*
 * Listens on the app's local broadcast bus for six actions through NotificationLocalReceiver,
 * which is registered in onCreate and unregistered in onDestroy. It also holds helpers for
 * notifications, the external-account auth prompt and profile loading. Each start request cancels
 * notification 709 when the network is down and asks to be restarted if killed.
 * promptExternalAccountAuth and fetchProfile each run only while their preference flag reads
 * exactly "0".
 */
package com.nhn.android.calendar.service;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.android.volley.p;
import com.nhn.android.calendar.AppConfig;
import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.a.CalendarData;
import com.nhn.android.calendar.a.SettingPrefs;
import com.nhn.android.calendar.ab.LogUtil;
import com.nhn.android.calendar.ab.NetworkUtil;
import com.nhn.android.calendar.auth.AuthManager;
import com.nhn.android.calendar.auth.ExternalAccountAuthFail;
import com.nhn.android.calendar.b.UserInfo;
import com.nhn.android.calendar.l.BroadcastActions;
import com.nhn.android.calendar.l.LocalEventReceiver;
import com.nhn.android.calendar.q.UserInfoRequest;
import com.nhn.android.calendar.ui.setting.SettingViewActivity;
import com.nhn.android.calendar.y.CalendarSyncManager;
import com.nhn.android.calendar.y.NetworkStatus;

import java.util.List;

public class CalendarNotificationService extends Service {

    static final String TAG = LogUtil.makeTag(CalendarNotificationService.class);

    private NotificationUpdater notificationUpdater;
    SettingPrefs prefs = new SettingPrefs();
    /**
     * The shared request queue is taken from AppContext when the service is built, and profile
     * requests go through it.
     */
    private p requestQueue = AppContext.getRequestQueue();
    CalendarSyncManager settingsManager = CalendarSyncManager.getInstance();


    /**
     * The receiver is built with this service, and the filter from createActionFilter decides
     * which actions reach it.
     */
    private LocalEventReceiver localReceiver = new NotificationLocalReceiver(this);

    @Override
    public void onCreate() {
        super.onCreate();
        LocalBroadcastManager.getInstance(this).registerReceiver(this.localReceiver, this.createActionFilter());
    }

    /**
     * The updater is created on the first call and reused after that; startId is passed through
     * unchanged.
     */
    private void updateNotification(int startId) {
        if (notificationUpdater == null) {
            notificationUpdater = new NotificationUpdater(this);
        }

        notificationUpdater.update(this, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private IntentFilter createActionFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BroadcastActions.SCHEDULE_CHANGED);
        filter.addAction(BroadcastActions.TODO_CHANGED);
        filter.addAction(BroadcastActions.CALENDAR_CHANGED);
        filter.addAction(BroadcastActions.SYNC_COMPLETED);
        filter.addAction(BroadcastActions.LOGIN_CHANGED);
        filter.addAction(BroadcastActions.SETTING_CHANGED);
        return filter;
    }

    final void promptExternalAccountAuth() {
        // Any value other than exactly "0", including a missing one, returns early.
        if (!TextUtils.equals(this.prefs.get(SettingPrefs.EXTERNAL_AUTH_FAIL_NOTIFIED), "0")) {
            return;
        }

        // The flag is set before the connectivity check, so a call made while offline also counts
        // as notified.
        this.prefs.put(SettingPrefs.EXTERNAL_AUTH_FAIL_NOTIFIED, "1");

        if (NetworkUtil.isConnected()) {

            // The extra asks the prompt to go on to external account settings only when the
            // settings screen is not already open.
            boolean isLaunched = SettingViewActivity.isLaunched();
            boolean moveToSetting = !isLaunched;

            Intent i = new Intent(this.getBaseContext(), ExternalAccountAuthFail.class);
            // NEW_TASK is required to start an activity from a service context, and SINGLE_TOP
            // reuses the prompt if it is already on top.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            i.putExtra("move_to_external_account_setting", moveToSetting);
            this.startActivity(i);
        }
    }

    final void fetchProfile() {
        if (!TextUtils.equals(this.prefs.get(SettingPrefs.PROFILE_LOADED), "0")) {
            return;
        }

        // A request is built only for a logged-in account that has a default calendar.
        if (AppContext.getInstance() == null || AppContext.getInstance().getAccountInfo() == null
                || !AppContext.getInstance().getAccountInfo().isLoggedIn()) {
            return;
        }

        CalendarData data = new CalendarData();
        if (data.getDefaultCalendar() == null) {
            return;
        }

        ProfileErrorListener errorListener = new ProfileErrorListener(this);
        ProfileResponseListener responseListener = new ProfileResponseListener(this);

        if (!TextUtils.isEmpty(AppConfig.getInstance().getProfileUrl())) {

            String userId;
            if(AppConfig.usesExternalAuth()){
                userId = AuthManager.getInstance().getUserId();
            }else{
                userId = UserInfo.getUserId();
            }
            // The ID comes from AuthManager under external auth and from UserInfo otherwise; a
            // template ending in profile/{userId} with ID abc becomes profile/abc.
            String requestUrl = AppConfig.getInstance().getProfileUrl().replace("{userId}", userId);
            // 0 is the GET request method
            UserInfoRequest userInfoRequest = new UserInfoRequest(0, requestUrl, responseListener, errorListener);

            // The request is handed to the shared queue through a, and both listeners hold this
            // service.
            this.requestQueue.a(userInfoRequest);
        }
    }

    /**
     * Looks only at the topmost running task and matches by class-name suffix, so
     * com.x.MainActivity matches MainActivity; it returns false when no task is reported.
     */
    protected boolean isTopActivity(String className) {
        ActivityManager am = (ActivityManager) this.getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
        if (info.size() > 0) {
            ActivityManager.RunningTaskInfo topActivity = info.get(0);
            if (topActivity != null) {
                return topActivity.topActivity.getClassName().endsWith(className);
            }
        }
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Without a network, notification 709 is removed; START_STICKY asks the system to recreate
        // the service after it is killed.
        boolean networkStatus = NetworkStatus.isAvailable();
        if (!networkStatus) {
            NotificationManager notiManager = (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);
            notiManager.cancel(709);
        }

        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.localReceiver);
        super.onDestroy();
    }


}
