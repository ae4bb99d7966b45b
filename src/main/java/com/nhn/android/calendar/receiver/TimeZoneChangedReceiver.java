/*
 * Acts on a system time zone change only while no time zone is saved in settings. On the first
 * such change it saves a changed flag and the current zone ID, then tells the app through a local
 * TIMEZONE_CHANGED broadcast.
 */
package com.nhn.android.calendar.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.nhn.android.calendar.AppContext;
import com.nhn.android.calendar.a.SettingPrefs;
import com.nhn.android.calendar.b.DateUtil;
import com.nhn.android.calendar.l.BroadcastActions;

public class TimeZoneChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        SettingPrefs settingPrefs = new SettingPrefs();
        String timeZone = settingPrefs.get(SettingPrefs.TIME_ZONE);
        // Once TIME_ZONE holds a value, including one written below, every later broadcast returns
        // here until that setting is emptied.
        if (!TextUtils.isEmpty(timeZone) || intent == null) {
            return;
        }

        String action = intent.getAction();
        if (!TextUtils.isEmpty(action) && Intent.ACTION_TIMEZONE_CHANGED.equals(action)) {
            if (!settingPrefs.getBoolean(SettingPrefs.TIME_ZONE_CHANGED)) {
                settingPrefs.put(SettingPrefs.TIME_ZONE_CHANGED, "1");
                settingPrefs.put(SettingPrefs.TIME_ZONE, DateUtil.currentTimeZone.getID());
                Intent sendIntent = new Intent(BroadcastActions.TIMEZONE_CHANGED);
                LocalBroadcastManager localBM = LocalBroadcastManager.getInstance(AppContext.getInstance());
                localBM.sendBroadcast(sendIntent);
            }
        }
    }
}
