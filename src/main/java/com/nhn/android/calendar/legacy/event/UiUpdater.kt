/*
 * Refreshes the whole UI. Depending on the entry point, the month resource cache is cleared first.
 * UiRefreshEvent is then posted through EventBusProvider, and finally the widget update broadcast
 * is sent. Both reset variants clear the cache before posting, so subscribers that redraw find no
 * stale month resources, while update alone leaves the cache as it is. The Hilt entry point is
 * fetched from the application context on every call.
 */
package com.nhn.android.calendar.legacy.event

import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.domain.month.MonthResourceCache
import com.nhn.android.calendar.core.mobile.widget.core.WidgetBroadcastManager
import com.nhn.android.calendar.legacy.datetime.Datetime
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object UiUpdater {

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UiUpdaterEntryPoint {
        fun widgetBroadcastManager(): WidgetBroadcastManager
        fun monthResourceCache(): MonthResourceCache
    }

    /**
     * Clears the month cache, posts a refresh carrying refreshId and resetDate, then asks widgets
     * to update.
     */
    @JvmStatic
    fun updateWithResetResource(
        refreshId: Long,
        resetDate: Datetime,
    ) {
        // The cache must be emptied before the post. When called on the main thread, the post
        // delivers synchronously, so subscribers redraw immediately.
        EntryPoints.get(ContextLocator.getApplicationContext(), UiUpdaterEntryPoint::class.java).monthResourceCache().clear()
        // post() 메소드를 메인 쓰레드로 결정. 호출하는 곳에서 고려안해도 됨.
        EventBusProvider.post(LegacyCalendarEvents.UiRefreshEvent(refreshId, resetDate))
        val context = ContextLocator.getApplicationContext()
        val uiUpdaterEntryPoint = EntryPoints.get(context, UiUpdaterEntryPoint::class.java)
        val broadcastManager = uiUpdaterEntryPoint.widgetBroadcastManager()

        // 위젯 업데이트
        broadcastManager.sendWidgetBroadcast(context, "com.nhn.android.calendar.intent.action.UPDATE_WIDGET")
    }

    /**
     * 월뷰 캐시를 비우고 전체 화면을 갱신한다
     */
    @JvmStatic
    fun updateWithResetResource() {
        val context = ContextLocator.getApplicationContext()
        val uiUpdaterEntryPoint = EntryPoints.get(context, UiUpdaterEntryPoint::class.java)
        val cache = uiUpdaterEntryPoint.monthResourceCache()
        cache.clear()
        // update posts a UiRefreshEvent with refreshId -1 and a null resetDate, so hasRefreshId
        // returns false for it.
        update()
    }

    @JvmStatic
    fun update() {
        // post() 메소드를 메인 쓰레드로 결정. 호출하는 곳에서 고려안해도 됨.
        EventBusProvider.post(LegacyCalendarEvents.UiRefreshEvent())
        val context = ContextLocator.getApplicationContext()
        val uiUpdaterEntryPoint = EntryPoints.get(context, UiUpdaterEntryPoint::class.java)
        val broadcastManager = uiUpdaterEntryPoint.widgetBroadcastManager()

        // 위젯 업데이트
        broadcastManager.sendWidgetBroadcast(context, "com.nhn.android.calendar.intent.action.UPDATE_WIDGET")
    }
}
