/*
 * Routes an action to each widget provider class whose action set contains it and sends one
 * explicit broadcast per matching class. A single action can match several sets, and the
 * list-widget set adds two providers at once. An action that matches no set sends nothing.
 */
package com.nhn.android.calendar.ui.widget;

import android.content.Context;
import android.content.Intent;

import com.nhn.android.calendar.support.event.CalendarIntent;

import java.util.ArrayList;
import java.util.List;

public class WidgetBroadcastManager {

    public static void sendWidgetBroadcast(Context context, String action) {
        List<Class> classes = new ArrayList<>();
        if (CalendarDayWidgetProvider.refreshActions.contains(action)) {
            classes.add(CalendarDayWidgetProvider.class);
        }
        if (CalendarMonthWidgetProvider.widgetActions.contains(action)) {
            classes.add(CalendarMonthWidgetProvider.class);
        }
        if (BaseListWidgetProvider.refreshActions.contains(action)) {
            classes.add(CalendarDayListWidgetProvider.class);
            classes.add(CalendarTodoListWidgetProvider.class);
        }
        if (DdayWidgetProvider.intentActions.contains(action)) {
            classes.add(DdayWidgetProvider.class);
        }
        // The month-draw provider's set decides whether the month-schedule provider receives the
        // action.
        if (CalendarMonthDrawWidgetProvider.refreshActions.contains(action)) {
            classes.add(CalendarMonthScheduleWidgetProvider.class);
        }
        if (TimeTableWidgetProvider.intentActions.contains(action)) {
            classes.add(TimeTableWidgetProvider.class);
        }

        sendBroadcastTo(context, classes, action);
    }

    private static void sendBroadcastTo(Context context, List<Class> classes, String action) {
        for (Class clazz : classes) {
            Intent intent = new Intent(context, clazz);
            intent.setAction(action);
            // Each intent is explicit to one class and carries both the action and the
            // CalendarIntent.ACTION_BASE category.
            intent.addCategory(CalendarIntent.ACTION_BASE);
            context.sendBroadcast(intent);
        }
    }
}
