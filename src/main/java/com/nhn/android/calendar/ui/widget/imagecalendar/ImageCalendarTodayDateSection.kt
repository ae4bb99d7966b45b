/*
 * Fills the widget's today header with the date in the "d. E" pattern, sized for compact or normal
 * text and tinted with the theme's point color when one is given. The subtitle comes from the
 * holiday, lunar and solar-term settings, and it is hidden when there is nothing to show.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import com.nhn.android.calendar.legacy.database.bo.Settings
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView

object ImageCalendarTodayDateSection {
    fun bind(
        dateSection: SupportRemoteView,
        date: SupportRemoteView,
        dateSubtitle: SupportRemoteView,
        pointColor: Int?,
        isCompact: Boolean,
    ) {
        // Today's date is read once and passed to the subtitle, so both lines describe the same
        // day.
        val datetime = Datetime.today()
        dateSection.show()
        date.setText(datetime.toString("d. E"))
        date.setTextSize(ImageCalendarListTextSize.getDateTextSize(isCompact))
        // Without a point color, the layout's default text color stays.
        pointColor?.let(date::setTextColor)

        bindSubtitle(dateSubtitle, datetime, pointColor, isCompact)
    }

    private fun bindSubtitle(
        view: SupportRemoteView,
        datetime: Datetime,
        pointColor: Int?,
        isCompact: Boolean,
    ) {
        val settings = Settings.getInstance()
        val subtitle = ImageCalendarDateSubtitle.subtitleFor(
            datetime = datetime,
            annualEventEnabled = settings.isShowHoliday,
            lunarEnabled = settings.isShowLunar,
            descriptionEnabled = settings.isShowSolarTerm,
        )
        // A null or blank subtitle hides the view instead of showing empty text.
        if (subtitle.isNullOrBlank()) {
            view.hide()
            return
        }

        view.setText(subtitle)
        view.setTextSize(ImageCalendarListTextSize.getSubtextSize(isCompact))
        pointColor?.let {
            // An alpha of 178 out of 255 shows the point color at about 70% opacity.
            view.setTextColor(ImageCalendarPointAlpha.withAlpha(it, 178))
        }
        view.show()
    }
}
