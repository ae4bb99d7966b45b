/*
 * Hosts the subscribe-calendar web screen in an activity. `onCreate` turns on edge-to-edge drawing
 * before the base activity's setup, then sets a Compose tree that wraps `SubscribeCalendarScreen`
 * in `CalendarTheme` with the popular calendar URL. The screen's close callback finishes this
 * activity, and the static companion entry point lets callers start it.
 */
package com.nhn.android.calendar.feature.main.drawer.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.legacy.ui.base.BaseActivity

class SubscribeCalendarActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            CalendarTheme {
                SubscribeCalendarScreen(
                    url = AppConfig.popularCalendarUrl,
                    onClose = this::finish,
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun startActivity(context: Context?) {
            // A null context starts nothing, and the call simply returns.
            context?.run {
                startActivity(Intent(this, SubscribeCalendarActivity::class.java))
            }
        }
    }
}
