/*
 * Relays a connectivity change as an app-local broadcast with the same action and stops there. A
 * null intent or any other action, such as the alarm from ServiceAlarmManager, starts
 * CalendarService by explicit component, but only while AuthHelper reports a logged-in user.
 */
package com.nhn.android.calendar.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import com.nhn.android.calendar.common.auth.AuthHelper;

public class ServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, @Nullable Intent intent) {
        if ((intent != null) && intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
            return;
        }

        if (AuthHelper.getInstance() == null || !AuthHelper.getInstance().isLoggedIn()) {
            return;
        }

        ComponentName componentName = new ComponentName(context.getPackageName(), CalendarService.class.getName());
        Intent serviceIntent = new Intent().setComponent(componentName);
        context.startService(serviceIntent);
    }
}
