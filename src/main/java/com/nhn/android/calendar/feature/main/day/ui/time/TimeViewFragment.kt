/*
 * Shows a day-by-day time view as a horizontal pager with a Compose header above it, and keeps the
 * pager and the view model's page state in step both ways. The start date argument sets the first
 * page index in onCreate, each page selection from the pager goes to selectDate, and page changes
 * made elsewhere move the pager and then reset the scroll type. Otto bus subscriptions move
 * accessibility focus to the pager when a dual view is shown and refresh every page when the
 * time-view display-time setting changes. The root's bottom margin follows the main decoration
 * state.
 */
package com.nhn.android.calendar.feature.main.day.ui.time

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.compose.runtime.getValue
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.viewpager2.widget.ViewPager2
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.util.ViewUtils
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.uilogic.state.ScrollType
import com.nhn.android.calendar.core.mobile.uilogic.state.rememberPagerUiState
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.databinding.FragmentTimeViewBinding
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationState
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.day.logic.rememberHeaderAnimatableState
import com.nhn.android.calendar.feature.main.day.ui.DayNavExtension
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.event.SettingEvents
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class TimeViewFragment : Hilt_TimeViewFragment() {

    @Inject
    lateinit var mainDecorationState: MainDecorationState

    private lateinit var binding: FragmentTimeViewBinding
    private lateinit var adapter: TimeViewFragmentAdapter

    @Subscribe
    fun onShowDualView(event: DualViewEvent.ShowDualView?) {
        // Bus events can arrive before onCreateView has set the binding, and reading an unset
        // lateinit would throw, so the event is dropped then.
        if (!this::binding.isInitialized) return

        binding.viewPager.apply {
            requestFocus()
            // Both focus events are sent so accessibility services move their focus to the pager
            // along with input focus.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    @Subscribe
    fun onDualViewFromMonthView(event: DualViewEvent.ShowDualViewFromMonthView?) {
        // Same guard and focus handling as onShowDualView, for the path that opens the dual view
        // from the month view.
        if (!this::binding.isInitialized) return

        binding.viewPager.apply {
            requestFocus()
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe
    fun onDisplayTimeChanged(event: SettingEvents.TimeViewDisplayTimeChanged?) {
        if (this::adapter.isInitialized) {
            // The adapter exists only after onViewCreated; every page can show the display time,
            // so the whole data set is refreshed instead of a single item.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getNonNullArguments().run {
            // The long is the epoch millis that newInstance stored; it becomes a date and then a
            // count of days since the minimum date, which is the pager position scheme the adapter
            // uses.
            val startDate = Datetime(getLong(startDateMillsKey)).toLocalDate3()
            viewModel.updatePageScroll(startDate.daysSinceMinimumDate(), ScrollType.NONE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTimeViewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before setupPager assigns it, and the observers run last so that
        // setCurrentItem acts on a pager that already has its adapter.
        setHeaderView()
        applyHeaderPadding()
        initAdapter()
        setupPager()
        observeViewModel()
    }

    // Compose UI setup (header)
    private fun setHeaderView() {
        binding.headerView.setContent {
            val daySettings by viewModel.daySettings.collectAsStateWithLifecycle()
            // The header's pager state reads the same pageUiState and writes through the view
            // model's callbacks, so header paging and the ViewPager2 share one page index.
            val pagerUiState = rememberPagerUiState(
                viewModel.pageUiState,
                viewModel::updatePageScroll,
                viewModel::resetScrollType,
            )
            val headerScreenState by viewModel.headerScreenState.collectAsStateWithLifecycle()
            val headerAnimatableState = rememberHeaderAnimatableState(
                viewModel.headerViewType,
                viewModel.pagerIndex,
            )

            CalendarThemeContent {
                TimeViewHeader(
                    daySettings = daySettings,
                    pagerUiState = pagerUiState,
                    headerAnimatableState = headerAnimatableState,
                    headerScreenState = headerScreenState,
                )
            }
        }
    }

    private fun applyHeaderPadding() {
        // The pager's top padding equals the header height, which offsets page content by the
        // header's size.
        val headerHeight = resources.getDimensionPixelSize(R.dimen.day_header_height)
        ViewUtils.setTopPadding(binding.viewPager, headerHeight)
    }

    // Adapter & Pager
    private fun initAdapter() {
        adapter = TimeViewFragmentAdapter(fragment = this)
    }

    private fun setupPager() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Reported before selectDate, because the old index is read from pageUiState,
                // which that call replaces.
                reportPageSwipe(position)
                // The position is the day index, since the adapter creates one page per day.
                viewModel.selectDate(position, ScrollType.NONE)
            }
        })
        // One page on each side of the current day is kept created.
        binding.viewPager.offscreenPageLimit = 1
        binding.viewPager.adapter = adapter
    }

    private fun reportPageSwipe(position: Int) {
        // Still the previous page here, because onPageSelected calls this before selectDate.
        val oldPosition = viewModel.pageUiState.value.currentPage
        // Nothing is sent when the page did not change or the dual view type is MONTH; a move to a
        // lower index, such as 100 to 99, sends SWIPE_LEFT, and a move to a higher one sends
        // SWIPE_RIGHT.
        if (oldPosition != position && viewModel.daySettings.value.dualViewType != DualViewType.MONTH) {
            if (oldPosition > position) {
                Nds.sendEvent(
                    screen = MainNdsScreen.resolveDualOrDayScreen(),
                    category = NdsEvents.Category.VIEW,
                    action = NdsEvents.Action.SWIPE_LEFT,
                )
            } else {
                Nds.sendEvent(
                    screen = MainNdsScreen.resolveDualOrDayScreen(),
                    category = NdsEvents.Category.VIEW,
                    action = NdsEvents.Action.SWIPE_RIGHT,
                )
            }
        }
    }

    // ViewModel Observe
    private fun observeViewModel() {
        observePageUiState()
        observeBottomSpace()
    }

    private fun observePageUiState() {
        viewModel.pageUiState.collectLatestInLifecycle(viewLifecycleOwner) { pageState ->
            if (binding.viewPager.currentItem == pageState.currentPage) return@collectLatestInLifecycle

            // The jump animates only for ScrollType.ANIMATE; any other scroll type jumps directly.
            binding.viewPager.setCurrentItem(pageState.currentPage, pageState.scrollType == ScrollType.ANIMATE)
            viewModel.resetScrollType()
        }
    }

    private fun observeBottomSpace() {
        DayNavExtension.bottomSpace(mainDecorationState).collectLatestInLifecycle(viewLifecycleOwner) { bottomSpace ->
            val margin = if (bottomSpace.isDecorated) {
                resources.getDimensionPixelSize(R.dimen.theme_content_bottom_clearance)
            } else {
                0
            }
            binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = margin
            }
        }
    }

    companion object {
        /**
         * Key shared by newInstance, which writes the start date, and onCreate, which reads it
         * back.
         */
        private const val startDateMillsKey = "startDateMills"

        @JvmStatic
        fun newInstance(datetime: Datetime) = TimeViewFragment().apply {
            arguments = Bundle().apply {
                // The date is stored as epoch millis, and onCreate rebuilds a Datetime from that
                // long.
                putLong(startDateMillsKey, datetime.getEpochMillis())
            }
        }
    }
}
