/*
 * Renders the list row shown when login is needed: today's date section and a fixed login-failed
 * message. bindLoginState sets the message text and paint flags. It tints the message only when
 * the theme has a point color.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import android.content.Context
import android.graphics.Paint
import com.nhn.android.calendar.R
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews

/**
 * 로그인이 필요할 때 오늘 날짜와 로그인 안내 문구를 보여주는 목록 행을 그린다.
 */
internal class ImageCalendarListLoginRemoteViews(
    context: Context,
    private val theme: WidgetTheme?,
    private val isCompact: Boolean,
) : SupportRemoteViews(
    context = context,
    layoutId = R.layout.item_widget_image_calendar_list_login,
) {
    private val dateSection = createView(R.id.date_section)
    private val date = createView(R.id.date)
    private val dateSubtitle = createView(R.id.date_subtitle)
    private val loginMessage = createView(R.id.login_message)

    fun bindLoginState() {
        // Shares the today date section with the empty and failed rows through
        // ImageCalendarTodayDateSection.
        ImageCalendarTodayDateSection.bind(dateSection, date, dateSubtitle, theme?.point, isCompact)
        loginMessage.setTextResource(R.string.widget_login_failed_message)
        loginMessage.setPaintFlags(Paint.ANTI_ALIAS_FLAG)

        // The message gets the point color through withAlpha with 255, the highest alpha value any
        // of these rows pass.
        theme?.point?.let { pointColor ->
            loginMessage.setTextColor(
                ImageCalendarPointAlpha.withAlpha(pointColor, 255),
            )
        }
    }
}
