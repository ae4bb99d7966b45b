package com.nhn.android.calendar.db

import com.nhn.android.calendar.common.CalendarTime
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.db.dao.login.LoginConfigurationDAO
import com.nhn.android.calendar.model.type.TodoSortOrder
import java.util.TimeZone

object AppSettings {
    /**
     * The DAO is created on first access through configDao, not when the object is initialized.
     */
    private val configDaoLazy = lazy { LoginConfigurationDAO() }

    private val configDao get() = configDaoLazy.value

    private fun isSettingEnabled(type: Settings.Type): Boolean {
        return configDao.isSettingEnabled(type)
    }

    @JvmStatic
    fun getTimeZone(): TimeZone {
        return CalendarTime.getInstance().timeZone
    }

    private fun getSettingValue(type: Settings.Type): String {
        return configDao.getSettingValue(type)
    }

    fun getWeekStart(): Int {
        val weekStart = Settings.WEEK_START
        // The stored value is shifted up by one, so a stored "0" becomes 1; a value that is not a
        // number makes toInt throw NumberFormatException.
        return getSettingValue(weekStart).toInt() + 1
    }

    fun getTodoSortOrder(): TodoSortOrder {
        val type = Settings.TODO_SORT_ORDER

        return TodoSortOrder.valueOfTag(getSettingValue(type))
    }

    fun isTodoCompleteVisible(): Boolean {
        return isSettingEnabled(Settings.TODO_COMPLETE_VISIBLE)
    }
}
