/*
 * Shows a weekly timetable on a custom draw view, with a Compose top bar, a child picker fragment
 * for choosing the calendar, a floating add button and an options dialog. Data moves from the
 * presenter into showTimetableItem, which stores selectedItem, rebuilds optionMenus, sets the
 * visible weekdays, applies the calendar's theme and redraws. Bus events registered in onCreate
 * trigger reloads through the presenter until onDestroy. Taps on the draw view either open an
 * existing subject or start a new schedule for the tapped period and day. The shared fields
 * selectedItem, selectedCalendar and optionMenus tie these paths together, and the bindings must
 * exist before any of the view helpers run.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nhn.android.calendar.core.common.support.util.ThemeResourceUtils
import com.nhn.android.calendar.core.mobile.data.ext.getEndDatetime
import com.nhn.android.calendar.core.mobile.data.ext.getPeriodNumber
import com.nhn.android.calendar.core.mobile.data.ext.getWeekDatetimeMap
import com.nhn.android.calendar.core.mobile.database.timetable.Timetable
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.ui.dialog.ProgressDialogFragment
import com.nhn.android.calendar.feature.mobile.timetable.R
import com.nhn.android.calendar.feature.mobile.timetable.databinding.TimeTableDrawViewBinding
import com.nhn.android.calendar.feature.mobile.timetable.databinding.TimeTableFragmentBinding
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableTopBarViewModel
import com.nhn.android.calendar.feature.mobile.timetable.logic.TimetableViewPresenter
import com.nhn.android.calendar.feature.mobile.timetable.ui.picker.TimetablePickerEvent
import com.nhn.android.calendar.feature.mobile.timetable.ui.picker.TimetablePickerFragment
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.event.LegacyCalendarEvents
import com.nhn.android.calendar.legacy.event.timetable.TimetableEvents
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.legacy.ui.AppToast
import com.nhn.android.calendar.legacy.ui.EditorStartController
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.dialog.ItemPickerDialogFragment
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import com.nhn.android.calendar.legacy.ui.util.TintUtils
import com.squareup.otto.Subscribe
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimetableFragment : Hilt_TimetableFragment(), ItemPickerDialogFragment.OnItemClickListener,
    TimetableViewContracts.View {
    /**
     * Assigned in onCreateView, so any access before the view is created throws.
     */
    private lateinit var binding: TimeTableFragmentBinding
    /**
     * Refers to the layout included inside binding, kept separately to shorten the many draw-view
     * calls.
     */
    private lateinit var timeTableDrawViewLayoutBinding: TimeTableDrawViewBinding

    /**
     * Both colors stay 0 until loadThemeColors runs in onViewCreated.
     */
    private var defaultBackgroundColor: Int = 0
    private var dateColor: Int = 0

    /**
     * Cached by applyCalendar each time a calendar is applied.
     */
    private var themeColor: UiColor? = null
    /**
     * Last item the presenter delivered, null until the first showTimetableItem call.
     * getSelectedCalendarId and addEventAtTouch do nothing useful while it is null.
     */
    private var selectedItem: TimetableItem? = null

    @Inject
    lateinit var calendarNavigator: CalendarNavigator
    /**
     * showTimetablePicker opens the picker only when this is non-null.
     */
    private var selectedCalendar: Calendar? = null
    /**
     * Created with this fragment as its view; setPresenter hands it to the base class in onCreate.
     */
    private val presenter = TimetableViewPresenter(this)
    private val topBarViewModel by viewModels<TimetableTopBarViewModel>()
    /**
     * The options dialog lists these entries, and onItemSelected maps the tapped position back
     * into this array. The array must therefore not change between showing the dialog and handling
     * its result.
     */
    private var optionMenus = TimetableOptionMenu.values()

    override fun getNdsScreen(): NdsEvents.Screen = NdsEvents.Screen.TIME_TABLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPresenter(presenter)
        // Registered for the whole fragment lifetime rather than the view lifetime; onDestroy
        // removes it.
        EventBusProvider.register(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment host attaches the returned root itself.
        binding = TimeTableFragmentBinding.inflate(inflater, container, false)
        timeTableDrawViewLayoutBinding = binding.timeTableDrawViewLayout
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusProvider.unregister(this)
    }

    /**
     * Colors load first. setUpTimetableView closes the picker, and setUpGestures starts the first
     * presenter load.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadThemeColors()
        setUpTimetableView()
        setToolbar()
        setUpGestures()
        setUpClickListeners()
    }

    /**
     * Returns true when it only closes the picker, so the host ignores the press. Otherwise it
     * logs the back action and returns false so the host handles it.
     */
    override fun consumeBackPressed(): Boolean {
        when {
            isPickerShown() -> {
                hidePicker()
                return true
            }
            else -> {
                Nds.sendEvent(
                    screen = NdsEvents.Screen.TIME_TABLE,
                    category = NdsEvents.Category.HEADER,
                    action = NdsEvents.Action.BACK
                )
                return false
            }
        }
    }

    @Subscribe
    fun onUiRefresh(event: LegacyCalendarEvents.UiRefreshEvent?) {
        // A full reload, which eventually redraws through showTimetableItem.
        presenter.load()
    }

    @Subscribe
    fun onSyncEnd(end: LegacyCalendarEvents.SyncEnd?) {
        presenter.load()
    }

    @Subscribe
    fun onTimetableUpdated(event: TimetableEvents.TimetableUpdateEvent) {
        // Reloads only the timetable whose id the event carries.
        presenter.loadTimetable(event.timetableId)
    }

    /**
     * Applies the picked calendar first. setUpGestures then reloads data and resets optionMenus
     * for that selection.
     */
    @Subscribe
    fun onTimetableSelected(event: TimetablePickerEvent.TimetableSelected) {
        val calendar = event.calendar
        selectCalendarFromPicker(calendar)
        setUpGestures()
    }

    /**
     * Menus are recomputed from the timetable type before anything is drawn. The visible column
     * count comes from endDayType.weekOfDayCount, and the theme is applied before the grid is
     * drawn.
     */
    override fun showTimetableItem(timetable: TimetableItem) {
        selectedItem = timetable
        applyTimetableOptions(timetable.timetable)
        applyVisibleDayOfWeek(timetable.timetable.endDayType.weekOfDayCount)
        bindCalendarSelection(timetable)
        drawTimetableItem(timetable)
    }

    /**
     * position indexes the optionMenus that was current when the dialog was built; id is not read.
     */
    override fun onItemSelected(position: Int, id: Int) {
        when (optionMenus[position]) {
            TimetableOptionMenu.MANAGE -> openManageCalendar()
            TimetableOptionMenu.SEND -> {
                sendTimetable()
                Nds.sendEvent(
                    screen = NdsEvents.Screen.TIME_TABLE,
                    category = NdsEvents.Category.HEADER,
                    action = NdsEvents.Action.OPTION_SEND
                )
            }
            TimetableOptionMenu.CAPTURE -> {
                requestCapturePermission()
                Nds.sendEvent(
                    screen = NdsEvents.Screen.TIME_TABLE,
                    category = NdsEvents.Category.HEADER,
                    action = NdsEvents.Action.OPTION_CAPTURE
                )
            }
            TimetableOptionMenu.HIDE_EMPTY_TIME -> {
                // The include flag goes to the presenter before the menus are rebuilt and before
                // the view refreshes with the same value.
                presenter.setIncludeEmptyTime(true)
                optionMenus = presenter.getUniversityMenus()
                timeTableDrawViewLayoutBinding.timetableOnDrawView.refresh(true)
                Nds.sendEvent(
                    screen = NdsEvents.Screen.TIME_TABLE,
                    category = NdsEvents.Category.HEADER,
                    action = NdsEvents.Action.OPTION_HIDE_EMPTY
                )
            }
            TimetableOptionMenu.SHOW_EMPTY_TIME -> {
                presenter.setIncludeEmptyTime(false)
                optionMenus = presenter.getUniversityMenus()
                timeTableDrawViewLayoutBinding.timetableOnDrawView.refresh(false)
                Nds.sendEvent(
                    screen = NdsEvents.Screen.TIME_TABLE,
                    category = NdsEvents.Category.HEADER,
                    action = NdsEvents.Action.OPTION_SHOW_EMPTY
                )
            }
        }
    }

    /**
     * The context argument is ignored; the parameter only matches the callback shape that
     * requestPermission expects.
     */
    private fun startCapture(context: Context) {
        captureTimetable()
    }

    private fun applyTimetableOptions(timetable: Timetable) {
        optionMenus = presenter.getOptionMenus(timetable.timetableType)
    }

    /**
     * Opens the subject editor for a new entry, using -1L as the id.
     */
    private fun openNewEventEditor() {
        activity?.let { context ->
            if (!EditorStartController.isValidAppAvailable(context, true, false)) return
            calendarNavigator.startSubjectDetail(context, -1L)
        }
        Nds.sendEvent(
            screen = NdsEvents.Screen.TIME_TABLE,
            category = NdsEvents.Category.VIEW,
            action = NdsEvents.Action.ADD
        )
    }

    private fun setToolbar() {
        // The top bar recomposes from topBarViewModel.state, collected only while the lifecycle is
        // active. Its clicks route back into this fragment.
        binding.toolbarComposeView.setContent {
            CalendarThemeContent {
                val state by topBarViewModel.state.collectAsStateWithLifecycle()
                TimetableTopBar(
                    state = state,
                    onBackClick = { callActivityBackPressed() },
                    onTitleClick = { handleTitleClick() },
                    onMoreClick = { showDisplayOptionDialog() },
                )
            }
        }
    }

    private fun applyVisibleDayOfWeek(dayOfWeekCount: Int) {
        // The presenter turns the weekday count into the set of columns the header should show.
        val visibleDays = presenter.createVisibleDayOfWeeks(dayOfWeekCount)
        timeTableDrawViewLayoutBinding.dayOfWeekView.setVisibleDayOfWeek(visibleDays)
    }

    private fun showDisplayOptionDialog() {
        // The request code ties the picker's result back to onItemSelected through
        // ItemPickerDialogFragment.OnItemClickListener.
        DialogFactory.ofFragment(this, TIMETABLE_DIALOG_REQUEST_CODE)
            .createBasicItemPicker()
            .setTitle(R.string.time_table_display_title)
            .setItems(presenter.getMenuTexts(optionMenus))
            .show()
        Nds.sendEvent(
            screen = NdsEvents.Screen.TIME_TABLE,
            category = NdsEvents.Category.HEADER,
            action = NdsEvents.Action.OPTION
        )
    }

    private fun handleTitleClick() {
        Nds.sendEvent(
            screen = NdsEvents.Screen.TIME_TABLE,
            category = NdsEvents.Category.HEADER,
            action = NdsEvents.Action.TITLE
        )
        // The title acts as a toggle for the picker.
        if (isPickerShown()) {
            hidePicker()
        } else {
            showTimetablePicker()
        }
    }

    /**
     * Shows the container, adds the picker tinted with the calendar's colorId, and switches the
     * top bar to its picker state.
     */
    private fun showTimetablePicker() {
        selectedCalendar?.let { calendar ->
            binding.pickerLayout.visibility = View.VISIBLE
            val timetablePickerFragment = TimetablePickerFragment.newInstance(calendar.colorId)
            addChildFragment(R.id.picker_layout, timetablePickerFragment)
            topBarViewModel.showTopBar()
        }
    }

    private fun bindCalendarSelection(item: TimetableItem) {
        // Which path runs depends on whether the picker child fragment is currently attached.
        if (isPickerShown()) {
            selectCalendarFromPicker(item.calendar)
        } else {
            selectCalendar(item.calendar)
        }
    }

    private fun selectCalendarFromPicker(calendar: Calendar) {
        applyCalendar(calendar)
        topBarViewModel.setCalendar(calendar)
    }

    private fun selectCalendar(calendar: Calendar) {
        applyCalendar(calendar)
        topBarViewModel.setCalendar(calendar)
    }

    /**
     * Stops when no item or calendar is loaded (the -1L sentinel) or when the fragment is
     * detached.
     */
    private fun sendTimetable() {
        val calendarId = getSelectedCalendarId()
        if (calendarId == -1L) return
        val navigator = calendarNavigator
        val context = context ?: return
        navigator.startCalendarDetail(context, calendarId = calendarId)
    }

    /**
     * Uses the same -1L and missing-context guards as sendTimetable before navigating with the
     * calendar id.
     */
    private fun openManageCalendar() {
        val calendarId = getSelectedCalendarId()
        if (calendarId == -1L) return
        val navigator = calendarNavigator
        val context = context ?: return
        navigator.startTodoEdit(context, calendarId)
    }

    private fun openEditorForEvent(eventId: Long) {
        // The early return exits the method when no valid app is available.
        activity?.let { context ->
            if (!EditorStartController.isValidAppAvailable(context, true, false)) return
            calendarNavigator.startSubjectDetail(context, eventId)
        }
    }

    /**
     * Starts a schedule for the tapped cell, and only when a timetable item is loaded. If the
     * tapped row's index matches the timetable's period number, the range end becomes the
     * timetable's end time. The cleanMinute gap is subtracted when the row index also equals
     * cleanAfterLesson. For example, with an 18:00 end and cleanMinute 10, the end becomes 17:50.
     */
    private fun addEventAtTouch(event: MotionEvent) {
        selectedItem?.let { timetableItem ->
            val timeRange = timeTableDrawViewLayoutBinding.timetableOnDrawView.getTimeRangeAt(event.y)
            // isItemOnDay compares a period number with the row index, not with a weekday.
            if (timetableItem.timetable.isItemOnDay(timeRange.getIndex())) {
                val endDatetimeOfTimetable = timetableItem.timetable.getEndDatetime()
                val endTime = if (timetableItem.timetable.cleanAfterLesson == timeRange.getIndex()) {
                    endDatetimeOfTimetable.plusMinutes(-timetableItem.timetable.cleanMinute)
                } else {
                    endDatetimeOfTimetable
                }
                timeRange.getRange().setEnd(endTime)
            }

            // A failed availability check returns from addEventAtTouch itself.
            activity?.let {
                if (!EditorStartController.isValidAppAvailable(it, true, false)) return
                // The tapped column's weekday index looks up that week's date. A column with no
                // date falls back to opening an empty subject editor.
                val weekDatetimeMap = timetableItem.timetable.getWeekDatetimeMap()
                val selectedDate =
                    weekDatetimeMap[timeTableDrawViewLayoutBinding.timetableOnDrawView.getDayOfWeekAt(event.x)]

                if (selectedDate != null) {
                    val year = selectedDate.year
                    val month = selectedDate.month
                    val day = selectedDate.dayOfMonth
                    // The time of day comes from the range, and year, month and day come from the
                    // tapped column's date.
                    val startDatetime = timeRange.getRange().start.setDayOfMonth(day).setMonth(month).setYear(year)
                    val endDatetime = timeRange.getRange().end.setDayOfMonth(day).setMonth(month).setYear(year)

                    // Passes both times as epoch millis, with the row index as the period.
                    calendarNavigator.startScheduleEditForPeriod(
                        it,
                        startDatetime.millis,
                        endDatetime.millis,
                        timeRange.getIndex(),
                        true,
                    )
                } else {
                    calendarNavigator.startSubjectDetail(it, -1L)
                }
            }
        }
    }

    private fun applyCalendar(calendar: Calendar) {
        selectedCalendar = calendar
        // The theme is resolved from the calendar's colorId and cached in themeColor before the
        // button is tinted.
        val themeColor = AppThemeColorSupport.getUiColor(this, calendar.colorId)
        this.themeColor = themeColor
        themeColor.let { applyThemeColors(it.categoryColor, it.borderTextColor) }
    }

    private fun setUpClickListeners() {
        binding.floatingWriteButton.setOnClickListener {
            openNewEventEditor()
        }
    }

    private fun applyThemeColors(color: Int, onColor: Int) {
        // All four states map to the same color, so the button's tint does not change with its
        // state.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_checked),
                intArrayOf(android.R.attr.state_pressed),
            ),
            intArrayOf(color, color, color, color),
        )
        binding.floatingWriteButton.backgroundTintList = colorStateList
        // The icon is tinted with the contrasting color so it stays readable on the tinted
        // background.
        TintUtils.tintImage(binding.floatingWriteButton, onColor)
    }

    private fun drawTimetableItem(item: TimetableItem) {
        // The current include-empty flag is read from the presenter at draw time.
        timeTableDrawViewLayoutBinding.timetableOnDrawView.setData(
            item.resources,
            item.timetable,
            presenter.isIncludeEmptyTime(),
        )
    }

    private fun getSelectedCalendarId(): Long {
        // -1L stands for "no calendar", whether selectedItem or its calendar is missing.
        return selectedItem?.calendar?.calendarId ?: -1L
    }

    private fun hidePicker() {
        binding.pickerLayout.visibility = View.GONE
        // Pops the child back stack so the picker fragment is removed along with the hidden
        // container.
        popFragmentBackStack(childFragmentManager)
        topBarViewModel.hideTopBar()
    }

    private fun setUpTimetableView() {
        // A click listener makes the container clickable, so taps on the picker's empty area are
        // consumed there instead of reaching the views beneath.
        binding.pickerLayout.setOnClickListener { onEmptyAreaClicked(it) }
        // Ensures every new view starts with the picker closed.
        hidePicker()
    }

    private fun onEmptyAreaClicked(view: View?) = Unit

    private fun loadThemeColors() {
        this.defaultBackgroundColor =
            ThemeResourceUtils.getColor(this, R.color.greenNeutralBackgroundDefault)
        this.dateColor = ThemeResourceUtils.getColor(this, R.color.theme_date)
    }

    private fun setUpGestures() {
        // Besides wiring touches, this reloads data and resets optionMenus. It runs on view
        // creation and again after every picker selection.
        presenter.load()
        optionMenus = presenter.getUniversityMenus()
        timeTableDrawViewLayoutBinding.timetableOnDrawView.setOnCustomGestureListener { event: MotionEvent ->
            if (isTouchInsideDay(event) && isTouchOnEvent(event)) {
                val eventId: Long =
                    timeTableDrawViewLayoutBinding.timetableOnDrawView.getSubjectKeyAt(event.x, event.y)
                // A subject key of -1L means the tapped cell is empty, so a new schedule is
                // started there. Any other value is opened as an existing subject.
                if (eventId == -1L) {
                    addEventAtTouch(event)
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.TIME_TABLE,
                        category = NdsEvents.Category.VIEW,
                        action = NdsEvents.Action.ADD_EMPTY
                    )
                } else {
                    openEditorForEvent(eventId)
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.TIME_TABLE,
                        category = NdsEvents.Category.VIEW,
                        action = NdsEvents.Action.SELECT_SUBJECT
                    )
                }
            }
        }
    }

    /**
     * When includeZeroLesson is set, rows are shifted by one. For example, period 5 then matches
     * index 4, and without that flag it matches index 5.
     */
    private fun Timetable.isItemOnDay(dayOfWeekIndex: Int): Boolean {
        return if (includeZeroLesson) getPeriodNumber() == dayOfWeekIndex + 1 else getPeriodNumber() == dayOfWeekIndex
    }

    private fun isPickerShown(): Boolean {
        // The picker counts as shown if a child fragment with the picker's simple class name as
        // its tag is attached.
        return childFragmentManager.findFragmentByTag(TimetablePickerFragment::class.java.simpleName) != null
    }

    private fun isTouchInsideDay(event: MotionEvent): Boolean {
        // Column 0 is excluded, so taps on it are ignored.
        return timeTableDrawViewLayoutBinding.timetableOnDrawView.getDayOfWeekAt(event.x) > 0
    }

    private fun isTouchOnEvent(event: MotionEvent): Boolean {
        // Requires a resolvable column, meaning any index other than -1, and a non-null time row
        // at the tap's y.
        return (
            timeTableDrawViewLayoutBinding.timetableOnDrawView.getDayOfWeekAt(event.x) != -1 &&
                timeTableDrawViewLayoutBinding.timetableOnDrawView.getTimeRangeAt(event.y) != null
            )
    }

    private fun captureTimetable() {
        // The progress dialog stays up until the presenter's completion callback dismisses it and
        // shows the success toast.
        val dialog = ProgressDialogFragment.show(this)
        // The toolbar, the weekday header and the grid are handed over together to be combined
        // into one saved image.
        presenter.saveTimetableImage(
            binding.toolbarComposeView,
            timeTableDrawViewLayoutBinding.dayOfWeekView,
            timeTableDrawViewLayoutBinding.timetableOnDrawView,
        ) {
            dialog.dismiss()
            AppToast.showToast(R.string.time_table_capture_success_msg)
        }
    }

    private fun requestCapturePermission() {
        // Capture starts only from the permission callback, after TIMETABLE_CAPTURE is granted.
        requestPermission({ context -> startCapture(context) }, AppPermission.TIMETABLE_CAPTURE)
    }

    companion object {
        /**
         * Identifies the options picker's result for this fragment.
         */
        private const val TIMETABLE_DIALOG_REQUEST_CODE = 1123
    }
}
