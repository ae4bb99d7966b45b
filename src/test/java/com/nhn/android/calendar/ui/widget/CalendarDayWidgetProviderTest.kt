package com.nhn.android.calendar.ui.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.ui.widget.config.WidgetConfigurationActivity
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewsFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CalendarDayWidgetProviderTest {

    private val app: Application get() = ApplicationProvider.getApplicationContext()

    /** Runs posted work and the background update jobs until the views of the widget change. */
    private fun awaitViews(manager: AppWidgetManager, id: Int, layout: Int): Boolean {
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadowOf(manager).getViewsForWidget(id)?.layoutId == layout) return true
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun aTodayWidgetSetUpOnTheHomeScreenIsDrawnByItsProvider() {
        val manager = AppWidgetManager.getInstance(app)
        val id = shadowOf(manager).createWidget(CalendarDayWidgetProvider::class.java, android.R.layout.simple_list_item_1)

        val config = Robolectric.buildActivity(
            WidgetConfigurationActivity::class.java,
            WidgetConfigurationActivity.newInstance(app, id, WidgetType.TODAY),
        ).setup()
        shadowOf(Looper.getMainLooper()).idle()
        config.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(config.get().isFinishing)

        val todayLayout = SupportRemoteViewsFactory.newRemoteViews(app, WidgetType.TODAY).layoutId
        assertTrue("the widget was not redrawn", awaitViews(manager, id, todayLayout))
    }
}
