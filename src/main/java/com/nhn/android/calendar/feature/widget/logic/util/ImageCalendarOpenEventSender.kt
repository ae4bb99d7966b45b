/*
 * Sends an analytics event when the app is opened from an image widget, tagging it with the theme
 * path of that widget. Dependencies come from a Hilt entry point on the singleton component. The
 * work runs in the application coroutine scope, so send returns at once and the caller never waits
 * on the repository or the network.
 */
package com.nhn.android.calendar.feature.widget.logic.util

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.domain.theme.repository.WidgetThemeRepository
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException

/**
 * 이미지 위젯으로 앱을 여는 행위를 af_imgwidget_open 으로 기록한다.
 */
@StabilityInferred(parameters = 1)
internal object ImageCalendarOpenEventSender {

    /**
     * 이미지 위젯 전용 엔트리포인트. EntryPoint 조회는 applicationContext 기준으로 한다.
     */
    @JvmStatic
    fun send(context: Context, appWidgetId: Int) {
        val appContext = context.applicationContext
        val deps = EntryPoints.get(appContext, Dependencies::class.java)

        // 앱 스코프에서 fire-and-forget 으로 전송한다.
        deps.applicationScope.launch {
            try {
                val repository = deps.widgetThemeRepository
                // An invalid widget id, a widget without a theme, or a theme without a path all
                // yield "none", so the event is still sent.
                val widgetType = appWidgetId.takeIf { it != AppWidgetManager.INVALID_APPWIDGET_ID }
                    ?.let { repository.getThemeIdForAppWidget(it) }
                    ?.let { repository.getWidgetThemePath(it) }
                    ?: "none"

                Appsflyer.sendAppEvent(
                    appContext,
                    "af_imgwidget_open",
                    mapOf("widget_type" to widgetType),
                )
            } catch (e: Throwable) {
                // Cancellation is rethrown so the coroutine ends as cancelled; any other failure
                // is only logged and never reaches the caller.
                if (e is CancellationException) throw e
                Timber.w(e, "af_imgwidget_open 전송 실패")
            }
        }
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Dependencies {
        val widgetThemeRepository: WidgetThemeRepository

        @get:ApplicationScope
        val applicationScope: CoroutineScope
    }
}
