package com.nhn.android.calendar.ui.widget.config

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.legacy.ui.base.BaseActivity
import com.nhn.android.calendar.ui.widget.ext.findWidgetType

/**
 * Hosts WidgetConfigurationFragment for a placed widget: opened by the launcher when a widget is
 * added (APPWIDGET_CONFIGURE) and from a widget's setting button. The widget is kept whether or
 * not the settings are changed, so the result is OK from the start.
 */
class WidgetConfigurationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }
        setResult(RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))

        val widgetType = intent.getIntExtra(EXTRA_WIDGET_TYPE, NO_TYPE).takeIf { it != NO_TYPE }
            ?: findWidgetType(AppWidgetManager.getInstance(this).getAppWidgetInfo(appWidgetId))?.type
            ?: WidgetType.MONTH.type

        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, WidgetConfigurationFragment.newInstance(appWidgetId, widgetType))
                .commit()
        }
    }

    /**
     * Leaving the screen keeps what was set: the widget's record is saved and its placed widgets
     * are redrawn. Nothing is saved when no configuration was shown.
     */
    override fun finish() {
        if (supportFragmentManager.fragments.any { it is WidgetConfigurationFragment }) {
            ViewModelProvider(this)[WidgetConfigurationViewModel::class.java].saveAndUpdate()
        }
        super.finish()
    }

    companion object {
        private const val EXTRA_WIDGET_TYPE = "widgetType"
        private const val NO_TYPE = -1

        @JvmStatic
        fun newInstance(context: Context, appWidgetId: Int, widgetType: WidgetType): Intent {
            return Intent(context, WidgetConfigurationActivity::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                .putExtra(EXTRA_WIDGET_TYPE, widgetType.type)
        }
    }
}
