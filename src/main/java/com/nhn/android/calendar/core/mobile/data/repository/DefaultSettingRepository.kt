/*
 * Adapts the legacy Settings object to the domain SettingRepository. Getters read its properties,
 * and setters either assign them or call its own methods, so every read and write goes through
 * that one shared Settings instance. Only the zone id comes from elsewhere, from AppClock. Only
 * the fixed-timezone getter adds any logic of its own.
 */
package com.nhn.android.calendar.core.mobile.data.repository

import com.nhn.android.calendar.core.datetime.AppClock
import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository
import com.nhn.android.calendar.core.mobile.model.todo.TodoSortOrder
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.legacy.database.SettingType
import com.nhn.android.calendar.legacy.database.bo.Settings
import java.time.ZoneId
import javax.inject.Inject

class DefaultSettingRepository @Inject constructor(
    private val settings: Settings
) : SettingRepository {

    override fun getLastSyncTimeText(): String = settings.lastSyncTimeText

    /**
     * Returns the numeric value of the stored week start day, not the day type itself.
     */
    override fun getWeekStartDay(): Int = settings.weekStartDay.value

    /**
     * Reads the zone from AppClock rather than from Settings, so it can differ from the stored
     * timezone string.
     */
    override fun getZoneId(): ZoneId = AppClock.getZone()

    override fun getDayViewType(): DayViewType = settings.dayViewType

    /**
     * The stored timezone is returned only while the fixed-timezone flag is on. With the flag off
     * the result is null, even if a timezone string is stored.
     */
    override fun getFixedTimezone(): String? {
            return if (settings.isFixedTimezone) {
                settings.timezone
            } else {
                null
            }
        }

    override fun getDualViewType(): DualViewType = settings.lastDualViewType

    override fun getTodoSortOrder(): TodoSortOrder = settings.todoSortOrder

    override fun getDescriptionMaxLength(): Int = settings.maxDescriptionLimit

    override fun getSummaryLength(): Int = settings.maxSummaryLimit

    override fun getFileMaxCount(): Int = settings.caldavFileMaxCount

    override fun getMonthFontTypeKey(): String = settings.monthFontTypeKey

    override fun isShowHoliday(): Boolean = settings.isShowHoliday

    override fun isShowSolarTerm(): Boolean = settings.isShowSolarTerm

    override fun isHabitCompleteVisible(): Boolean = settings.isHabitCompleteVisible

    override fun isTodoCompleteVisible(): Boolean = settings.isTodoCompleteVisible

    override fun isDayViewFromWeekView(): Boolean = settings.isDayViewFromWeekView

    override fun isWriteDateIsAllDay(): Boolean = settings.isWriteDateIsAllDay

    override fun isRecommendEvent(): Boolean = settings.isRecommendEvent

    override fun isMonthViewOrientation(): Boolean = settings.isMonthViewOrientation

    override fun isBlueSaturday(): Boolean = settings.isBlueSaturday

    override fun setWriteDateIsAllDay(enabled: Boolean) {
        settings.isWriteDateIsAllDay = enabled
    }

    override fun setInvitationCount(count: Int) {
        // The count is stored as its decimal string under the InvitationCnt key; for example, 3 is
        // written as "3".
        settings.putSetting(SettingType.InvitationCnt, count.toString())
    }

    override fun setTodoSortOrder(todoSortOrder: TodoSortOrder) {
        settings.todoSortOrder = todoSortOrder
    }

    override fun setTodayBriefingSkipToday() {
        settings.setTodayBriefingSkipToday()
    }
}
