/*
 * Hosts the side drawer: a Compose DrawerScreen renders the view model's state and reports taps as
 * DrawerEvent values, which onDrawerEvent routes to one handler per event. Most handlers send an
 * Nds analytics event, then open a screen through the injected navigator or an explicit Intent,
 * and several then post a DrawerCloseEvent on the shared event bus. Some paths are gated first:
 * calendar creation by a per-user count limit, subscriptions by network state, and the photo album
 * by an enabled flag and a stored sync time. The fragment registers on that bus in onCreate,
 * unregisters in onDestroyView, reloads drawer data on every resume, and finishes the host
 * activity when settings returns cancelled.
 */
package com.nhn.android.calendar.feature.main.drawer.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.util.NetworkUtils
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.appsflyer.InAppEvents
import com.nhn.android.calendar.core.mobile.auth.AuthHelper
import com.nhn.android.calendar.core.mobile.common.CalendarRequestCode
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.feature.main.drawer.logic.DrawerViewModel
import com.nhn.android.calendar.feature.main.drawer.ui.components.DrawerScreen
import com.nhn.android.calendar.feature.main.drawer.ui.model.BannerUiState
import com.nhn.android.calendar.feature.mobile.album.ui.PhotoAlbumActivity
import com.nhn.android.calendar.feature.mobile.diary.home.common.ui.DiaryHomeActivity
import com.nhn.android.calendar.feature.mobile.inappbrowser.ui.InAppBrowserActivity
import com.nhn.android.calendar.feature.mobile.timetable.ui.TimetableActivity
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.ui.AppSnackbar
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.permission.PermissionActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DrawerFragment : Hilt_DrawerFragment() {
    @Inject
    lateinit var calendarNavigator: CalendarNavigator
    /**
     * Scoped to this fragment, so DrawerScreen and the back-press and resume logic below all read
     * and update the same instance.
     */
    private val viewModel: DrawerViewModel by viewModels()

    /**
     * Re-evaluated on every read, so each check reflects the connection state at that moment.
     */
    private val isNetworkUnavailable: Boolean
        get() = !NetworkUtils.isNetworkConnected(context)

    /**
     * Credentials are cleared only when the auth object reports no login; a logged-in session is
     * left untouched.
     */
    private fun checkAuth() {
        if (AuthHelper.getAuth().isLoggedIn()) {
            return
        }
        AuthHelper.getAuth().clearCredentials()
    }

    private fun onDrawerEvent(event: DrawerEvent) {
        // Private and shared creation share one path and differ only in the flag passed to
        // createCalendar.
        when (event) {
            is DrawerEvent.ShowInvitation -> openInvitation()
            is DrawerEvent.ShowSetting -> openSettings()
            is DrawerEvent.ShowCalendarList -> openCalendarList()
            is DrawerEvent.CreatePrivateCalendar -> createCalendar(event.myCalendarSize, false)
            is DrawerEvent.CreateShareCalendar -> createCalendar(event.myCalendarSize, true)
            is DrawerEvent.ShowSubscribeCalendars -> openSubscribeCalendars()
            is DrawerEvent.ShowBanner -> openBanner(event.bannerUiState)
            is DrawerEvent.ShowTodo -> openTask()
            is DrawerEvent.ShowAnniversary -> openAnniversary()
            is DrawerEvent.ShowTimeTable -> openTimetable()
            is DrawerEvent.ShowDiary -> openDiary()
            is DrawerEvent.ShowPhotoAlbum -> openPhotoAlbum()
        }
    }

    private fun openAnniversary() {
        Nds.sendEvent(
            NdsEvents.Screen.MENU,
            NdsEvents.Category.FOOTER,
            NdsEvents.Action.GO_ANNIVERSARY,
        )
        // The analytics event is already sent before this check; if the fragment is detached, the
        // method returns here without navigating or posting the close event.
        calendarNavigator.startAbout(context ?: return)
        EventBusProvider.post(DrawerCloseEvent())
    }

    private fun openBanner(bannerState: BannerUiState) {
        Nds.sendEvent(
            NdsEvents.Screen.PROMOTION_SIDE,
            NdsEvents.Category.BANNER,
            NdsEvents.Action.MAIN,
        )

        // The analytics event above is sent even when the banner has no link.
        val targetUrl = bannerState.linkUrl

        // Both null and "" stop here, so neither the Appsflyer event nor the in-app browser fires
        // without a URL.
        if (targetUrl.isNullOrEmpty()) {
            return
        }

        // Both the campaign event and the browser launch are skipped together when the fragment
        // has no context.
        context?.let {
            Appsflyer.sendAppEvent(it, "af_sidebanner_click", InAppEvents.instance.getCampaignParams(targetUrl))
            startActivity(InAppBrowserActivity.getIntent(it, targetUrl))
        }
    }

    private fun createCalendar(owners: Int, containShareCalendar: Boolean) {
        // When the limit is reached, the toast formats the view model's maximum, e.g. a limit of
        // 20 yields the calendar_max_count string with 20, and no detail screen opens.
        if (viewModel.isCalendarLimitReached(owners)) {
            val maxCalendarCount = viewModel.getMaxCalendarCountLimitPerUser()
            AppToast.showToastText(getString(R.string.calendar_max_count, maxCalendarCount))
            return
        }

        // The share flag is passed through unchanged, so the same detail screen serves both
        // private and shared creation.
        calendarNavigator.startCalendarDetail(context ?: return, containShareCalendar)
    }

    private fun openCalendarList() {
        navigateToCalendarList()
    }

    private fun openDiary() {
        Nds.sendEvent(
            NdsEvents.Screen.MENU,
            NdsEvents.Category.FOOTER,
            NdsEvents.Action.GO_DIARY,
        )
        // No context check is done here; the Intent is built from the current host activity.
        startActivity(Intent(activity, DiaryHomeActivity::class.java))
        EventBusProvider.post(DrawerCloseEvent())
    }

    private fun openInvitation() {
        // Navigation comes first here, so the analytics event is sent only when a context was
        // available.
        calendarNavigator.startAccountSetting(context ?: return)
        Nds.sendEvent(
            NdsEvents.Screen.MENU,
            NdsEvents.Category.HEADER,
            NdsEvents.Action.INVITATION,
        )
    }

    private fun showNetworkUnavailable() {
        // The snackbar needs the content view exposed by PermissionActivity; any other host, or a
        // null view, shows nothing.
        val contentView: View? = (activity as? PermissionActivity)?.getContentView()
        contentView?.let {
            AppSnackbar.showSnackbarRes(it, R.string.sync_network_unavailable)
        }
    }

    private fun openPhotoAlbum() {
        Nds.sendEvent(
            NdsEvents.Screen.MENU,
            NdsEvents.Category.FOOTER,
            NdsEvents.Action.GO_ALBUM,
        )

        // A disabled album returns silently, after the analytics event has already been sent.
        if (!viewModel.getPhotoAlbumEnabledState().value) {
            return
        }

        // Until a last sync time is stored, a syncing toast replaces opening the album.
        if (viewModel.hasLastSyncTime().not()) {
            AppToast.showToast(R.string.caldav_account_syncing_now)
            return
        }

        // Only when the album is enabled and a sync time exists does the album open and the close
        // event get posted.
        startActivity(Intent(activity, PhotoAlbumActivity::class.java))
        EventBusProvider.post(DrawerCloseEvent())
    }

    private fun openSettings() {
        // As in openInvitation, analytics follow navigation and are skipped when detached.
        calendarNavigator.startSetting(context ?: return)
        Nds.sendEvent(
            NdsEvents.Screen.MENU,
            NdsEvents.Category.HEADER,
            NdsEvents.Action.SETTINGS,
        )
    }

    private fun openSubscribeCalendars() {
        Nds.sendEvent(
            NdsEvents.Screen.MENU,
            NdsEvents.Category.LIST_PUBLIC,
            NdsEvents.Action.CREATE,
        )

        // Offline, a snackbar replaces the screen launch; the analytics event has already been
        // sent.
        if (isNetworkUnavailable) {
            showNetworkUnavailable()
            return
        }

        SubscribeCalendarActivity.startActivity(context)
    }

    private fun openTimetable() {
        Nds.sendEvent(
            NdsEvents.Screen.MENU,
            NdsEvents.Category.FOOTER,
            NdsEvents.Action.GO_TIMETABLE,
        )
        startActivity(Intent(activity, TimetableActivity::class.java))
        EventBusProvider.post(DrawerCloseEvent())
    }

    private fun openTask() {
        Nds.sendEvent(
            NdsEvents.Screen.MENU,
            NdsEvents.Category.FOOTER,
            NdsEvents.Action.GO_TASK,
        )

        calendarNavigator.startCalendarView(context ?: return)
        EventBusProvider.post(DrawerCloseEvent())
    }

    private fun navigateToCalendarList() {
        calendarNavigator.startSettingHome(context ?: return)
    }

    // Dismisses a visible coach mark first; returns true when the back press was consumed.
    override fun consumeBackPressed(): Boolean {
        // The add coach mark is checked first, so one press dismisses at most one coach mark and a
        // second press handles the manage mark.
        when {
            viewModel.addCoachMarkState.value -> {
                viewModel.handleEvent(DrawerViewModelEvent.RemoveCalendarAddCoachMark)
                return true
            }

            viewModel.manageCoachMarkState.value -> {
                viewModel.handleEvent(DrawerViewModelEvent.RemoveCalendarManageCoachMark)
                return true
            }
        }
        // Neither coach mark is visible, so the host handles the back press itself.
        return false
    }

    @Deprecated("deprecated ActivityResult api")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the settings request code is handled; results for every other code are ignored.
        when (CalendarRequestCode.toCalendarRequestCode(requestCode)) {
            CalendarRequestCode.SETTING_ACTIVITY -> {
                // A cancelled settings result clears credentials when not logged in, then finishes
                // the host activity.
                if (resultCode == Activity.RESULT_CANCELED) {
                    checkAuth()
                    activity?.finish()
                }
            }

            else -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroyView.
        EventBusProvider.register(this)
    }

    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // With no attached activity the size class is null, and the theme receives null.
                val windowSizeClass = activity?.let { calculateWindowSizeClass(it) }
                CalendarTheme(wsc = windowSizeClass) {
                    // Passing ::onDrawerEvent makes this fragment the only place where drawer taps
                    // turn into navigation.
                    DrawerScreen(
                        onDrawerEvent = ::onDrawerEvent,
                        viewModel = viewModel,
                    )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBusProvider.unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the header, invitee count and drawer content are refreshed
        // after returning from any screen opened above.
        viewModel.refreshHeader()
        viewModel.loadInviteeCount()
        viewModel.loadDrawerData()
        viewModel.updateHeaderUserId()
    }
}
