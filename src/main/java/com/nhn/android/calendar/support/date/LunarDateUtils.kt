/*
 * Builds lunar-calendar labels for a solar date, gated by the show-lunar setting, and limited to
 * lunar days 1 and 15 unless every day is requested.
 */
package com.nhn.android.calendar.support.date

import com.nhn.android.calendar.R
import com.nhn.android.calendar.db.bo.Settings
import com.nhn.android.calendar.support.util.ResourceUtils

object LunarDateUtils {
    private const val EMPTY = ""

    @JvmStatic
    fun getLunarLabelIfFirstOrFifteenth(datetime: Datetime): String {
        if (!isLunarEnabled()) {
            return EMPTY
        }

        val lunar = datetime.toLunar()
        val day = lunar.day
        if (day != 1 && day != 15) {
            return EMPTY
        }
        return formatLunarLabel(lunar)
    }

    /**
     * Unlike the other two methods, this ignores the lunar setting; with everyday false it behaves
     * like getLunarLabelIfFirstOrFifteenth, so lunar day 14 gives an empty string.
     */
    @JvmStatic
    fun getLunarLabel(datetime: Datetime, everyday: Boolean): String {
        val lunar = datetime.toLunar()
        if (everyday) {
            return formatLunarLabel(lunar)
        } else {
            val day = lunar.day
            if (day != 1 && day != 15) {
                return EMPTY
            }
            return formatLunarLabel(lunar)
        }
    }

    @JvmStatic
    fun getLunarDateText(datetime: Datetime) = if (isLunarEnabled()) datetime.formatLunar() else EMPTY

    private fun isLunarEnabled(): Boolean {
        return Settings.getInstance().isShowLunarOrSolarTerm
    }

    private fun formatLunarLabel(lunar: LunarDatetime): String {
        return "$lunarWord ${lunar.formatLeafSimpleLabel()}"
    }

    /**
     * A getter, so the string resource is looked up again for each label rather than cached.
     */
    private val lunarWord: String
        get() = ResourceUtils.getString(R.string.lunar)
}
