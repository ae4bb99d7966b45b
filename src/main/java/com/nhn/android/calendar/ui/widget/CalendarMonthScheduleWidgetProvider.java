/*
 * Month schedule widget that adds month paging to its parent. A month change intent carrying a
 * widget id sends its extras to WidgetNdsSender and redraws only that widget for the chosen date.
 * Every other intent goes to the parent receiver.
 */
package com.nhn.android.calendar.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig;
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType;
import com.nhn.android.calendar.legacy.datetime.Datetime;

import timber.log.Timber;

public class CalendarMonthScheduleWidgetProvider extends CalendarMonthDrawWidgetProvider {

    private void updateMonthWidget(Context context, int appWidgetId, Datetime date) {
        updateAppWidget(context, appWidgetId, date);
    }

    private void sendNdsEvent(Intent intent) {
        Bundle bundle = intent.getExtras();
        WidgetNdsSender.send(WidgetType.MONTH, bundle);
    }

    @Override
    protected WidgetType getWidgetType() {
        return WidgetType.MONTH;
    }

    @Override
    protected Class<?> getProviderClass() {
        return CalendarMonthScheduleWidgetProvider.class;
    }

    @Override
    public void onReceive(Context ctx, Intent intent) {

        loggingEnabled = MobileRemoteConfig.getAndroidWidgetLoggingEnabled();
        if (loggingEnabled) {
            Timber.i("CalendarMonthScheduleWidgetProvider.onReceive() 호출됨");
        }

        // This branch never calls super.onReceive, so the parent's refresh, handleIntent and
        // platform handling are all skipped for month changes.
        if (AppWidgetConstants.ACTION_MONTH_CHANGE.equals(intent.getAction())) {
            int widgetId = intent.getIntExtra(AppWidgetConstants.EXTRA_WIDGET_ID, -1);
            // -1 marks a missing widget id; such an intent is dropped without sending or
            // redrawing.
            if (widgetId != -1) {
                sendNdsEvent(intent);
                // Falls back to the current day when the intent has no date extra.
                long timeInMillis = intent.getLongExtra(AppWidgetConstants.EXTRA_SELECTED_DATE, Datetime.today().getEpochMillis());
                updateMonthWidget(ctx, widgetId, new Datetime(timeInMillis));
            }
        } else {
            super.onReceive(ctx, intent);
        }
    }
}
