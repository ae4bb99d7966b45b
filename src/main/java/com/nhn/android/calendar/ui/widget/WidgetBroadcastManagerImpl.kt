/*
 * Routes an app action to the widget providers that react to it. Each provider's action list is
 * checked, the matching classes are collected, and one explicit broadcast per class is sent
 * carrying the action and a fixed category.
 */
package com.nhn.android.calendar.ui.widget

import android.content.Context
import android.content.Intent
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.ui.widget.quick.QuickAddWidgetProvider
import javax.inject.Inject

internal class WidgetBroadcastManagerImpl @Inject constructor() : WidgetBroadcastManager {

    override fun sendWidgetBroadcast(context: Context, action: String) {
        val actionList = mutableListOf<Class<*>>()

        if (CalendarDayWidgetProvider.refreshActions.contains(action)) {
            actionList.add(CalendarDayWidgetProvider::class.java)
        }
        if (CalendarMonthWidgetProvider.widgetActions.contains(action)) {
            actionList.add(CalendarMonthWidgetProvider::class.java)
        }
        // One matching list here targets three providers at once.
        if (BaseListWidgetProvider.refreshActions.contains(action)) {
            actionList.add(CalendarDayListWidgetProvider::class.java)
            actionList.add(CalendarTodoListWidgetProvider::class.java)
            // 이미지 캘린더 위젯도 리스트 위젯과 같은 액션으로 함께 갱신
            actionList.add(ImageCalendarWidgetProvider::class.java)
        }
        if (DdayWidgetProvider.intentActions.contains(action)) {
            actionList.add(DdayWidgetProvider::class.java)
        }
        // The list is read from CalendarMonthDrawWidgetProvider, but the broadcast goes to
        // CalendarMonthScheduleWidgetProvider.
        if (CalendarMonthDrawWidgetProvider.refreshActions.contains(action)) {
            actionList.add(CalendarMonthScheduleWidgetProvider::class.java)
        }

        if (TimeTableWidgetProvider.intentActions.contains(action)) {
            actionList.add(TimeTableWidgetProvider::class.java)
        }

        if (QuickAddWidgetProvider.actions.contains(action)) {
            actionList.add(QuickAddWidgetProvider::class.java)
        }

        // Each intent names its target class, so it reaches only that provider. An action found in
        // no list sends nothing, and UPDATE_WIDGET, for example, reaches at least the Dday and
        // timetable providers.
        actionList.forEach {
            val intent = Intent(context, it).apply {
                this.action = action
                addCategory("com.nhn.android.calendar.NAVER")
            }
            context.sendBroadcast(intent)
        }
    }
}
