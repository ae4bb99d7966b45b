package com.nhn.android.calendar.ui.widget

import androidx.annotation.WorkerThread
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.core.mobile.database.login.LoginCalendarDAO
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget

object WidgetCalendarIdsResolver {

    private fun getAllVisibleCalendarIds(): List<Long> {
        return LoginCalendarDAO().calendarIds
    }

    private fun getTodoCalendarVisible(): Boolean {
        return DatabaseFactory.todoCalendarDAO().isDefaultVisible()
    }

    /**
     * 앱과 같은 보기를 쓰지 않는 위젯은 위젯에 저장된 캘린더 리스트를 사용하고,
     * 그 외에는 앱에서 보이는 캘린더 리스트를 사용한다 (할 일 캘린더가 보이면 그 ID 를 덧붙인다).
     */
    @WorkerThread
    fun resolveCalendarIds(
        widget: Widget,
        visibleCalendarIdsProvider: () -> List<Long> = ::getAllVisibleCalendarIds,
        isTodoCalendarVisibleProvider: () -> Boolean = ::getTodoCalendarVisible,
    ): List<Long> {
        // The stored list is returned unchanged, without the to-do ID and without a database read.
        if (!widget.isAppSameView) {
            // 위젯에 저장된 calendarIdList 그대로 사용
            return widget.calendarIdList
        }

        // The default providers query DAOs, which is why the method is marked @WorkerThread.
        val calendarIds = visibleCalendarIdsProvider()

        // -9 는 할 일 캘린더 ID
        return if (isTodoCalendarVisibleProvider()) {
            // The to-do ID is appended after the visible calendar IDs.
            calendarIds + -9L
        } else {
            calendarIds
        }
    }
}
