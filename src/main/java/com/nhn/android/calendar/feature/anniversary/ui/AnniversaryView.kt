package com.nhn.android.calendar.feature.anniversary.ui

import android.util.TypedValue
import android.view.View
import com.bumptech.glide.RequestManager
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.sticker.StickerImageLoader
import com.nhn.android.calendar.core.model.schedule.EventDateType
import com.nhn.android.calendar.databinding.AnniversaryViewListRowBinding
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.model.ui.Anniversary
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import kotlin.math.abs

/**
 * One anniversary row (anniversary_view_list_row): sticker, title, date and the D-day count.
 */
class AnniversaryView(private val view: View) {

    private val binding = AnniversaryViewListRowBinding.bind(view)

    /**
     * The default calendar's colour, or the fixed anniversary colour when there is none.
     */
    private fun getThemeColor(): Int {
        val calendar = CalendarBO().defaultCalendarCursor
            ?: return ThemeResourceUtils.getColor(view, R.color.anniversary_color)
        return AppThemeColorSupport.getUiColor(view, calendar.colorId).categoryColor
    }

    /**
     * Counted repeats show the count and the D-day date (month and day when yearly, the full date
     * otherwise); before the first repeat, a count of 1 with the start's month and day. Lunar
     * anniversaries also get the lunar date.
     */
    private fun getDateText(anniversary: Anniversary): String {
        val event = anniversary.event
        var dateText = if (anniversary.hasCountRepeat()) {
            if (anniversary.isStarted) {
                val resId = if (anniversary.isYearly()) R.string.anniversary_repeat_yearly else R.string.anniversary_repeat_daily
                val ddayText = if (anniversary.isYearly()) anniversary.ddayDate.formatMonthDayDot() else anniversary.ddayDate.formatDotDate()
                view.context.getString(resId).format(anniversary.repeatCount, ddayText)
            } else {
                view.context.getString(R.string.anniversary_repeat_daily).format(1, event.start.formatMonthDayDot())
            }
        } else {
            event.start.formatDotDate()
        }
        if (event.dateType != EventDateType.SOLAR) {
            dateText += " (" + event.start.formatLunar() + ")"
        }
        return dateText
    }

    /**
     * A D-day of 0 shows the today label; any other shows its sign and absolute value (-3, +12).
     */
    private fun updateDday(anniversary: Anniversary) {
        val dday = anniversary.dday
        if (dday == 0) {
            binding.remainTodayText.text = view.context.getString(R.string.today)
            binding.remainTodayText.setTextColor(getThemeColor())
            binding.remainTodayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f)
        } else {
            binding.remainDdayText.text = (if (dday > 0) "+" else "-") + abs(dday)
            binding.remainDdayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36.0f)
        }
        binding.remainTodayText.visibility = if (dday == 0) View.VISIBLE else View.GONE
        binding.remainDdayText.visibility = if (dday == 0) View.GONE else View.VISIBLE
    }

    fun bind(anniversary: Anniversary, glide: RequestManager) {
        updateDday(anniversary)
        binding.dateText.text = getDateText(anniversary)
        binding.rowTitleText.text = anniversary.event.content
        StickerImageLoader.loadSticker(glide, binding.stickerImage, anniversary.event.stickerId)
        view.contentDescription = AnniversaryUtils.buildDescription(anniversary, view.context)
    }
}
