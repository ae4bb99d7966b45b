/*
 * Hosts the main calendar screen: a left drawer, a content area holding the schedule view, a
 * Compose toolbar, a floating write button, and a Compose overlay for the PEP nudge and a
 * promotion button. The fragment registers on the legacy Otto event bus in onCreate and
 * unregisters in onDestroy, so its subscribed handlers react to quick-menu, drawer, dual-view,
 * sticker and sync events for its whole lifetime. onViewCreated wires listeners, child fragments,
 * insets and theme collection after onCreateView has set the binding. The activity-scoped
 * ScheduleMainViewModel holds the shared state: selected date, day view type, PEP and promotion
 * flags. Back presses pass through consumeBackPressed in a fixed priority order.
 */
package com.nhn.android.calendar.feature.main.base.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.PathInterpolator
import android.widget.Button
import androidx.activity.compose.LocalActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.navercorp.android.pep.ui.PEPViewDefaults
import com.navercorp.android.pep.ui.util.PEPViewState
import com.navercorp.android.pep.ui.util.PEPViewStateValue
import com.navercorp.android.pep.ui.util.isCanvas
import com.navercorp.android.pep.ui.util.rememberAgentViewState
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.common.support.extension.collectLatestInLifecycle
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.config.AppConfig
import com.nhn.android.calendar.core.mobile.appsflyer.Appsflyer
import com.nhn.android.calendar.core.mobile.appsflyer.InAppEvents
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.domain.theme.state.SkinThemeStateReader
import com.nhn.android.calendar.core.mobile.navigation.contract.AIScheduleWriteContract
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.navigation.navigator.EditorNavigationError
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.splash.symbol.SplashSymbolCoordinator
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlert
import com.nhn.android.calendar.core.mobile.sticker.StickerEvent
import com.nhn.android.calendar.core.mobile.ui.quick.QuickEvent
import com.nhn.android.calendar.core.mobile.ui.quick.QuickMenu
import com.nhn.android.calendar.core.model.setting.DayViewType
import com.nhn.android.calendar.databinding.ScheduleMainFragmentBinding
import com.nhn.android.calendar.feature.common.ui.ActivityStartSupport
import com.nhn.android.calendar.feature.main.ScheduleMainViewModel
import com.nhn.android.calendar.feature.main.base.logic.ScheduleViewFragmentFactory
import com.nhn.android.calendar.feature.main.day.ui.DayNavExtension
import com.nhn.android.calendar.feature.main.day.ui.DayViewEvent
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerCloseEvent
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerFragment
import com.nhn.android.calendar.feature.main.dual.ui.event.DualViewEvent
import com.nhn.android.calendar.feature.main.fab.ui.FABClickEvent
import com.nhn.android.calendar.feature.main.fab.ui.FABDialogFragment
import com.nhn.android.calendar.feature.main.fab.ui.observeFabClickEvent
import com.nhn.android.calendar.feature.mobile.coachmark.ui.CoachMarkManager
import com.nhn.android.calendar.feature.mobile.coachmark.ui.GuideManager
import com.nhn.android.calendar.feature.mobile.habit.template.ui.HabitTemplateFragment
import com.nhn.android.calendar.feature.mobile.month.ui.QuickMenuEvent
import com.nhn.android.calendar.feature.mobile.pep.ui.CalendarPepView
import com.nhn.android.calendar.feature.mobile.santa.promotion.ui.CalendarSantaPromotionButton
import com.nhn.android.calendar.feature.search.ui.SearchActivity
import com.nhn.android.calendar.feature.views.ui.setOnClickListenerWithDoubleClick
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.datetime.toLocalDate3
import com.nhn.android.calendar.legacy.event.AppEvents
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.ui.AppSnackbar
import com.nhn.android.calendar.legacy.ui.picker.DatePickerDialogSupport
import com.nhn.android.calendar.legacy.ui.util.DisplayUtils
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import com.nhn.android.calendar.legacy.ui.util.TodoWriteResultSnackBarUtils
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Declared open, like the navigation methods and every bus handler, so subclasses can replace the
 * write-button wiring and the screens each entry opens.
 */
@AndroidEntryPoint
open class ScheduleMainFragment : Hilt_ScheduleMainFragment() {

    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    @Inject
    lateinit var skinThemeStateReader: SkinThemeStateReader

    /**
     * Its state flow drives ScheduleMainThemeBinder, and updateDayNavPadding checks it for
     * MainDecoration.Skin.
     */
    @Inject
    lateinit var mainDecorationState: MainDecorationState

    /**
     * showDoubleTapTooltipAfterSplash suspends on playSplash before it considers the tooltip.
     */
    @Inject
    lateinit var splashSymbolCoordinator: SplashSymbolCoordinator

    /**
     * Set in onCreateView. Nearly every other member reads it without a check; contentLayoutOrNull
     * is the guarded accessor.
     */
    protected lateinit var binding: ScheduleMainFragmentBinding

    /**
     * Holds the pending tooltip coroutine so repeated onResume calls don't queue a second one
     * while the first is still waiting.
     */
    private var doubleTapTooltipJob: Job? = null
    /**
     * Compose state, so the toolbar recomposes when a DualViewEvent.ScrollStateChanged flips it.
     */
    private var isDualViewScrolling by mutableStateOf(false)
    /**
     * The view Animation currently started by hideWriteButton or showWriteButton. It is cancelled
     * before a new one starts and cleared by animationListener when it ends.
     */
    private var writeButtonAnimation: Animation? = null
    /**
     * Tracks the property-animator shrink from a single tap, separate from the hide/show
     * Animation. It is saved under "isFloatingWriteButtonShrink" and restored after recreation.
     */
    private var isWriteButtonShrunk = false
    /**
     * Assigned inside the PEP Compose content on each composition. consumeBackPressed checks
     * isInitialized because a back press can come before the first composition.
     */
    private lateinit var pepViewState: PEPViewState
    /**
     * Bottom system-bar inset in pixels, written by the insets listener and read by
     * updateDayNavPadding.
     */
    private var fabBottomInset: Int = 0
    /**
     * Written by the insets listener as true when the IME inset's bottom is 0.
     */
    private var isNavigationBarHidden: Boolean = false

    /**
     * Shared by the scale-up and scale-down animations. Only onAnimationEnd acts: it drops the
     * reference so the field only points at an animation that is still running.
     */
    private val animationListener: Animation.AnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) = Unit
        override fun onAnimationEnd(animation: Animation) {
            writeButtonAnimation = null
        }

        override fun onAnimationRepeat(animation: Animation) = Unit
    }

    protected val startActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            TodoWriteResultSnackBarUtils.showSnackbar(it, binding.contentLayout)
        }

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state.
     */
    protected val scheduleMainViewModel: ScheduleMainViewModel by activityViewModels()

    /**
     * Used by the AI text and voice editor launches. Each result is handed to
     * AIScheduleWriteResultProcessor together with this fragment.
     */
    private val writeResultLauncher = registerForActivityResult(AIScheduleWriteContract()) { result ->
        AIScheduleWriteResultProcessor.process(result, this)
    }

    /**
     * Returns null until onCreateView has inflated the binding, so callers can ask for it without
     * risking an uninitialized-property exception.
     */
    val contentLayoutOrNull: View?
        get() = if (::binding.isInitialized) binding.contentLayout else null

    /**
     * Puts a new DrawerFragment into the drawerLeftLayout container.
     */
    private fun addDrawerFragment() {
        replaceChildFragment(binding.drawerLeftLayout.id, DrawerFragment())
    }

    /**
     * Returns without setting content when the fragment is not attached. The toolbar reads
     * isDualViewScrolling, and each callback routes to the matching fragment method.
     */
    private fun setToolbar() {
        activity ?: return
        binding.toolbarComposeView.setContent {
            CalendarThemeContent {
                ScheduleMainFragmentToolbarContent(
                    isDualViewScrolling = isDualViewScrolling,
                    onMenuClick = { openMenuDrawer() },
                    onDateClick = { showDatePicker() },
                    onSearchClick = { openSearch() },
                    onBackClick = { showDualViewAndSendScreen() },
                    onDayViewTypeClick = { toggleDayViewType() },
                )
            }
        }
    }

    /**
     * Reverses shrinkWriteButton after a 100 ms delay over 300 ms. The interpolator's second
     * control point has y = 1.5, so the scale overshoots past 1.0 before settling.
     */
    private fun animateWriteButtonIn() {
        binding.floatingWriteButton
            .animate()
            .setStartDelay(100)
            .scaleX(1.0f)
            .scaleY(1.0f)
            .alpha(1.0f)
            .setDuration(300)
            .setInterpolator(
                PathInterpolator(0.34f, 1.5f, 0.54f, 1f),
            )
            .start()
        // Cleared at once rather than when the animation ends, so a state save during the
        // animation records the button as not shrunk.
        isWriteButtonShrunk = false
    }

    /**
     * Shows the picker on parentFragmentManager; the chosen date comes back through the listener
     * that setupDatePickerListener registers on that same manager.
     */
    private fun showDatePicker() {
        DatePickerDialogSupport.show(parentFragmentManager)
        val screen = MainNdsScreen.resolveCurrentScreen()
        Nds.sendEvent(screen, NdsEvents.Category.HEADER, NdsEvents.Action.OPEN_DATE_PICKER)
    }

    /**
     * Stores the type in the view model, then posts DayViewTypeChanged so views listening on the
     * bus switch too.
     */
    private fun setDayViewType(type: DayViewType) {
        scheduleMainViewModel.setDayViewType(type)
        EventBusProvider.post(DayViewEvent.DayViewTypeChanged(type))
    }

    /**
     * Called from onResume. The coroutine runs in the view lifecycle scope, so it is cancelled
     * with the view; after the splash it also waits until the view is RESUMED before checking the
     * tooltip.
     */
    private fun showDoubleTapTooltipAfterSplash() {
        if (doubleTapTooltipJob?.isActive == true) {
            return
        }
        doubleTapTooltipJob = viewLifecycleOwner.lifecycleScope.launch {
            splashSymbolCoordinator.playSplash()
            viewLifecycleOwner.withResumed {
                showDoubleTapTooltipIfNeeded()
            }
        }
    }

    /**
     * The tooltip is only considered in month view with the drawer closed and no child dialog on
     * screen. GuideManager then decides whether it actually appears.
     */
    private fun showDoubleTapTooltipIfNeeded() {
        if (scheduleMainViewModel.isMonthView.not() || isDrawerOpen()) {
            return
        }
        if (childFragmentManager.fragments.any { fragment ->
                (fragment as? DialogFragment)?.dialog?.isShowing == true
            }
        ) {
            return
        }
        GuideManager.showIfNeeded(
            GuideManager.Guide.DOUBLE_TAP_TOOLTIP,
            childFragmentManager,
        )
    }

    protected fun postShowDualViewEvent() {
        EventBusProvider.post(DualViewEvent.ShowDualView())
    }

    /**
     * Toolbar back action: posts the dual-view event and logs BACK against the day screen.
     */
    private fun showDualViewAndSendScreen() {
        postShowDualViewEvent()
        sendBackScreen()
    }

    /**
     * scale_down with fillAfter keeps the last frame on screen. A view Animation doesn't move the
     * view's real bounds, so the button is also disabled to stop taps while it looks hidden.
     */
    private fun hideWriteButton() {
        writeButtonAnimation?.cancel()
        writeButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_down).apply {
            fillAfter = true
            setAnimationListener(animationListener)
        }
        binding.floatingWriteButton.startAnimation(writeButtonAnimation)
        binding.floatingWriteButton.isEnabled = false
    }

    /**
     * ScheduleViewFragmentFactory decides which fragment fills contentLayout.
     */
    private fun showScheduleView() {
        replaceChildFragment(binding.contentLayout.id, ScheduleViewFragmentFactory.createFragment())
    }

    private fun addInitialFragments() {
        addDrawerFragment()
        showScheduleView()
    }

    /**
     * True for the nudge, the canvas and the canvas-loading states; the promotion button uses it
     * to decide whether to shrink.
     */
    private fun isPepShowing(state: PEPViewState): Boolean {
        return state.isNudge() || state.isShowCanvas() || state.isShowCanvasLoading()
    }

    private fun isTimeLineView(): Boolean {
        return scheduleMainViewModel.isTimeLineView
    }

    fun isDrawerOpen(): Boolean {
        return binding.drawer.isDrawerOpen(binding.drawerLeftLayout)
    }

    protected fun canGoBackToDualView(): Boolean {
        return scheduleMainViewModel.hasHabitTemplate()
    }

    /**
     * Shown under habitTemplateTag so restoreHabitTemplateFragment can find it again after
     * recreation; the selection listener is attached right after.
     */
    protected fun showHabitTemplateFragment(selectedLocalDate: LocalDate) {
        val habitTemplateFragment = HabitTemplateFragment()
        habitTemplateFragment.show(childFragmentManager, habitTemplateTag)
        showHabitTemplate(habitTemplateFragment, selectedLocalDate)
    }

    /**
     * Passes the remaining screen height and the date as an epoch day, and navigates nothing when
     * the context is gone.
     */
    private fun openQuickStickerDate(date: LocalDate) {
        val height = DisplayUtils.getRemainingHeight(requireActivity())
        calendarNavigator.startQuickSticker(context ?: return, height, date.toEpochDay())
    }

    /**
     * If the schedule coach mark is already done, the double-tap tooltip is marked ready first.
     * When showIfNeeded reports it did not show the coach mark, the view model's
     * showScheduleCoachMark is called.
     */
    private fun showCoachMark() {
        val coachMark = CoachMarkManager.CoachMark.SCHEDULE
        if (CoachMarkManager.isCoachMarkDone(coachMark)) {
            GuideManager.setGuideReady(GuideManager.Guide.DOUBLE_TAP_TOOLTIP)
        }

        if (CoachMarkManager.showIfNeeded(coachMark, childFragmentManager).not()) {
            scheduleMainViewModel.showScheduleCoachMark()
        }
    }

    private fun openSearch() {
        startActivity(Intent(requireContext(), SearchActivity::class.java))
    }

    /**
     * Collection is tied to the view lifecycle and collectLatest drops a previous handler still
     * running. A null event or any other alert does nothing.
     */
    private fun observeStartingAlerts() {
        scheduleMainViewModel.startingAlertEventFlow.collectLatestInLifecycle(viewLifecycleOwner) { event ->
            when (event?.getAlert()) {
                StartingAlert.SCHEDULE_COACH_MARK -> showCoachMark()
                StartingAlert.PEP_NUDGE -> scheduleMainViewModel.fetchPepNudge()
                else -> Unit
            }
        }
    }

    /**
     * Mirror of hideWriteButton: it cancels any running animation, scales up with fillAfter and
     * re-enables the button.
     */
    private fun showWriteButton() {
        writeButtonAnimation?.cancel()
        writeButtonAnimation = AnimationUtils.loadAnimation(context, R.anim.scale_up).apply {
            fillAfter = true
            setAnimationListener(animationListener)
        }
        binding.floatingWriteButton.startAnimation(writeButtonAnimation)
        binding.floatingWriteButton.isEnabled = true
    }

    private fun showWriteSnackbar() {
        AppSnackbar.showQuickStickerSettingSnackbar(binding.floatingWriteButton)
    }

    /**
     * Property animation to half scale and zero alpha over 260 ms. Unlike hideWriteButton it
     * leaves the button enabled; animateWriteButtonIn reverses it once the FAB dialog reports a
     * choice.
     */
    private fun shrinkWriteButton() {
        binding.floatingWriteButton
            .animate()
            .scaleX(0.5f)
            .scaleY(0.5f)
            .alpha(0f)
            .setDuration(260)
            .setInterpolator(PathInterpolator(0.15f, 0f, 0.15f, 1f))
            .start()
        isWriteButtonShrunk = true
    }

    /**
     * The choice made in this dialog comes back through observeFabClickEvent in
     * setupFabDialogListener.
     */
    private fun showFabDialog() {
        FragmentUtils.showDialogFragmentWithTag(childFragmentManager, FABDialogFragment(), "FABDialogFragment")
    }

    /**
     * Canvas-hide callback from CalendarPepView. It re-enables the button that onCanvasShow
     * disabled and clears the santa-visible flag; a reset and a sync are requested only when the
     * view passes true.
     */
    private fun resetFloatingButton(isResetNeeded: Boolean) {
        binding.floatingWriteButton.isEnabled = true
        scheduleMainViewModel.setSantaVisible(false)
        if (isResetNeeded) {
            scheduleMainViewModel.resetPepView()
            scheduleMainViewModel.requestSync()
        }
    }

    /**
     * Does nothing when detached. Otherwise it sends the Appsflyer event, tells the view model,
     * then opens AppConfig.santaUrl.
     */
    private fun onSymbolClick() {
        val context = context ?: return
        Appsflyer.sendAppEvent(
            context,
            "af_symbol_click",
            InAppEvents.instance.getSantaCampaignParams(),
        )
        scheduleMainViewModel.onSantaPromotionFabClick()
        calendarNavigator.startExternalUrl(context, AppConfig.santaUrl)
    }

    /**
     * With a 48 px bottom inset, no IME inset and no skin, the day nav gets 48 px; a skin
     * decoration or an open keyboard gives 0. The insets listener and the theme collector both
     * call this, so a change to either side recomputes it.
     */
    private fun updateDayNavPadding() {
        val isSkinApplied = mainDecorationState.state.value is MainDecoration.Skin
        val bottomPadding = if (isNavigationBarHidden && !isSkinApplied) fabBottomInset else 0
        DayNavExtension.setMutableNavExtension(bottomPadding)
    }

    /**
     * The error is dropped when no activity is attached.
     */
    private fun handleEditorNavigationError(error: EditorNavigationError) {
        EditorNavigationErrorProcessor.showError(error, activity ?: return)
    }

    /**
     * Applies only the final shrunk values, without animation. A null bundle reads as false, and
     * the button keeps its layout values.
     */
    private fun restoreWriteButtonState(bundle: Bundle?) {
        isWriteButtonShrunk = bundle?.getBoolean("isFloatingWriteButtonShrink") ?: false
        if (isWriteButtonShrunk) {
            binding.floatingWriteButton.apply {
                scaleX = 0.5f
                scaleY = 0.5f
                alpha = 0f
            }
        }
    }

    /**
     * After recreation the dialog fragment itself is restored by the child fragment manager, but
     * its selection listener is not. This re-registers it with the view model's current selected
     * date; with no saved state there is nothing to restore.
     */
    private fun restoreHabitTemplateFragment(bundle: Bundle?) {
        bundle ?: return
        val selectedLocalDate = scheduleMainViewModel.selectedDate.value
        val fragment = childFragmentManager.findFragmentByTag(habitTemplateTag)
        val habitTemplateFragment = fragment as? HabitTemplateFragment ?: return
        showHabitTemplate(habitTemplateFragment, selectedLocalDate)
    }

    private fun sendBackScreen() {
        val screen = MainNdsScreen.resolveDayScreen()
        Nds.sendEvent(screen, NdsEvents.Category.HEADER, NdsEvents.Action.BACK)
    }

    protected fun sendAddDoubleScreen() {
        val screen = MainNdsScreen.resolveCurrentScreen()
        Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.ADD_DOUBLE)
    }

    /**
     * OPEN_MENU is only logged from the monthly or dual screens, but the MENU screen view is sent
     * on every open.
     */
    private fun openMenuDrawer() {
        binding.drawer.openDrawer(binding.drawerLeftLayout)
        val screen = MainNdsScreen.resolveCurrentScreen()
        if (screen == NdsEvents.Screen.EVENT_MONTHLY_VIEW ||
            screen == NdsEvents.Screen.EVENT_DUAL_VIEW
        ) {
            Nds.sendEvent(screen, NdsEvents.Category.HEADER, NdsEvents.Action.OPEN_MENU)
        }
        Nds.sendScreen(NdsEvents.Screen.MENU)
    }

    /**
     * The listener is scoped to viewLifecycleOwner. LocalDate.of expects month 1 to 12 and a valid
     * day, and throws otherwise.
     */
    private fun setupDatePickerListener() {
        DatePickerDialogSupport.setOnDateSelectedListener(
            parentFragmentManager,
            viewLifecycleOwner,
        ) { year, month, dayOfMonth ->
            val date = LocalDate.of(year, month, dayOfMonth)
            scheduleMainViewModel.onDateSelected(date)
        }
    }

    /**
     * The scrim colour comes from the current theme's dimmed background.
     */
    private fun setupDrawerLayout() {
        val scrimColor = ThemeResourceUtils.getColor(this, R.color.theme_dimmed_background)
        binding.drawer.setScrimColor(scrimColor)
        binding.drawer.addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {})
    }

    /**
     * Each choice opens its target. Afterwards, for every choice including CANCEL, the shrunk
     * button animates back and PEP visibility is updated. The two AI entries differ only in the
     * input mode string.
     */
    private fun setupFabDialogListener() {
        observeFabClickEvent { event ->
            when (event) {
                FABClickEvent.AI_TEXT -> calendarNavigator.startEditorWithErrorListener(
                    requireContext(),
                    writeResultLauncher,
                    "KEYBOARD",
                ) { handleEditorNavigationError(it) }
                FABClickEvent.AI_VOICE -> calendarNavigator.startEditorWithErrorListener(
                    requireContext(),
                    writeResultLauncher,
                    "VOICE",
                ) { handleEditorNavigationError(it) }
                FABClickEvent.DIARY -> openDiary()
                FABClickEvent.HABIT -> openHabit(scheduleMainViewModel.selectedDate.value)
                FABClickEvent.TODO -> openTodo()
                FABClickEvent.SCHEDULE -> openSchedule()
                FABClickEvent.CANCEL -> Unit
            }
            animateWriteButtonIn()
            scheduleMainViewModel.updatePepViewVisibility()
        }
    }

    /**
     * A template selection starts habit writing for the given date with that template, then
     * dismisses the dialog. The listener is scoped to the view lifecycle.
     */
    private fun showHabitTemplate(fragment: HabitTemplateFragment, date: LocalDate) {
        HabitTemplateFragment.setOnHabitTemplateSelectListener(
            childFragmentManager,
            viewLifecycleOwner,
        ) {
            ActivityStartSupport.startHabitWrite(this, date, it)
            fragment.dismiss()
        }
    }

    /**
     * Adds a ComposeView into pepNudgeSymbolLayout that draws the PEP view and, when enabled, the
     * promotion button above it.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun setupPepNudgeView() {
        val context = context ?: return
        binding.pepNudgeSymbolLayout.addView(
            ComposeView(context).apply {
                setContent {
                    val activity = LocalActivity.current
                    // Null when no activity is available, and then passed on as null.
                    val windowSizeClass = activity?.let { calculateWindowSizeClass(it) }

                    val state = scheduleMainViewModel.pepViewState
                    // Remembered with the fragment as key, so the same lambda survives
                    // recomposition. Leaving Nudge marks PEP as requested, and leaving Symbol
                    // resets that.
                    val onStateChanged = remember(this@ScheduleMainFragment) {
                        { oldValue: PEPViewStateValue, _: PEPViewStateValue, _: Boolean ->
                            if (oldValue == PEPViewStateValue.Nudge) {
                                scheduleMainViewModel.setPepRequested()
                            } else if (oldValue == PEPViewStateValue.Symbol) {
                                scheduleMainViewModel.resetPepRequested()
                            }
                        }
                    }

                    // A new key from the view model yields a new state object. Writing the field
                    // on each composition keeps consumeBackPressed looking at the current one.
                    pepViewState = rememberAgentViewState(
                        onStateChanged,
                        key = state.key,
                    )

                    // Each time this flow's value changes, and when the content leaves
                    // composition, onDispose runs and hides the PEP view state.
                    val isPepNudgeActive by scheduleMainViewModel.dualMonthViewFlow.collectAsStateWithLifecycle()
                    DisposableEffect(isPepNudgeActive) {
                        onDispose {
                            scheduleMainViewModel.hidePepViewState()
                        }
                    }

                    Box(modifier = Modifier.fillMaxSize()) {
                        // While the canvas is shown, the write button is disabled and the
                        // santa-visible flag is set; resetFloatingButton undoes both when the
                        // canvas hides.
                        CalendarPepView(
                            calendarPepViewState = state,
                            pepViewState = pepViewState,
                            onNudgeShow = {
                                scheduleMainViewModel.markPepNudgeAsShown()
                                scheduleMainViewModel.setPepRequested()
                            },
                            onCanvasShow = {
                                binding.floatingWriteButton.isEnabled = false
                                scheduleMainViewModel.setSantaVisible(true)
                            },
                            onCanvasHide = this@ScheduleMainFragment::resetFloatingButton,
                            windowSizeClass = windowSizeClass,
                        )

                        // Four view-model flows drive the button: visible, shrunk, appearance
                        // motion and speech bubble.
                        val isSantaPromotionVisible by scheduleMainViewModel.santaPromotionFlow
                            .collectAsStateWithLifecycle()
                        val isSantaPromotionShrunk by scheduleMainViewModel.santaVisibleFlow
                            .collectAsStateWithLifecycle()
                        val isSantaAppearanceMotionEnabled by scheduleMainViewModel.santaAppearanceFlow
                            .collectAsStateWithLifecycle()
                        val isSantaSpeechBubbleVisible by scheduleMainViewModel.santaAvailableFlow
                            .collectAsStateWithLifecycle()

                        // Example: a 24 dp navigation bar gives 24 + 64 + 2 = 90 dp bottom
                        // padding. When the PEP symbol is visible, the symbol size and its outer
                        // padding are added on top.
                        if (isSantaPromotionVisible) {
                            val isPepExpanded = isPepShowing(pepViewState) && !state.isHide
                            val isSymbolShown = pepViewState.isSymbol() && !state.isHide
                            // Keep the button above the navigation bar, the bottom bar and the PEP symbol
                            var bottomPadding = WindowInsets.navigationBars.asPaddingValues()
                                .calculateBottomPadding() + bottomBarHeight + symbolGap
                            if (isSymbolShown) {
                                bottomPadding += (PEPViewDefaults.simpleModeSize + PEPViewDefaults.outerPaddingForSymbol)
                            }
                            // Shrinks while PEP is expanded or the santa-visible flow is true.
                            // Hide and cancel are only logged; only onHideConfirm hides the
                            // promotion.
                            CalendarSantaPromotionButton(
                                modifier = Modifier
                                    .align(Alignment.BottomEnd)
                                    .padding(end = endPadding, bottom = bottomPadding),
                                isShrunk = isPepExpanded || isSantaPromotionShrunk,
                                isAppearanceMotionEnabled = isSantaAppearanceMotionEnabled,
                                isSpeechBubbleVisible = isSantaSpeechBubbleVisible,
                                onClick = {
                                    Nds.sendEvent(
                                        MainNdsScreen.resolveDefaultScreen(),
                                        NdsEvents.Category.VIEW,
                                        NdsEvents.Action.PROMOTION_FAB,
                                    )
                                    onSymbolClick()
                                },
                                onAppearanceMotionEnd = scheduleMainViewModel::onSantaAppearanceMotionStarted,
                                onSpeechBubbleShown = scheduleMainViewModel::setShownSantaTooltip,
                                onSpeechBubbleDismissed = scheduleMainViewModel::resetSantaVisible,
                                onHideClick = {
                                    Nds.sendEvent(
                                        MainNdsScreen.resolveDefaultScreen(),
                                        NdsEvents.Category.VIEW,
                                        NdsEvents.Action.PROMOTION_FAB_HIDE,
                                    )
                                },
                                onHideCancel = {
                                    Nds.sendEvent(
                                        NdsEvents.Screen.PROMOFAB_HIDE_CONFIRM,
                                        NdsEvents.Category.ALERT,
                                        NdsEvents.Action.CANCEL,
                                    )
                                },
                                onHideConfirm = {
                                    Nds.sendEvent(
                                        NdsEvents.Screen.PROMOFAB_HIDE_CONFIRM,
                                        NdsEvents.Category.ALERT,
                                        NdsEvents.Action.HIDE,
                                    )
                                    scheduleMainViewModel.hideSantaPromotion()
                                },
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * Drawer and subLayout take the system-bar top and bottom as padding and keep their side
     * padding. The FAB's bottom margin becomes fab_margin_bottom plus the bar, e.g. 16 + 48 = 64
     * px, and the nav button background gets the bar's height.
     */
    private fun setupWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            val left = binding.drawerLeftLayout
            left
                .setPadding(
                    left.paddingLeft,
                    systemBars.top,
                    left.paddingRight,
                    systemBars.bottom,
                )

            binding.subLayout
                .setPadding(
                    binding.subLayout.paddingLeft,
                    systemBars.top,
                    binding.subLayout.paddingRight,
                    systemBars.bottom,
                )

            val fabLp = binding.floatingWriteButton.layoutParams as ViewGroup.MarginLayoutParams
            fabLp.setMargins(
                fabLp.leftMargin,
                fabLp.topMargin,
                fabLp.rightMargin,
                resources.getDimensionPixelSize(R.dimen.fab_margin_bottom) +
                    systemBars.bottom,
            )
            binding.floatingWriteButton.layoutParams = fabLp

            val lp = binding.androidNavButtonBackground.layoutParams as ViewGroup.LayoutParams
            lp.height = systemBars.bottom
            binding.androidNavButtonBackground.layoutParams = lp
            fabBottomInset = systemBars.bottom
            // An open keyboard has a nonzero IME bottom inset, which makes this false and zeroes
            // the day nav padding.
            isNavigationBarHidden = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom == 0
            updateDayNavPadding()

            // Returned unconsumed, so child views still receive the same insets.
            insets
        }
    }

    /**
     * Each new decoration rebinds the skin theme and recomputes the day nav padding. collectLatest
     * abandons a bind still in progress.
     */
    private fun setupThemeBinder() {
        mainDecorationState.state.collectLatestInLifecycle(viewLifecycleOwner) { decoration ->
            ScheduleMainThemeBinder.bind(binding, skinThemeStateReader, decoration)
            updateDayNavPadding()
        }
    }

    /**
     * TIME_LINE switches to DAY_LIST; any other current type switches to TIME_LINE.
     */
    private fun toggleDayViewType() {
        setDayViewType(if (isTimeLineView()) DayViewType.DAY_LIST else DayViewType.TIME_LINE)
    }

    /**
     * Open so subclasses can change tap handling. The delegate reports the class as Button, so
     * accessibility services announce the view as a button.
     */
    open fun setWriteButtonClickListener() {
        binding.floatingWriteButton.setOnClickListenerWithDoubleClick(
            { onWriteButtonSingleTap() },
            { onWriteButtonDoubleTap() },
        )
        binding.floatingWriteButton.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.className = Button::class.java.name
            }
        })
    }

    /**
     * The drawer is closed only if it is open, but the MENU CLOSE event is sent on every call,
     * including from onDrawerClose.
     */
    protected fun closeDrawer() {
        if (binding.drawer.isDrawerOpen(binding.drawerLeftLayout)) {
            binding.drawer.closeDrawer(binding.drawerLeftLayout)
        }
        Nds.sendEvent(NdsEvents.Screen.MENU, NdsEvents.Category.MENU, NdsEvents.Action.CLOSE)
    }

    /**
     * Logs, opens the FAB dialog and shrinks the button, then updates the PEP mode and hides the
     * PEP view while the dialog is up.
     */
    private fun onWriteButtonSingleTap() {
        sendAddScreen()
        showFabDialog()
        shrinkWriteButton()

        scheduleMainViewModel.updatePepViewModeStatus()
        scheduleMainViewModel.hidePepViewState()
    }

    /**
     * A double tap skips the dialog and opens the schedule editor for the selected date.
     */
    private fun onWriteButtonDoubleTap() {
        sendAddDoubleScreen()
        openSchedule()
    }

    protected fun sendAddScreen() {
        Nds.sendEvent(MainNdsScreen.resolveCurrentScreen(), NdsEvents.Category.VIEW, NdsEvents.Action.ADD)
    }

    open fun openDiary() {
        ActivityStartSupport.startDiaryWriteForDatetime(this, scheduleMainViewModel.selectedDatetime)
    }

    /**
     * With the view model reporting a habit template, the template picker is shown; otherwise
     * habit writing starts with a null template.
     */
    open fun openHabit(selectedDate: LocalDate) {
        if (scheduleMainViewModel.hasHabitTemplate()) {
            showHabitTemplateFragment(selectedDate)
        } else {
            ActivityStartSupport.startHabitWrite(this, selectedDate, null)
        }
    }

    open fun openSchedule() {
        ActivityStartSupport.startScheduleDetailForDate(this, scheduleMainViewModel.selectedDatetime)
    }

    open fun openTodo() {
        ActivityStartSupport.startTodoAdd(requireContext(), scheduleMainViewModel.selectedDatetime, startActivityLauncher)
    }

    /**
     * Repeats showCoachMark's rule: once the schedule coach mark is done, the double-tap tooltip
     * is marked ready.
     */
    @Subscribe
    open fun onBackground(event: AppEvents.Background) {
        if (CoachMarkManager.isCoachMarkDone(CoachMarkManager.CoachMark.SCHEDULE)) {
            GuideManager.setGuideReady(GuideManager.Guide.DOUBLE_TAP_TOOLTIP)
        }
    }

    /**
     * Only logged when the picker reports the date actually changed.
     */
    @Subscribe
    open fun onDateSelected(event: DatePickerDialogSupport.DateSelectedEvent) {
        if (event.isDateChanged) {
            val screen = MainNdsScreen.resolveCurrentScreen()
            Nds.sendEvent(screen, NdsEvents.Category.VIEW_PICKER, NdsEvents.Action.CHANGE_DATE)
        }
    }

    @Subscribe
    open fun onDrawerClose(event: DrawerCloseEvent) {
        closeDrawer()
    }

    @Subscribe
    open fun onDualViewTypeChanged(event: DualViewEvent.DualViewTypeChanged) {
        scheduleMainViewModel.updatePepViewModeStatus()
    }

    /**
     * The event argument is nullable and never read.
     */
    @Subscribe
    open fun onHideFloatingButton(event: QuickMenuEvent.HideFloatingButton?) {
        hideWriteButton()
        scheduleMainViewModel.hidePepViewState()
    }

    @Subscribe
    open fun onScrollStateChanged(event: DualViewEvent.ScrollStateChanged) {
        isDualViewScrolling = event.scrolling
    }

    /**
     * The picked LocalDate is converted to the legacy datetime first. Any menu not listed here
     * falls through to diary writing.
     */
    @Subscribe
    open fun onQuickMenuSelected(event: QuickEvent.QuickMenuSelected) {
        val datetime = DatetimeSupport.fromLocalDate(event.localDate)
        when (event.quickMenu) {
            QuickMenu.SCHEDULE -> ActivityStartSupport.startScheduleDetailForDate(this, datetime)
            QuickMenu.TODO -> ActivityStartSupport.startTodoAdd(requireContext(), datetime, startActivityLauncher)
            QuickMenu.HABIT -> openHabit(datetime.toLocalDate3())
            QuickMenu.QUICK_STICKER -> openQuickStickerDate(datetime.toLocalDate3())
            else -> ActivityStartSupport.startDiaryWriteForDatetime(this, datetime)
        }
    }

    @Subscribe
    open fun onShowFloatingButton(event: QuickMenuEvent.ShowFloatingButton) {
        showWriteButton()
        scheduleMainViewModel.updatePepViewVisibility()
    }

    @Subscribe
    open fun onStickerWriteCompleted(event: StickerEvent.StickerWriteCompleted) {
        if (event.succeeded) {
            showWriteSnackbar()
        }
    }

    /**
     * Asks the view model to fetch the PEP nudge if a fetch is still pending.
     */
    @Subscribe
    open fun onSyncEnd(syncEnd: LegacyCalendarEvents.SyncEnd) {
        scheduleMainViewModel.fetchPepNudgeIfPending()
    }

    /**
     * Checked in priority order, and each handled case returns true: an open PEP canvas defers to
     * the activity's back, then an open drawer closes, then a return to the dual view; otherwise
     * the base class decides.
     */
    override fun consumeBackPressed(): Boolean {
        return when {
            ::pepViewState.isInitialized && pepViewState.currentValue.isCanvas() -> {
                callActivityBackPressed()
                true
            }
            isDrawerOpen() -> {
                closeDrawer()
                true
            }
            canGoBackToDualView() -> {
                postShowDualViewEvent()
                true
            }
            else -> super.consumeBackPressed()
        }
    }

    /**
     * Registering here rather than in onViewCreated ties bus subscriptions to the fragment's
     * lifetime, not the view's.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ScheduleMainFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Pairs with the register call in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.unregister(this)
    }

    /**
     * Re-arms the promotion appearance motion and schedules the double-tap tooltip on every
     * resume.
     */
    override fun onResume() {
        super.onResume()
        scheduleMainViewModel.rearmSantaAppearanceMotion()
        showDoubleTapTooltipAfterSplash()
    }

    /**
     * Only the shrink flag is saved; restoreWriteButtonState reads it back in onViewCreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            putBoolean("isFloatingWriteButtonShrink", isWriteButtonShrunk)
        }
    }

    /**
     * Runs after onCreateView, so binding is set. The click listener and both restores come first,
     * then listeners, child fragments, the toolbar, the PEP overlay, insets, theme binding and the
     * starting-alert collector.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setWriteButtonClickListener()
        restoreHabitTemplateFragment(savedInstanceState)
        restoreWriteButtonState(savedInstanceState)

        setupFabDialogListener()
        setupDatePickerListener()
        setupDrawerLayout()
        addInitialFragments()
        setToolbar()
        setupPepNudgeView()
        setupWindowInsets()
        setupThemeBinder()
        observeStartingAlerts()
    }

    /**
     * habitTemplateTag is shared by show and restore. The dp values feed the promotion button's
     * padding.
     */
    companion object {
        private const val habitTemplateTag = "habitTemplateFragment"
        private val bottomBarHeight = 64.dp
        private val symbolGap = 2.dp
        private val endPadding = 1.dp
    }
}
