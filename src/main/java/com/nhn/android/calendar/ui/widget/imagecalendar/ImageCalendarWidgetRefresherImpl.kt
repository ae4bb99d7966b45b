/*
 * Refreshes image-calendar widgets by id through AppWidgetUiUpdater and skips the update call when
 * no ids are given. The class is injectable with no dependencies.
 */
package com.nhn.android.calendar.ui.widget.imagecalendar

import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.ImageCalendarWidgetRefresher
import com.nhn.android.calendar.ui.widget.AppWidgetUiUpdater
import javax.inject.Inject

class ImageCalendarWidgetRefresherImpl @Inject constructor() : ImageCalendarWidgetRefresher {
    override fun refreshWidgets(appWidgetIds: List<Int>) {
        if (appWidgetIds.isNotEmpty()) {
            AppWidgetUiUpdater.update(WidgetType.IMAGE_CALENDAR, appWidgetIds.toIntArray())
        }
    }
}
