package com.nhn.android.calendar.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Receives the app's widget broadcasts (the midnight date-change alarm among them) and hands each
 * action on to the widget providers that listen for it.
 */
@AndroidEntryPoint
public class WidgetBroadcastMulticaster extends Hilt_WidgetBroadcastMulticaster {

    private static final String ACTION_DATE_CHANGED = "com.nhn.android.calendar.intent.action.DATE_CHANGED";

    @Inject
    WidgetBroadcastManager widgetBroadcastManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // The alarm fires once, so the next midnight is scheduled on each date change.
        if (ACTION_DATE_CHANGED.equals(action)) {
            WidgetDateChangeAlarmScheduler.register(context);
        }
        widgetBroadcastManager.sendWidgetBroadcast(context, action);
    }
}
