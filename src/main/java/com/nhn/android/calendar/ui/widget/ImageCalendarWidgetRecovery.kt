package com.nhn.android.calendar.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.database.DatabaseFactory
import com.nhn.android.calendar.feature.widget.logic.util.WidgetCommonUtils
import com.nhn.android.calendar.ui.widget.ext.providerClassOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 이미지 캘린더 위젯의 helper/recovery 를 모아둔 object.
 *
 * 주요 역할
 * - 이미지 캘린더 위젯의 Widget entity default 시드
 * - 배치돼 있지만 Widget row 가 없는(orphan) 이미지 캘린더 위젯 복원
 */
object ImageCalendarWidgetRecovery {

    /**
     * IMAGE_CALENDAR default 시드.
     * `Widget.create` 로 default 를 만들어 DB에 삽입한다.
     */
    private suspend fun seedDefault(id: Int): Widget {
        // The returned object is the same one handed to insert.
        val default: Widget = Widget.create(id, WidgetType.IMAGE_CALENDAR)
        // The insert runs on Dispatchers.Default, off the caller's dispatcher.
        withContext(Dispatchers.Default) {
            DatabaseFactory.widgetDAO().saveWidget(default)
        }
        return default
    }

    /**
     * IMAGE_CALENDAR 타입이면 default 를 시드해 반환하고, 그 외 타입이면 null 을 반환한다.
     */
    suspend fun findImageCalendarWidget(id: Int, type: WidgetType): Widget? {
        // Only IMAGE_CALENDAR gets a default row. For other types the caller receives null.
        if (type != WidgetType.IMAGE_CALENDAR) {
            return null
        }
        return seedDefault(id)
    }

    /**
     * 배치돼 있지만 위젯 테이블에 행이 없는 이미지 캘린더 위젯을 default 로 시드하고 UI 를 갱신한다.
     */
    suspend fun recoverOrphans(context: Context) {
        val appWidgetIds: IntArray = AppWidgetManager
            .getInstance(context)
            .getAppWidgetIds(ComponentName(context, providerClassOf(WidgetType.IMAGE_CALENDAR)))
        // Ids that already have a Widget row are left untouched. The lookups run on
        // Dispatchers.Default.
        val orphans: List<Int> = withContext(Dispatchers.Default) {
            appWidgetIds.filter { WidgetCommonUtils.getWidget(it) == null }
        }
        // With no orphans, neither the database nor the UI is touched.
        if (orphans.isEmpty()) {
            return
        }
        for (appWidgetId in orphans) {
            seedDefault(appWidgetId)
        }
        // Only the newly seeded ids are redrawn, after all of their rows are inserted.
        AppWidgetUiUpdater.update(
            WidgetType.IMAGE_CALENDAR,
            orphans.toIntArray(),
        )
    }
}
