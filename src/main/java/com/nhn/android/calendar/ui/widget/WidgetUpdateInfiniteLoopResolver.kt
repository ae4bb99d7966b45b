package com.nhn.android.calendar.ui.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.widget.core.WidgetDummyWorker
import com.nhn.android.calendar.ui.widget.ext.providerClassOf

/**
 * 설치된 위젯 수에 따라 더미 워커를 생성하거나 제거한다.
 */
object WidgetUpdateInfiniteLoopResolver {

    /**
     * 설치된 위젯의 총 개수를 반환한다.
     */
    private fun Context.countInstalledWidgets(): Int = WidgetType.values().fold(0) { acc, widgetType ->
        acc + (
            AppWidgetManager.getInstance(this)
                .getAppWidgetIds(ComponentName(this, widgetType.providerClassOf()))
                ?.size ?: 0
            )
    }

    /**
     * 설치된 위젯이 하나인지 확인한다.
     */
    private fun Context.hasSingleWidget(): Boolean = countInstalledWidgets() == 1

    /**
     * 설치된 위젯이 하나도 없는지 확인한다.
     */
    private fun Context.hasNoWidgets(): Boolean = countInstalledWidgets() == 0

    /**
     * 설치된 위젯이 하나라도 있는지 확인한다.
     */
    @JvmStatic
    fun isExistInstalledWidget(context: Context) = !context.hasNoWidgets()

    /**
     * 위젯워커 최초 가동 여부를 확인하고 더미 워커를 생성한다.
     */
    @JvmStatic
    fun processFirstUsageOfWidgetWorker(context: Context) {
        // The flag is marked only after the enqueue call returns, so if the enqueue throws, the
        // next call tries again.
        val preference = WidgetWorkerPreference(context)
        if (preference.isFirstUsageOfWidgetWorker) {
            WidgetDummyWorker.enqueueDummyWorker(context)
            preference.markFirstUsageOfWidgetWorkerDone()
        }
    }

    /**
     * 최초 위젯 설치시점을 감지하여 더미 워커 생성한다.
     */
    @JvmStatic
    fun processWidgetCreation(context: Context) {
        // A count of exactly 1 across all widget types means this is the first widget. Adding a
        // second widget, of any type, enqueues nothing.
        if (context.hasSingleWidget()) {
            WidgetDummyWorker.enqueueDummyWorker(context)
        }
    }

    /**
     * 위젯이 모두 제거된 시점을 확인하고 더미 워커를 제거한다.
     */
    @JvmStatic
    fun processWidgetDestruction(context: Context) {
        // The dummy worker is removed only once the last widget of every type is gone.
        if (context.hasNoWidgets()) {
            WidgetDummyWorker.dequeueDummyWorker(context)
        }
    }
}
