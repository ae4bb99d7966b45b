/*
 * Shows the day calendar as a Compose view hosted in a view-binding layout, and routes taps from
 * that screen to detail activities, external app links and analytics events. In onCreate it reads
 * a start date from the arguments and gives it to viewModel as a page position. onCreateView then
 * inflates the binding, and onViewCreated finds the activity's DayNestedScrollView and builds the
 * Compose content. Otto subscribers handle coach-mark completion and dual-view events, either
 * forwarding them to viewModel or moving accessibility focus. The binding is lateinit, so handlers
 * that touch it first check that it exists.
 */
package com.nhn.android.calendar.feature.main.day.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.nhn.android.calendar.R
import com.nhn.android.calendar.briefing.BriefingScreenState
import com.nhn.android.calendar.common.urlscheme.ExternalAppLinkHandler
import com.nhn.android.calendar.common.urlscheme.NaverAppLinkInfo
import com.nhn.android.calendar.core.datetime.extension.daysSinceMinimumDate
import com.nhn.android.calendar.core.mobile.data.mapper.toLegacyFileList
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.day.DayScreenState
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolCoordinator
import com.nhn.android.calendar.core.mobile.uilogic.state.ScrollType
import com.nhn.android.calendar.core.model.setting.DualViewType
import com.nhn.android.calendar.databinding.FragmentDayViewBinding
import com.nhn.android.calendar.feature.common.ui.ActivityStartSupport
import com.nhn.android.calendar.feature.main.ScheduleMainViewModel
import com.nhn.android.calendar.feature.main.base.ui.MainDecorationState
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.day.ui.components.DayScreen
import com.nhn.android.calendar.feature.main.day.ui.model.ScheduleScreenState
import com.nhn.android.calendar.feature.main.day.ui.model.TodoOrHabitScreenState
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.feature.mobile.coachmark.ui.CoachMarkFinishEvent
import com.nhn.android.calendar.feature.mobile.coachmark.ui.CoachMarkManager
import com.nhn.android.calendar.feature.mobile.diary.home.month.ui.model.DiaryUiState
import com.nhn.android.calendar.feature.mobile.file.image.viewer.logic.ImageViewerEntryPoint
import com.nhn.android.calendar.feature.mobile.file.image.viewer.ui.ImageViewerActivity
import com.nhn.android.calendar.legacy.datetime.Datetime
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DayViewFragment : Hilt_DayViewFragment() {

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    @Inject
    lateinit var splashSymbolCoordinator: SplashSymbolCoordinator

    private lateinit var binding: FragmentDayViewBinding

    /**
     * Holds the running briefing coach-mark coroutine, so showBriefingCoachMark does not start a
     * second one while this one is active.
     */
    private var coachMarkJob: Job? = null

    @Inject
    lateinit var mainDecorationState: MainDecorationState

    /**
     * Scoped to the activity, so isDualView and updatePepViewModeStatus act on state shared with
     * the host activity and its other fragments.
     */
    protected val scheduleMainViewModel: ScheduleMainViewModel by activityViewModels()

    @Suppress("unused")
    @Subscribe
    fun onCoachMarkFinishEvent(event: CoachMarkFinishEvent) {
        // Only the end of the SCHEDULE coach mark matters here. The dual-view coach mark is
        // updated only while the fragment is attached and the main screen is in dual view.
        if (event.coachMark == CoachMarkManager.CoachMark.SCHEDULE) {
            activity?.takeIf { scheduleMainViewModel.isDualView }?.also {
                viewModel.updateDualViewCoachMark()
            }
        }
    }

    @Suppress("unused")
    @Subscribe
    fun onDualViewTypeChanged(event: DualViewEvent.DualViewTypeChanged) {
        // Only a switch to DUAL is forwarded. Events for any other view type are ignored.
        if (event.currentViewType == DualViewType.DUAL) {
            viewModel.changeDualViewType(event.currentViewType)
        }
    }

    /**
     * Registered in a field initializer, as registerForActivityResult requires, before the
     * fragment is created. The result callback reads binding.root, so it expects the view to exist
     * when the result is delivered.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            TodoWriteResultSnackBarUtils.showSnackbar(it, binding.root)
        }

    @Suppress("unused")
    @Subscribe
    fun onShowDualView(dualView: DualViewEvent.ShowDualView?) {
        // Bus events can arrive before onCreateView has assigned the lateinit binding. Reading it
        // then would throw, so the handler returns early.
        if (!::binding.isInitialized) return
        binding.dayScreen.requestFocus()
        // Sends the plain focus event and then the accessibility-focus event, so a screen reader
        // moves onto the day screen.
        binding.dayScreen.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.dayScreen.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    @Suppress("unused")
    @Subscribe
    fun onShowDualViewFromMonthView(dualView: DualViewEvent.ShowDualViewFromMonthView?) {
        // Same guard and focus sequence as onShowDualView, here for a dual view opened from the
        // month view.
        if (!::binding.isInitialized) return
        binding.dayScreen.requestFocus()
        binding.dayScreen.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        binding.dayScreen.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Converts the epoch millis stored by newInstance into a LocalDate and then into a day
        // count from the minimum date, which serves as the page position. requireArguments throws
        // if the fragment was built without arguments.
        val epochDay = Datetime(requireArguments().getLong(ARG_START_DATE_MILLS))
            .toLocalDate3()
            .daysSinceMinimumDate()
        // Runs before any view exists, so the screen starts on this page without a scroll
        // animation.
        viewModel.updatePageScroll(epochDay, ScrollType.NONE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDayViewBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Looked up in the activity's layout, not in this fragment's binding. The !! throws if the
        // activity has no such view.
        val dayView = requireActivity().findViewById<DayNestedScrollView>(R.id.dayCalendarContainer)!!
        initListeners(dayView)

        setDayScreen(dayView)
    }

    private fun setDayScreen(dayView: DayNestedScrollView) {
        // The composition is disposed when the fragment's view tree lifecycle is destroyed, not
        // when the fragment itself is destroyed.
        binding.dayScreen.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        binding.dayScreen.setContent {
            // remember keeps the same flow across recompositions. Until the flow emits, the bottom
            // space uses the nav extension current at first composition.
            val bottomSpacePx by remember { DayNavExtension.bottomSpace(mainDecorationState) }
                .collectAsStateWithLifecycle(initialValue = DayBottomSpace(navExtensionPx = DayNavExtension.current()))
            CalendarThemeContent {
                DayScreenWithBottomSpace(bottomSpace = bottomSpacePx) {
                    // Callbacks are passed as function references. enableDayNestedScroll lets the
                    // Compose screen switch vertical scrolling of the outer DayNestedScrollView on
                    // and off.
                    DayScreen(
                        dayViewModel = viewModel,
                        showBriefingCoachMark = ::showBriefingCoachMark,
                        onBriefingClick = ::onBriefingClick,
                        onItemClick = ::onItemClick,
                        onImageItemClick = ::onImageItemClick,
                        enableDayNestedScroll = dayView::setCanScrollVertically,
                        onShowFutureHabitCompleteError = ::showFutureHabitCompleteError,
                    )
                }
            }
        }
    }

    private fun showBriefingCoachMark() {
        // Called from composition, possibly more than once, so a call made while a coach-mark job
        // is active does nothing.
        if (coachMarkJob?.isActive == true) return
        // Launched in the view lifecycle scope, so the job is cancelled when the view is
        // destroyed.
        coachMarkJob = viewLifecycleOwner.lifecycleScope.launch {
            // Suspends until the splash symbol has played, so the coach mark appears after it.
            splashSymbolCoordinator.playSplash()
            // The block runs only once the view lifecycle is resumed. The flag is read at that
            // moment and cleared before showing, so a later call will not show the briefing coach
            // mark again.
            viewLifecycleOwner.lifecycle.withResumed {
                if (viewModel.daySettings.value.needToShowBriefingCoachMark) {
                    viewModel.updateDaySettingsFlag(false)
                    CoachMarkManager.showIfNeeded(CoachMarkManager.CoachMark.BRIEFING, childFragmentManager)
                }
            }
        }
    }

    private fun showFutureHabitCompleteError() {
        AppToast.showToast(R.string.toast_habit_cannot_complete)
    }

    private fun onBriefingClick(briefingItem: BriefingScreenState) {
        // Picks the analytics screen for dual or day mode. The tap is logged before the briefing
        // type decides where to navigate.
        val screen = MainNdsScreen.resolveDualOrDayScreen()
        Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.BRIEF_TAP)

        when (briefingItem) {
            is BriefingScreenState.Weather -> openWeatherApp(briefingItem)
            is BriefingScreenState.Todo -> openTodo(briefingItem)
            is BriefingScreenState.Habit -> ActivityStartSupport.startHabitReport(this, briefingItem.habitEventId)
            is BriefingScreenState.Anniversary -> ActivityStartSupport.startEventDetail(this, briefingItem.resource)
        }
    }

    private fun openTodo(todoItem: BriefingScreenState.Todo) {
        // With several resources it opens the calendar view instead of one editor. It returns
        // quietly if the fragment has no context.
        if (todoItem.hasMultipleResources()) {
            calendarNavigator.startCalendarView(context = context ?: return)
        } else {
            ActivityStartSupport.startTodoEdit(
                requireContext(),
                todoItem.getResource()?.key ?: -1L,
                activityResultLauncher,
            )
        }
    }

    private fun openWeatherApp(weatherItem: BriefingScreenState.Weather) {
        val context = this.context ?: return
        // The weather URL is passed both as a query parameter of the app link and as the fallback
        // URL used by the link handler.
        val appLinkInfo = NaverAppLinkInfo(
            queryParams = mapOf(
                "url" to weatherItem.url,
                "version" to "10",
            ),
            fallbackUrl = weatherItem.url,
        )
        ExternalAppLinkHandler.openAppLink(context, appLinkInfo)
    }

    private fun onImageItemClick(fileList: List<FileResource>, description: String, calendarDay: LocalDate?) {
        val context = this.context ?: return
        // Converts the files to the legacy list type that ImageViewerActivity expects. The
        // description is passed as the image URI to open.
        val imageList = fileList.toLegacyFileList()
        val intent = ImageViewerActivity.createIntent(
            context = context,
            imageFileList = imageList,
            imageUri = description,
            includeDelete = false,
            entryPoint = ImageViewerEntryPoint.CALENDAR_VIEW,
            date = calendarDay,
        )
        startActivity(intent)
    }

    private fun onItemClick(screenState: DayScreenState) {
        // Dispatches on the concrete state type. A DayScreenState of any other type does nothing.
        when (screenState) {
            is ScheduleScreenState -> openScheduleDetail(screenState)
            is TodoOrHabitScreenState -> openTodoOrHabit(screenState)
            is DiaryUiState -> openDiaryDetail(screenState)
        }
    }

    private fun openScheduleDetail(scheduleState: ScheduleScreenState) {
        // Each open method updates the shared view mode status first, then starts the detail
        // activity, then logs SELECT_EVENT for the dual or day screen.
        scheduleMainViewModel.updatePepViewModeStatus()
        ActivityStartSupport.startScheduleDetail(this, scheduleState)

        val screen = MainNdsScreen.resolveDualOrDayScreen()
        Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_EVENT)
    }

    private fun openTodoOrHabit(todoOrHabitScreenState: TodoOrHabitScreenState) {
        scheduleMainViewModel.updatePepViewModeStatus()
        ActivityStartSupport.startTodoOrHabit(this, todoOrHabitScreenState, activityResultLauncher)

        val screen = MainNdsScreen.resolveDualOrDayScreen()
        Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_EVENT)
    }

    private fun openDiaryDetail(diaryUiState: DiaryUiState) {
        scheduleMainViewModel.updatePepViewModeStatus()
        ActivityStartSupport.startDiaryDetail(this, diaryUiState)

        val screen = MainNdsScreen.resolveDualOrDayScreen()
        Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.SELECT_EVENT)
    }

    companion object {

        /**
         * Key shared by newInstance, which writes the start date, and onCreate, which reads it.
         */
        private const val ARG_START_DATE_MILLS = "startDateMills"

        @JvmStatic
        fun newInstance(datetime: Datetime): DayViewFragment = DayViewFragment().apply {
            // Stores only the epoch millis. onCreate rebuilds the date from this value.
            arguments = Bundle().apply { putLong(ARG_START_DATE_MILLS, datetime.epochMillis) }
        }
    }
}
