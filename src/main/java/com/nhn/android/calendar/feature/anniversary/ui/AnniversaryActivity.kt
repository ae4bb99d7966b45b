/*
 * Hosts the anniversary screens. It shows the list fragment on start and adds a detail fragment
 * for a chosen event on the same container. onCreate enables edge-to-edge before super.onCreate,
 * then loads theme colors, resolves the default calendar's color, sets up the toolbar, shows the
 * list and applies window-inset padding. The header's cancel button logs a back event that names
 * the detail screen or the list screen, then runs normal back dispatch.
 */
package com.nhn.android.calendar.feature.anniversary.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.applyWindowInsetsPadding
import com.nhn.android.calendar.databinding.ActivityAnniversaryBinding
import com.nhn.android.calendar.legacy.database.bo.CalendarBO
import com.nhn.android.calendar.legacy.ui.base.BaseActivity
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

class AnniversaryActivity : BaseActivity() {
    /**
     * The three colors stay 0 until loadColors and resolveCalendarColor run in onCreate.
     */
    private var anniversaryColor: Int = 0
    private var foregroundColor: Int = 0
    private var calendarColor: Int = 0
    private val calendarBO = CalendarBO()

    private val binding by lazy {
        ActivityAnniversaryBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // loadColors must run first, because resolveCalendarColor falls back to anniversaryColor
        // and setupToolbar reads foregroundColor.
        loadColors()
        resolveCalendarColor()
        setupToolbar()
        showAnniversaryList()
        applyEdgeToEdge()
    }

    private fun loadColors() {
        anniversaryColor = ThemeResourceUtils.getColor(this, R.color.anniversary_color)
        foregroundColor =
            ThemeResourceUtils.getColor(this, R.color.greenNeutralForegroundDefault)
    }

    private fun resolveCalendarColor() {
        // If the default calendar cannot be found, the anniversary theme color is used instead of
        // a category color.
        val calendar = calendarBO.getCalendar(calendarBO.getDefaultCalendarId())
        calendarColor = if (calendar == null) {
            anniversaryColor
        } else {
            AppThemeColorSupport.getUiColor(this, calendar.colorId).categoryColor
        }
    }

    private fun applyEdgeToEdge() {
        binding.root.applyWindowInsetsPadding()
    }

    private fun setupToolbar() {
        // Blanking the toolbar's own title leaves titleText as the visible heading.
        binding.toolbar.title = ""
        setSupportActionBar(binding.toolbar)

        binding.cancelButton.setOnClickListener {
            handleBackClick(this, it)
        }

        binding.titleText.setTextColor(foregroundColor)
        binding.titleText.setTypeface(Typeface.DEFAULT_BOLD)
    }

    private fun showAnniversaryList() {
        // Replaces whatever is in content_layout. showAnniversaryDetail uses addFragment on the
        // same container instead.
        replaceFragment(R.id.content_layout, AnniversaryViewFragment())
    }

    fun showAnniversaryDetail(eventId: Long) {
        val fragment = AnniversaryDetailFragment.newInstance(eventId)
        addFragment(R.id.content_layout, fragment)
    }

    private fun sendBackEvent() {
        when {
            // A non-empty fragment back stack is taken to mean the detail screen is showing. This
            // runs before onBackPressed, so the count reflects the state before the pop.
            supportFragmentManager.backStackEntryCount > 0 -> Nds.sendEvent(
                NdsEvents.Screen.ANNIVERSARY_DETAIL,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.BACK
            )

            else -> Nds.sendEvent(
                NdsEvents.Screen.ANNIVERSARY,
                NdsEvents.Category.HEADER,
                NdsEvents.Action.BACK
            )
        }
    }

    companion object {
        private fun handleBackClick(activity: AnniversaryActivity, view: View) {
            activity.sendBackEvent()
            activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
