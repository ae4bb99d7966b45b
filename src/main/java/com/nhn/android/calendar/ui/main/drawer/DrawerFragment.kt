/*
 * Shows the navigation drawer as a RecyclerView whose adapter is filled from DrawerViewModel
 * LiveData. It also implements DrawerContracts.UserAction, so taps made through the adapter come
 * back here as menu actions. Most actions send an Nds analytics event and then either start
 * another screen or pass a change to the view model, and the lunar and holiday toggles also post
 * an event on the bus. The view is built in onViewCreated, where the adapter is created before the
 * observers, and the bus registration made there is undone in onDestroyView. The calendar list is
 * refetched on resume, on DrawerOpenEvent and on sync end.
 */
package com.nhn.android.calendar.ui.main.drawer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.calendar.CalendarRequestCode
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.CalendarEvents
import com.nhn.android.calendar.common.auth.AuthHelper
import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.support.dagger.AppInjector
import com.nhn.android.calendar.support.event.EventBusProvider
import com.nhn.android.calendar.support.viewmodel.viewModels
import com.nhn.android.calendar.ui.base.BaseFragment
import com.nhn.android.calendar.ui.common.ActivityStartSupport
import com.nhn.android.calendar.ui.common.AppToast
import com.nhn.android.calendar.ui.common.InAppBrowser
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItem
import com.nhn.android.calendar.ui.main.drawer.model.DrawerItemList
import com.nhn.android.calendar.ui.main.drawer.subscribe.SubscribeCalendarActivity
import com.nhn.android.calendar.ui.manage.ManageTodoActivity
import com.nhn.android.calendar.ui.search.SearchActivity
import com.nhn.android.calendar.ui.timetable.TimetableActivity
import com.nhn.android.calendar.ui.write.WriteTimetableActivity
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.fragment_drawer.*

class DrawerFragment : BaseFragment(), DrawerContracts.UserAction {

    private val viewModel: DrawerViewModel by viewModels()

    // Assigned only in setupRecyclerView, so any use before onViewCreated throws
    // UninitializedPropertyAccessException; onResume relies on onViewCreated having run first.
    private lateinit var drawerAdapter: DrawerAdapter

    private val DrawerItem.CalendarItem.calendarAction: NdsEvents.Action
        get() {
            return when {
                isNewTodo -> NdsEvents.Action.ON_OFF_TASK
                isTimetable -> NdsEvents.Action.ON_OFF_TIME_TABLE
                else -> NdsEvents.Action.ON_OFF_CALENDER
            }
        }

    // Picks the analytics list category: an external calendar wins over a subscribed one, and
    // everything else is reported as the user's own list.
    private val DrawerItem.CalendarItem.calendarCategory: NdsEvents.Category
        get() {
            return when {
                isExternalCalendar -> NdsEvents.Category.LIST_GOOGLE
                isSubscribeCalendar -> NdsEvents.Category.LIST_PUBLIC
                else -> NdsEvents.Category.LIST_MY
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppInjector.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_drawer, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the register in onViewCreated, so bus events stop reaching this fragment once its
        // view is gone and the next view starts with a single registration.
        EventBusProvider.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning from any screen opened by the drawer reloads the
        // profile, the invitee count and the calendar list.
        viewModel.refresh()
        viewModel.loadInviteeCount()
        viewModel.fetchCalendarList()

        // The email is copied into the adapter directly at resume time rather than observed, so it
        // only updates when the fragment resumes.
        drawerAdapter.email = viewModel.userId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setMenuClickListeners()
        observeViewModel()
        EventBusProvider.register(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_CANCELED is 0, so leaving settings with a cancel result drops any pending auth
        // request when logged out and closes the host activity; the !! throws if the fragment is
        // already detached.
        if (CalendarRequestCode.toCalendarRequestCode(requestCode) == CalendarRequestCode.SETTING_ACTIVITY) {
            if (resultCode == 0) {
                cancelRequestIfNotLoggedIn()
                activity!!.finish()
            }
        }
    }

    private fun cancelRequestIfNotLoggedIn() {
        if (AuthHelper.getAuth().isLoggedIn) {
            return
        }
        AuthHelper.getAuth().cancelRequest()
    }

    private fun observeViewModel() {
        // The fragment's view is the lifecycle owner, so these observers are removed when the
        // view is destroyed.
        viewModel.loginNameLiveData.observe(viewLifecycleOwner, Observer<String> { loginName ->
            drawerAdapter.userName = loginName
        })
        viewModel.profileImageLiveData.observe(viewLifecycleOwner, Observer<String> { profileImage ->
            drawerAdapter.profileImage = profileImage
        })
        // Each emission replaces the adapter's whole item list rather than merging into it.
        viewModel.calendarList.observe(viewLifecycleOwner, Observer<DrawerItemList> { list ->
            drawerAdapter.items = list
        })
        viewModel.inviteeCountLiveData.observe(viewLifecycleOwner, Observer<Int> { count ->
            drawerAdapter.inviteeCount = count
        })
    }

    // Each footer button logs a FOOTER event, opens its screen and posts DrawerCloseEvent so the
    // drawer closes behind the new screen.
    private fun setMenuClickListeners() {
        todo.setOnClickListener {
            Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.FOOTER, NdsEvents.Action.GO_TASK)
            ActivityStartSupport.openTodoList(this)
            EventBusProvider.post(DrawerCloseEvent())
        }

        anniversary.setOnClickListener {
            Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.FOOTER, NdsEvents.Action.GO_ANNIVERSARY)
            ActivityStartSupport.openAnniversary(this)
            EventBusProvider.post(DrawerCloseEvent())
        }

        timetable.setOnClickListener {
            Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.FOOTER, NdsEvents.Action.GO_TIMETABLE)
            val intent = Intent(activity, TimetableActivity::class.java)
            startActivity(intent)
            EventBusProvider.post(DrawerCloseEvent())
        }
    }

    // Must run before observeViewModel and onResume, because both write to drawerAdapter.
    private fun setupRecyclerView() {
        drawerAdapter = DrawerAdapter(this)

        with(recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = drawerAdapter
        }
    }

    override fun showCalendarAdd() {
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.LIST_MY, NdsEvents.Action.CREATE)
        // The limit is checked against the count the adapter currently shows, not a fresh query;
        // when it is reached, a toast reports the maximum and no editor opens.
        if (viewModel.isCalendarLimitReached(drawerAdapter.calendarCount)) {
            @Suppress("DEPRECATION")
            AppToast.showText(getString(R.string.calendar_max_count, viewModel.calendarMaxCount))
            return
        }

        ActivityStartSupport.openCalendarWrite(this)
    }

    override fun showCalendar(calendar: DrawerItem.CalendarItem) {
        when {
            calendar.isNewTodo -> openManageTask(calendar)
            calendar.isTimetable -> openManageTimetable(calendar)
            else -> openManageCalendar(calendar)
        }
    }

    override fun showSubscribeCalendars() {
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.LIST_PUBLIC, NdsEvents.Action.CREATE)
        SubscribeCalendarActivity.start(context)
    }

    override fun changeCalendarVisible(calendar: DrawerItem.CalendarItem, isVisible: Boolean) {
        viewModel.setCalendarVisible(calendar, isVisible)
        // The event is sent after the view model is told, and its category and action come from
        // the extension properties above.
        Nds.sendEvent(NdsEvents.Screen.MENU, calendar.calendarCategory, calendar.calendarAction)
    }

    override fun cancelBanner(item: DrawerItem.BannerItem) {
        viewModel.cancelBanner(item)
    }

    override fun showBanner(item: DrawerItem.BannerItem) {
        val linkUrl = item.linkUrl
        // A banner without a link does nothing when tapped; no browser opens.
        if (linkUrl.isNullOrEmpty()) {
            return
        }

        InAppBrowser.show(fragmentManager, linkUrl, item.title)
    }

    override fun changeLunarOrSolarTermVisible(visible: Boolean) {
        viewModel.setLunarDateVisible(visible)
        // Lunar and holiday toggles post the same event type carrying only the new flag, so a
        // subscriber cannot tell from the event which setting changed.
        EventBusProvider.post(HolidayOrLunarDateVisibleChanged(visible))

        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.LIST_LUNAR_SEASON, if (visible) NdsEvents.Action.ON else NdsEvents.Action.OFF)
    }

    override fun changeHolidayVisible(visible: Boolean) {
        viewModel.setHolidayVisible(visible)
        EventBusProvider.post(HolidayOrLunarDateVisibleChanged(visible))

        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.LIST_HOLIDAY, if (visible) NdsEvents.Action.ON else NdsEvents.Action.OFF)
    }

    private fun openManageCalendar(calendar: DrawerItem.CalendarItem) {
        Nds.sendEvent(NdsEvents.Screen.MENU, calendar.calendarCategory, NdsEvents.Action.MANAGE_CALENDAR)
        ActivityStartSupport.openCalendarEdit(this, calendar.calendarId)
    }

    override fun showInvitation() {
        ActivityStartSupport.openInvitationList(this)
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.HEADER, NdsEvents.Action.INVITATION)
    }

    override fun showSetting() {
        ActivityStartSupport.openSetting(this)
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.HEADER, NdsEvents.Action.SETTINGS)
    }

    private fun openManageTimetable(calendar: DrawerItem.CalendarItem) {
        // Timetable and task management always log under LIST_MY, while openManageCalendar uses
        // the item's own category.
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.LIST_MY, NdsEvents.Action.MANAGE_TIME_TABLE)
        WriteTimetableActivity.startEditor(context, calendar.calendarId)
    }

    private fun openManageTask(calendar: DrawerItem.CalendarItem) {
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.LIST_MY, NdsEvents.Action.MANAGE_TASK)
        Intent(context, ManageTodoActivity::class.java).apply {
            // The calendar id is passed under the extra key "calendarId".
            putExtra("calendarId", calendar.calendarId)
            startActivity(this)
        }
    }

    override fun showSearch() {
        startActivityOf(SearchActivity::class.java)
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.HEADER, NdsEvents.Action.SEARCH)
    }

    // Refetches whenever the drawer opens, so the list is current even without a resume in
    // between.
    @Subscribe
    fun onDrawerOpenEvent(drawerOpenEvent: DrawerOpenEvent) {
        viewModel.fetchCalendarList()
    }

    @Subscribe
    fun onSyncEndEvent(syncEnd: CalendarEvents.SyncEnd?) {
        viewModel.fetchCalendarList()
    }
}
