/*
 * Hosts the subscription calendar list screen, where two rows open either a web page in an in-app
 * browser or the holiday calendar dialog. Each tap is logged as an Nds event, and the dialog is
 * shown only when the network is available. onCreate sets the layout before wiring the toolbar and
 * click listeners, since both look up views by id. Observers on the holiday and browser view
 * models start a sync when a subscription message arrives or the browser sends its cancel signal.
 */
package com.nhn.android.calendar.ui.main.drawer.subscribe

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.support.util.NetworkUtils
import com.nhn.android.calendar.support.util.ThemeResourceUtils
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.BaseActivity
import com.nhn.android.calendar.ui.base.ToolbarController
import com.nhn.android.calendar.ui.base.ToolbarControllerImpl
import com.nhn.android.calendar.ui.common.InAppBrowser
import com.nhn.android.calendar.ui.common.InAppBrowserViewModel
import com.nhn.android.calendar.ui.dialog.DialogFactory
import com.nhn.android.calendar.ui.main.drawer.holiday.HolidayOpenCalendarFragment
import com.nhn.android.calendar.ui.main.drawer.holiday.HolidayOpenCalendarViewModel
import com.nhn.android.calendar.ui.support.FragmentUtils
import com.nhn.android.calendar.work.mobile.sync.SyncManager

class SubscribeCalendarActivity : BaseActivity() {

    private lateinit var toolbarController: ToolbarController

    private val inAppBrowserViewModel by viewModels<InAppBrowserViewModel>()
    private val holidayViewModel by viewModels<HolidayOpenCalendarViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_subscribe_calendar)

        setupToolbar()
        setupClickListeners()
        observeViewModels()
        setStatusBarThemeColor()
    }

    private fun setupClickListeners() {
        // Public-calendar row opens the page in an InAppBrowser titled with public_calendar_title.
        // The network check happens inside showFragment, so the event is logged even when offline.
        findViewById<ConstraintLayout>(R.id.openCalendarLayout).setOnClickListener {
            logNdsEvent(
                NdsEvents.Category.LIST,
                NdsEvents.Action.SELECT_PUBLIC_CAL
            )
            showFragment(
                InAppBrowser.newInstanceWithTitle(
                    "https://m.calendar.example/subscribePage?subscribeAction=toggle",
                    R.string.public_calendar_title
                )
            )
        }

        // Holiday row builds a fresh HolidayOpenCalendarFragment on every tap and sends it through
        // the same offline check.
        findViewById<ConstraintLayout>(R.id.holidayCalendarLayout).setOnClickListener {
            logNdsEvent(
                NdsEvents.Category.LIST,
                NdsEvents.Action.SELECT_HOLIDAY_CAL
            )
            showFragment(HolidayOpenCalendarFragment())
        }
    }

    private fun setupToolbar() {
        // Both colors are resolved from theme resources, so the title text and toolbar background
        // follow the active theme.
        val textColor = ThemeResourceUtils.getColorFromActivity(this, R.color.theme_schedule_name)
        val bgColor = ThemeResourceUtils.getColorFromActivity(this, R.color.theme_background)

        toolbarController = ToolbarControllerImpl().apply {
            bind(this@SubscribeCalendarActivity, findViewById(R.id.toolbar_container))
            setNavigationIcon(R.drawable.ic_top_cancel)
            // The navigation icon acts as cancel: the tap is logged under the header category,
            // then the activity finishes.
            setNavigationClickListener {
                logNdsEvent(NdsEvents.Category.HEADER, NdsEvents.Action.CANCEL)
                finish()
            }
            setCenterTitle(R.string.public_calendar_list_title, textColor)
            setBackgroundColor(this@SubscribeCalendarActivity, bgColor)
            setTitleTextSize(R.dimen.toolbar_title_text_size_17sp)
        }

        setStatusBarThemeColor()
    }

    /**
     * Re-evaluated on every read, so each tap checks the current connection state.
     */
    private val isNetworkUnavailable
        get() = !NetworkUtils.isNetworkAvailable(this)

    private fun observeViewModels() {
        // Each subscription message is shown as a toast, and then a sync is started.
        holidayViewModel.subscriptionMessageLiveData.observe(this) {
            it.showToast()
            SyncManager.executeSync()
        }

        // Passes each emitted open calendar back to the same view model to change its
        // subscription.
        holidayViewModel.openCalendarLiveData.observe(this) {
            holidayViewModel.changeSubscription(it)
        }

        // A cancel signal from the browser also starts a sync.
        inAppBrowserViewModel.cancelSignal.observe(this) {
            SyncManager.executeSync()
        }
    }

    /**
     * Every event here is sent under the MENU_SUBSCRIBE screen, so callers supply only category
     * and action.
     */
    private fun logNdsEvent(category: NdsEvents.Category, action: NdsEvents.Action) {
        Nds.sendEvent(NdsEvents.Screen.MENU_SUBSCRIBE, category, action)
    }

    private fun showFragment(dialogFragment: DialogFragment) {
        // When offline, shows a single-button disconnect dialog identified by DISCONNECT_DIALOG_ID
        // and returns without showing the requested fragment.
        if (isNetworkUnavailable) {
            DialogFactory
                .ofActivity(this, DISCONNECT_DIALOG_ID)
                .createBuilder()
                .setTitle(R.string.disconnect_network_title)
                .setMessage(R.string.disconnect_netwokr_message)
                .setDefaultPositiveButton()
                .show()
            return
        }

        FragmentUtils.showDialogWithTagIfAbsent(supportFragmentManager, dialogFragment)
    }

    companion object {

        /**
         * 공개 달력 리스트 화면을 띄운다.
         */
        @JvmStatic
        fun start(context: Context?) {
            // A null context does nothing, and no extras are put on the intent.
            context?.startActivity(Intent(context, SubscribeCalendarActivity::class.java))
        }
    }
}
