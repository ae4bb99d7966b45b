/*
 * Renders the list row shown when there are no schedules: today's date section, a color bar and a
 * fixed empty-schedule message. bindEmptyState fills these views in one pass. When the theme has a
 * point color, it tints the bar and the message; otherwise the layout's own colors stay.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import android.content.Context
import android.graphics.Paint
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews

/**
 * 일정이 없을 때 오늘 날짜와 empty_schedule 문구를 보여주는 목록 행을 그린다.
 */
internal class ImageCalendarListEmptyRemoteViews(
    context: Context,
    private val theme: WidgetTheme?,
    private val isCompact: Boolean,
) : SupportRemoteViews(
    context = context,
    layoutId = R.layout.item_widget_image_calendar_list,
) {
    /**
     * Each createView wraps one id from item_widget_image_calendar_list, the same layout the
     * schedule rows use.
     */
    private val dateSection = createView(R.id.date_section)
    private val date = createView(R.id.date)
    private val dateSubtitle = createView(R.id.date_subtitle)
    private val colorBar = createView(R.id.color_bar)
    private val content = createView(R.id.content)

    fun bindEmptyState() {
        // The date section always shows today, and ImageCalendarTodayDateSection does that work.
        ImageCalendarTodayDateSection.bind(dateSection, date, dateSubtitle, theme?.point, isCompact)
        colorBar.show()
        content.setTextSize(ImageCalendarListTextSize.getTitleTextSize(isCompact))
        content.setTextResource(R.string.empty_schedule)
        content.setPaintFlags(Paint.ANTI_ALIAS_FLAG)

        // With no theme, or a theme without a point color, this block is skipped and the bar and
        // text keep their layout colors.
        theme?.point?.let { pointColor ->
            colorBar.setColorFilter(pointColor)
            // The bar gets a lower alpha value (76) than the message text (178).
            colorBar.setAlpha(76)
            content.setTextColor(ImageCalendarPointAlpha.withAlpha(pointColor, 178))
        }
    }
}
