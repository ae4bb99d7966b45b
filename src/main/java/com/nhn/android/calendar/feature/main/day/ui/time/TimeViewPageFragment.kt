/*
 * Shows one day of a paged day view: an all-day strip on top and an hourly timeline below, for the
 * date given by the page position. The activity-scoped DayViewModel ties the pages together. Its
 * pageUiState carries the current page, the shared scroll offset, the all-day collapse flag and
 * the scroll-to-now request, and every page applies these. Day data comes from dayPagerData, keyed
 * by days since the minimum date, and is split between the two views. The Android lifecycle drives
 * the setup order: onCreate reads the position and date, then onViewCreated builds the views
 * before it starts the observers. Clicks either go to the view model or open other screens.
 */
package com.nhn.android.calendar.feature.main.day.ui.time

import com.nhn.android.calendar.legacy.ui.AppToast
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.nhn.android.calendar.core.datetime.AppClock
import java.time.LocalTime
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.uilogic.state.isSharedTimeScrollSet
import com.nhn.android.calendar.core.model.schedule.ScheduleType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.databinding.ItemDayTimeLinePageBinding
import com.nhn.android.calendar.feature.common.ui.ActivityStartSupport
import com.nhn.android.calendar.feature.main.ScheduleMainViewModel
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationState
import com.nhn.android.calendar.feature.main.day.logic.DayViewModel
import com.nhn.android.calendar.feature.main.day.ui.DayBottomSpace
import com.nhn.android.calendar.feature.main.day.ui.DayNavExtension
import com.nhn.android.calendar.feature.main.day.ui.DayNestedScrollView
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.DatetimeUtils
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.model.ui.DayUIEventResource
import com.nhn.android.calendar.legacy.model.ui.UIEventResource
import com.nhn.android.calendar.legacy.ui.base.BaseFragment
import com.nhn.android.calendar.legacy.ui.model.getContentText
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Registered on the Otto bus from onCreate to onDestroy, so bus events can arrive while no view
 * exists; the subscribers check binding for that reason.
 */
@AndroidEntryPoint
class TimeViewPageFragment : Hilt_TimeViewPageFragment(), TimeViewItemClickListener {

    /** 페이지 위치 (datetime 계산 기준) */
    private var pagePosition = 0
    /**
     * Set in onCreate from pagePosition; reading it before then throws.
     */
    private lateinit var datetime: Datetime
    /**
     * Null means no collapse state has been applied to the current view yet, so the first emission
     * sets it without animation.
     */
    private var lastCollapsed: Boolean? = null
    private var lastScrollPosition = 0
    /**
     * Holds only the timeline resources; it stays null until the first day data arrives, and
     * scrollToNow uses that to defer its scroll.
     */
    private var eventResources: List<UIEventResource>? = null
    /**
     * Set when scrollToNow runs on a non-today page before any events have loaded; the next
     * updateEvents consumes it.
     */
    private var pendingScrollToNow = false
    /**
     * Holds the last currentPage value seen from pageUiState, so each emission can tell whether
     * the page has switched.
     */
    private var currentPageHour = 0

    private lateinit var binding: ItemDayTimeLinePageBinding
    private val dayViewModel by activityViewModels<DayViewModel>()
    private val scheduleMainViewModel by activityViewModels<ScheduleMainViewModel>()
    /**
     * Default used until observeBottomSpace delivers the first value.
     */
    private var bottomSpace = DayBottomSpace(navExtensionPx = DayNavExtension.current())

    @Inject
    lateinit var mainDecorationState: MainDecorationState

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires.
     */
    private val todoWriteLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            TodoWriteResultSnackBarUtils.showSnackbar(result, binding.root)
        }

    /**
     * Runs from onViewCreated and again when the display-time setting changes, so it rebuilds the
     * coordinates at screen width before applying the date, listeners and scroll.
     */
    private fun initViews() {
        binding.scrollView.apply {
            // Inside apply this writes the scroll view's own pagePosition, copying the fragment's
            // value.
            pagePosition = this@TimeViewPageFragment.pagePosition
            timeView.resetCoordinate()
            timeView.getCoordinate().layoutWithWidth(DisplayUtils.getScreenWidth())
            timeView.updateBottomProtrusion(bottomSpace.isDecorated, bottomSpace.navExtensionPx)
            setDate(datetime)
            setOnItemClickListener(this@TimeViewPageFragment)
            setOnHourClickListener { hour ->
                onAddEmptyEvent(hour)
            }
            setNestedScrollListener { scrollable ->
                setParentScrollable(scrollable)
            }
            setOnUserScrollChangedListener { scrollY ->
                if (!isCurrentPage()) return@setOnUserScrollChangedListener
                dayViewModel.setPageOffset(scrollY)
            }
        }

        binding.timeAllDayView.apply {
            setOnItemClickListener(this@TimeViewPageFragment)
            setNestedScrollListener { scrollable ->
                setParentScrollable(scrollable)
            }
            // Each frame of the all-day height animation shifts the timeline's top margin by the
            // same amount.
            setOnHeightAnimationFrameListener(::changeScrollViewTopMargin)
            setOnCollapseToggleRequested { isCollapsed ->
                dayViewModel.setPageLocked(isCollapsed)
            }
        }
        // Deferred until layout, because scrolling an unmeasured view has no effect.
        postScrollToPage()
    }

    private fun isCurrentPage(): Boolean = dayViewModel.pageUiState.value.currentPage == pagePosition

    private fun isTodo(it: UIEventResource) = it is DayUIEventResource && it.type == ScheduleType.TODO

    private fun initDatetime(position: Int) {
        // Page 0 is the minimum date and page n is n days later; observeEvents turns the date back
        // into the same number to look up data.
        datetime = DatetimeUtils.minDateTimeAt(position)
    }

    private fun observeBottomSpace() {
        DayNavExtension.bottomSpace(mainDecorationState).collectLatestInLifecycle(viewLifecycleOwner) { value ->
            bottomSpace = value
            updateTimeView()
        }
    }

    private fun observeDayPageUiState() {
        dayViewModel.pageUiState.collectLatestInLifecycle(viewLifecycleOwner) { pageUiState ->
            val isAllDayCollapsed = pageUiState.isAllDayCollapsed
            // First emission after view creation snaps without animation; later emissions animate
            // only on a real change.
            if (lastCollapsed == null) {
                binding.timeAllDayView.setCollapsed(collapsed = isAllDayCollapsed, animate = false)
            } else if (lastCollapsed != isAllDayCollapsed) {
                binding.timeAllDayView.setCollapsed(collapsed = isAllDayCollapsed, animate = true)
            }
            lastCollapsed = isAllDayCollapsed
            val isPageChanged = currentPageHour != pageUiState.currentPage
            currentPageHour = pageUiState.currentPage
            // The detail list resets only when this page has just become the current one, not on
            // every state emission.
            if (isPageChanged && isCurrentPage()) binding.timeAllDayView.scrollDetailToTop()

            val scrollY = pageUiState.sharedTimeScrollY
            // Every page, current or not, follows the shared offset, so neighbouring pages line up
            // when swiped in.
            if (pageUiState.isSharedTimeScrollSet()) {
                binding.scrollView.scrollToOffset(scrollY)
            }

            if (!isCurrentPage()) {
                return@collectLatestInLifecycle
            }
            // Only the current page handles the anchor request, and it clears the request so the
            // request does not run again.
            if (pageUiState.isNeedToAnchorScroll) {
                scrollToNow()
                dayViewModel.resetPageState()
            }
        }
    }

    private fun observeEvents() {
        dayViewModel.dayPagerData.collectLatestInLifecycle(viewLifecycleOwner) {
            val day = datetime.toLocalDate()!!.daysSinceMinimumDate()
            // If no data exists for this day, the events already shown stay as they are.
            val events = it.getData(day.toLong()) ?: return@collectLatestInLifecycle
            val resources = events.map { schedule -> DayUIEventResource(schedule) } ?: return@collectLatestInLifecycle
            updateEvents(resources)
        }
    }

    private fun onAddEmptyEvent(hour: Int) {
        Nds.sendEvent(NdsEvents.Screen.EVENT_TIME_VIEW, NdsEvents.Category.VIEW, NdsEvents.Action.ADD_EMPTY)
        ActivityStartSupport.startGeneralScheduleWrite(
            this,
            datetime.formatIsoDate(),
            "$hour:0",
        )
    }

    /**
     * 선택된 일시로 스크롤
     */
    private fun scrollToDatetime(datetime: Datetime) {
        // The dp margin becomes pixels; the resulting scrollY is stored as the shared offset so
        // the other pages follow.
        val scrollY = binding.scrollView
            .scrollToDateTime(
                datetime,
                DisplayUtils.dpToPx(TIME_LINE_OFFSET_DP).toInt()
            )
        dayViewModel.setPageOffset(scrollY)
    }

    private fun scrollToHour(hour: Int) {
        // HOUR_SNAP_OFFSET is passed as is, with no dp conversion.
        val scrollY = binding.scrollView.scrollToHour(hour, HOUR_SNAP_OFFSET)
        dayViewModel.setPageOffset(scrollY)
    }

    /**
     * 부모 스크롤뷰의 세로 스크롤 가능 여부 변경
     */
    private fun setParentScrollable(scrollable: Boolean) {
        // ParentScrollView가 아닌 Activity와 직접 통신한다.
        val mainActivity = activity ?: return
        // If the activity has no such container, the call does nothing.
        val nestedScrollView: DayNestedScrollView? = mainActivity.findViewById(R.id.dayCalendarContainer)
        nestedScrollView?.setCanScrollVertically(scrollable)
    }

    /**
     * 일정 리소스를 종일 영역과 시간 영역으로 나누어 반영한다.
     */
    private fun updateEvents(resources: List<UIEventResource>) {
        val isFirstTime = eventResources == null
        // Resources with isSundayRed and isHolidayVisible both true land in neither view: the
        // all-day strip takes isSundayRed without isHolidayVisible, the timeline takes only
        // non-isSundayRed.
        val allDayResources = resources.filter { it.isSundayRed && !it.isHolidayVisible }

        eventResources = resources.filter { !it.isSundayRed }
        binding.timeAllDayView.setItems(allDayResources)
        binding.scrollView.setItemAndNotifyDataSetChanged(eventResources)

        // Scrolls to now when a request is pending, or on the first load of the current page
        // before the view model reports the page ready.
        if (pendingScrollToNow || (isCurrentPage() && isFirstTime && !dayViewModel.isPageReady())) {
            scrollToNow()
            pendingScrollToNow = false
        }
    }

    private fun openEvent(resource: UIEventResource) {
        scheduleMainViewModel.updatePepViewModeStatus()
        if (isTodo(resource)) {
            ActivityStartSupport.startTodoEdit(requireContext(), resource.key, todoWriteLauncher)
        } else {
            ActivityStartSupport.startEventDetail(this, resource)
        }
    }

    /**
     * 현재 시간으로 스크롤한다.
     */
    private fun scrollToNow() {
        // Today scrolls to the present time. Other days scroll to the earliest event starting at
        // or after the current hour, or else to that hour. At 14:xx with events at 9:00 and 15:30,
        // the target is 15:30.
        when {
            DatetimeUtils.isToday(datetime) -> scrollToDatetime(Datetime.now())
            else -> {
                val startHour = currentHour()
                val startDatetime = findNearestStart(startHour)

                when {
                    // The events are not loaded yet, so the hour scroll below runs for now and
                    // updateEvents repeats the scroll once the events arrive.
                    eventResources == null -> pendingScrollToNow = true
                    startDatetime != null -> {
                        scrollToDatetime(startDatetime)
                        return
                    }
                }

                scrollToHour(startHour)
            }
        }
    }

    private fun findNearestStart(startHour: Int): Datetime? {
        // eventResources이 준비되어있지 않은 상태라면 바로 null을 반환한다.
        val list = eventResources ?: return null

        // Compares only the hour of day, so at 14:50 an event starting at 14:05 still qualifies;
        // the earliest remaining instant wins.
        return list
            .mapNotNull { it.start }
            .filter { it.hourOfDay >= startHour }
            .minByOrNull { it.getEpochMillis() }
    }

    private fun updateTimeView() {
        binding.scrollView.timeView.updateBottomProtrusion(bottomSpace.isDecorated, bottomSpace.navExtensionPx)
    }

    /** 뷰 배치 후 공유된 스크롤 위치로 이동 */
    private fun postScrollToPage() {
        binding.scrollView.post {
            scrollToPageOffset()
        }
    }

    private fun scrollToPageOffset() {
        val scrollY = dayViewModel.pageUiState.value.sharedTimeScrollY
        // A negative shared offset means it is unset, and the restore is skipped.
        if (scrollY >= 0) {
            binding.scrollView.scrollToOffset(scrollY)
        }
    }

    private fun changeScrollViewTopMargin(topMargin: Int) {
        val scrollView = binding.scrollView
        // Layout params that are not margin params count as an old margin of 0.
        val oldTopMargin = (scrollView.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        scrollView.updateLayoutParams<FrameLayout.LayoutParams> {
            this.topMargin = topMargin
        }
        // Scrolling by the margin change keeps content in place. With an old margin of 100, a new
        // one of 160 and scrollY 200, delta is 60 and the target is 260; shrinking past the top
        // clamps to 0.
        val deltaY = topMargin - oldTopMargin
        val targetScrollY = (scrollView.scrollY + deltaY).coerceAtLeast(0)
        scrollView.scrollByOffset(deltaY)
        // If the immediate scroll was clamped, e.g. before relayout, it is retried after the next
        // layout pass.
        if (targetScrollY != scrollView.scrollY) {
            scrollView.post {
                scrollView.scrollToSilently(targetScrollY)
            }
        }
    }

    /**
     * Reads the hour, 0 to 23, from the app clock.
     */
    private fun currentHour(): Int = LocalTime.now(AppClock.clock).hour

    @Subscribe
    fun onDualViewTypeChanged(event: DualViewEvent.DualViewTypeChanged) {
        // The bus can deliver events before onCreateView or after the view is destroyed.
        if (!this::binding.isInitialized) return
        if (event.previousViewType == DualViewType.DAY &&
            event.currentViewType == DualViewType.DUAL &&
            isCurrentPage()
        ) {
            binding.timeAllDayView.scrollDetailToTop()
        }
    }

    @Subscribe
    fun onTimeViewDisplayTimeChanged(event: SettingEvents.TimeViewDisplayTimeChanged?) {
        if (!this::binding.isInitialized) return
        // A full rebuild, so the coordinates pick up the new display range.
        initViews()
    }

    override fun onEventClick(resource: UIEventResource, isCheckFromUser: Boolean) {
        // Nothing happens for resources without a type or start; the start becomes the habit's
        // exception date.
        val editMode = resource.type ?: return
        val habitCompleteDate = resource.start ?: return
        dayViewModel.changeHabitCompleteStatus(
            id = resource.key,
            habitContent = resource.getContentText(),
            colorId = resource.color,
            scheduleType = editMode,
            exceptionDateTime = habitCompleteDate,
            isCompleted = isCheckFromUser,
        )
    }

    override fun onEventCheckChanged(resource: UIEventResource, isCompleted: Boolean) {
        dayViewModel.changeTodoCompleteStatus(resource.key, isCompleted)
    }

    override fun onEmptySpaceClick() {
        AppToast.showToast(R.string.toast_habit_cannot_complete)
    }

    override fun onEventLongClick(resource: UIEventResource) {
        openEvent(resource)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here, outside the view lifecycle, and unregistered in onDestroy.
        EventBusProvider.register(this)

        pagePosition = requireArguments().getInt(ARG_POSITION)
        initDatetime(pagePosition)
        // Seeds the page tracker so the first emission counts as a page change only if the page
        // has actually moved.
        currentPageHour = dayViewModel.pageUiState.value.currentPage
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemDayTimeLinePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before the observers, which scroll and fill them.
        initViews()
        observeEvents()
        observeDayPageUiState()
        observeBottomSpace()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.unregister(this)
    }

    override fun onDestroyView() {
        // Detaching these view callbacks keeps them from reaching the fragment after its view is
        // gone.
        binding.timeAllDayView.setOnHeightAnimationFrameListener(null)
        binding.timeAllDayView.setOnCollapseToggleRequested(null)
        binding.scrollView.setOnUserScrollChangedListener(null)
        lastScrollPosition = -1
        // Makes a recreated view apply the collapse state again without animation.
        lastCollapsed = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_POSITION = "position"
        private const val HOUR_SNAP_OFFSET = 8                   // 시간 단위 스크롤 오프셋
        private const val TIME_LINE_OFFSET_DP = 67f              // 일시 스크롤 시 상단 여백 (dp)

        @JvmStatic
        fun newInstance(position: Int): TimeViewPageFragment {
            // The position goes in the arguments so that a recreated fragment rebuilds the same
            // date.
            return TimeViewPageFragment().apply {
                arguments = Bundle().apply { putInt(ARG_POSITION, position) }
            }
        }
    }
}
