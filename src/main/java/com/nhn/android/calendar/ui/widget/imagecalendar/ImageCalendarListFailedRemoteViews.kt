/*
 * Renders the list row shown when loading has failed: today's date section above a
 * temporary-failure message. The caller passes the row height to bindFailedState, which subtracts
 * the fixed date section height and gives the rest to the message.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import android.content.Context
import android.graphics.Paint
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews

internal class ImageCalendarListFailedRemoteViews(
    context: Context,
    private val theme: WidgetTheme?,
    private val isCompact: Boolean,
) : SupportRemoteViews(
    context = context,
    layoutId = R.layout.item_widget_image_calendar_list_failed,
) {
    private val dateSection = createView(R.id.date_section)
    private val date = createView(R.id.date)
    private val dateSubtitle = createView(R.id.date_subtitle)
    private val failedMessage = createView(R.id.failed_message)

    fun bindFailedState(height: Int) {
        ImageCalendarTodayDateSection.bind(
            dateSection = dateSection,
            date = date,
            dateSubtitle = dateSubtitle,
            pointColor = theme?.point,
            isCompact = isCompact,
        )
        failedMessage.setTextResource(R.string.widget_temporary_failed_message2)
        failedMessage.setPaintFlags(Paint.ANTI_ALIAS_FLAG)

        // 날짜 영역 높이를 뺀 나머지를 메시지 높이로 쓴다.
        val dateSectionHeight = context.resources.getDimensionPixelSize(
            R.dimen.widget_image_calendar_list_date_section_height,
        )
        // Example: a height of 300 px with a 90 px date section leaves 210 px for the message.
        // When the height is not larger than the date section, the message keeps its layout height
        // rather than getting zero or a negative value.
        val adjustedHeight = height - dateSectionHeight
        if (adjustedHeight > 0) {
            failedMessage.setHeight(adjustedHeight)
        }

        // The failure message takes the point color unchanged, with no withAlpha call, unlike the
        // empty and login rows.
        theme?.point?.let { pointColor ->
            failedMessage.setTextColor(pointColor)
        }
    }
}
