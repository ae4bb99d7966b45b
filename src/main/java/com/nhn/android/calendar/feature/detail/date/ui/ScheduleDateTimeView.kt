/*
 * Connects the schedule detail screen's date/time picker to its view models. Picker callbacks
 * (selection, all-day, lunar, date/time, time zone, today) go into DateTimeViewModel; in modify
 * mode the selection, all-day and lunar callbacks first pass through showRepeatDialog. The
 * pickerData observer reacts to the event carried by each update by pushing dates back into the
 * picker and the shared viewModel. While a start or end field is selected, the surrounding scroll
 * view stops scrolling and stops intercepting touches so the picker gets the drags. Listeners and
 * observers are set up once, in init, before any UI state is bound.
 */
package com.nhn.android.calendar.feature.detail.date.ui

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Toast
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.write.EditType
import com.nhn.android.calendar.core.mobile.model.write.WriteType
import com.nhn.android.calendar.core.mobile.ui.view.CustomScrollView
import com.nhn.android.calendar.core.model.date.LunarType
import com.nhn.android.calendar.feature.detail.base.logic.ScheduleDetailLayoutViewModel
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate
import com.nhn.android.calendar.feature.detail.date.logic.DateTimePickerData
import com.nhn.android.calendar.feature.detail.date.logic.DateTimeTextUtils
import com.nhn.android.calendar.feature.detail.date.logic.DateTimeViewModel
import com.nhn.android.calendar.feature.detail.views.ui.BaseDetailView
import com.nhn.android.calendar.legacy.ui.picker.picker2.LunarCheckBox
import com.nhn.android.calendar.legacy.ui.picker.picker2.ScheduleDateTimePicker
import com.nhn.android.calendar.legacy.ui.picker.picker2.SelectionState
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

/**
 * Observers are registered with the activity as lifecycle owner, so they stay active as long as
 * the activity does rather than this view.
 */
internal class ScheduleDateTimeView(
    delegate: ScheduleDetailActivityDelegate,
) : BaseDetailView(delegate) {

    private val scheduleDateTimePicker: ScheduleDateTimePicker = binding.scheduleDateTimePicker
    private val scrollView: CustomScrollView = binding.scrollView
    /**
     * Null when the service cannot be cast; every later use goes through safe calls, so a null
     * manager counts as accessibility being inactive.
     */
    private val accessibilityManager = activity.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager

    private var toast: Toast? = null
    private var layoutViewModel: ScheduleDetailLayoutViewModel? = null
    private lateinit var dateTimeViewModel: DateTimeViewModel

    /**
     * Listeners are registered before the view model is obtained; the picker callbacks only reach
     * dateTimeViewModel once the user interacts.
     */
    init {
        registerListeners()
        initViewModel()
    }

    /**
     * All-day schedules pass only the date part, so the picker shows no time; anniversaries turn
     * off the start/end highlight and switch the picker to anniversary mode.
     */
    private fun updatePickerDates(pickerData: DateTimePickerData) = with(pickerData) {
        val start = if (scheduleType.isAllDaySchedule()) startDateTime.toLocalDate() else startDateTime
        val end = if (scheduleType.isAllDaySchedule()) endDateTime.toLocalDate() else endDateTime
        scheduleDateTimePicker.setDateRange(start, end, lunarType != LunarType.NOT_LUNAR)
        scheduleDateTimePicker.setStartEndHighlight(!isAnniversary())
        scheduleDateTimePicker.setAnniversary(isAnniversary())
    }

    private fun applyLunarChange(dateTimePickerData: DateTimePickerData) = viewModel.updateEndDateTime(dateTimePickerData)

    private fun applyAllDayChange(dateTimePickerData: DateTimePickerData) = viewModel.updateDateTime(dateTimePickerData)

    /**
     * The onWindowClick call is made only when the box becomes checked; the view model update runs
     * in both directions.
     */
    private fun onAllDayChecked(checked: Boolean) {
        if (checked) {
            viewModel.onWindowClick()
        }
        dateTimeViewModel.updateAllDay(
            isSchedulePickerStartDateSelected = scheduleDateTimePicker.isStartSelected(),
            isAllDay = checked,
        )
    }

    private fun onLunarChecked(checked: Boolean) {
        if (checked) {
            viewModel.onCreateClick()
        }
        dateTimeViewModel.updateLunar(
            isSchedulePickerStartDateSelected = scheduleDateTimePicker.isStartSelected(),
            isLunar = checked,
        )
    }

    /**
     * setEditingState must run before setSelectionState, because isStartSelection reads the
     * picker's current state: a START to NONE change still counts as a start selection only while
     * the picker still reports START.
     */
    private fun onSelectionStateChanged(selectionState: SelectionState) {
        setEditingState(isStartSelection = selectionState.isStartSelection())
        scheduleDateTimePicker.setSelectionState(selectionState)
        scheduleDateTimePicker.stopScrollIfRunning()

        // Ending a selection hands touches back to the scroll view and checks the result;
        // scrolling is re-enabled only when pickerData already holds a value.
        if (selectionState.isNoneState) {
            scrollView.requestDisallowInterceptTouchEvent(false)

            dateTimeViewModel.pickerData.value?.let {
                handleDateTimeResult(pickerData = it)
                setScrollEnabled(enabled = true)
            }
        } else {
            // Starting a selection keeps the scroll view from stealing drags and disables its
            // scrolling while the picker is being edited.
            refresh()
            scrollView.requestDisallowInterceptTouchEvent(true)
            dateTimeViewModel.pickerData.value?.let {
                updatePickerDates(it)
                setScrollEnabled(enabled = false)
            }
        }
    }

    private fun toWriteType(isAnniversary: Boolean): WriteType {
        return if (isAnniversary) WriteType.ANNIVERSARY else WriteType.EVENT
    }

    private fun registerListeners() {
        // The layout listener fires on every global layout pass, so the picker's touch range is
        // recomputed whenever its position or size changes.
        scheduleDateTimePicker.viewTreeObserver.addOnGlobalLayoutListener { scrollPickerIntoView() }
        scheduleDateTimePicker.setOnSelectionStateChangeListener(
            object : ScheduleDateTimePicker.OnSelectionStateChangeListener {
                override fun onSelectionStateChanged(selectionState: SelectionState) {
                    // In modify mode the action is handed to showRepeatDialog as a callback
                    // instead of running directly; the all-day and lunar listeners below follow
                    // the same pattern.
                    if (isModifyMode()) {
                        showRepeatDialog { this@ScheduleDateTimeView.onSelectionStateChanged(selectionState) }
                    } else {
                        this@ScheduleDateTimeView.onSelectionStateChanged(selectionState)
                    }
                }
            },
        )

        scheduleDateTimePicker.setOnAllDayCheckChangeListener { _, isChecked ->
            if (isModifyMode()) {
                showRepeatDialog { onAllDayChecked(isChecked) }
            } else {
                onAllDayChecked(isChecked)
            }
        }

        scheduleDateTimePicker.setOnLunarCheckChangeListener(
            object : LunarCheckBox.OnCheckedChangeListener {
                override fun onCheckedChanged(checked: Boolean) {
                    if (isModifyMode()) {
                        showRepeatDialog { onLunarChecked(checked) }
                    } else {
                        onLunarChecked(checked)
                    }
                }
            },
        )

        // Unlike the selection, all-day and lunar listeners, this one is not routed through the
        // repeat dialog; each scroll change is applied and then viewModel.apply() is called.
        scheduleDateTimePicker.setOnDateTimeChangeListener { isLunar, year, month, date, hourOfDay, minute ->
            val dateTimePickerChangeRawData = DateTimePickerChangeRawData(isLunar, year, month, date, hourOfDay, minute)
            dateTimeViewModel.applyChangedData(
                dateTimePickerChangeRawData,
                scheduleDateTimePicker.isStartSelected(),
                isLunar
            )
            viewModel.apply()
        }

        scheduleDateTimePicker.setOnTimeZoneClickListener {
            viewModel.onJoinClick()
            pushFragment(DepthFragmentInfo.TimeZone)
        }

        scheduleDateTimePicker.setOnPickerTodayButtonClickListener {
            viewModel.onTodayClick()
            dateTimeViewModel.applyToday(isSchedulePickerStartDateSelected = scheduleDateTimePicker.isStartSelected())
        }
    }

    private fun initViewModel() {
        dateTimeViewModel = obtainViewModel(DateTimeViewModel::class.java)
        dateTimeViewModel.apply {
            initViewModel()
            // peekContent reads the event without consuming it, so the same event still reaches
            // anyone else who observes it.
            pickerData.observe(activity) { dateTimePickerData ->
                val triggeredEvent = dateTimePickerData.event?.peekContent()
                when (triggeredEvent) {
                    DateTimeChangeEvent.DateCreated -> updatePickerDates(dateTimePickerData)
                    DateTimeChangeEvent.AllDay -> {
                        applyAllDayChange(dateTimePickerData)
                        refreshPicker(dateTimePickerData)
                    }

                    DateTimeChangeEvent.Lunar -> {
                        applyLunarChange(dateTimePickerData)
                        refreshPicker(dateTimePickerData)
                    }

                    // The end date is recalculated only when no field is selected, so an open
                    // selection's dates are not overwritten while the user is editing.
                    DateTimeChangeEvent.TimeZone -> {
                        if (!scheduleDateTimePicker.hasSelection()) {
                            viewModel.updateEndDate(dateTimePickerData)
                        }
                        refreshPicker(dateTimePickerData)
                    }

                    // Anniversary changes reuse the all-day path, since both go through
                    // viewModel.updateDateTime.
                    DateTimeChangeEvent.Anniversary -> {
                        applyAllDayChange(dateTimePickerData)
                        refreshPicker(dateTimePickerData)
                    }

                    DateTimeChangeEvent.Invalid -> {
                        showInvalidDateTime(dateTimePickerData)
                        refreshPicker(dateTimePickerData)
                    }

                    // An update without an event still resyncs the picker's time and dates and
                    // announces the change.
                    null -> refreshPicker(dateTimePickerData)
                }
            }

            timeZoneData.observe(activity) { timeZoneData ->
                timeZoneData?.let {
                    scheduleDateTimePicker.setAppTimeZoneInfo(it.displayName)
                }
            }

            timeZoneResult.observe(activity) { timeZoneData ->
                timeZoneData?.let {
                    scheduleDateTimePicker.setScheduleTimeZoneInfo(it.displayName)
                }
            }
        }
    }

    // True when no accessibility service is running, so no announcement is needed.
    private val isAccessibilityInactive: Boolean
        get() = accessibilityManager?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)?.isNotEmpty() != true
                || accessibilityManager?.isEnabled != true

    /**
     * && binds tighter than ||, so this reads (picker is START and this is NONE) or this is START.
     * For example, START to NONE gives true, END to NONE gives false, and NONE to START gives
     * true.
     */
    private fun SelectionState.isStartSelection() =
        scheduleDateTimePicker.getSelectionState() == SelectionState.START && this == SelectionState.NONE || this == SelectionState.START

    private val SelectionState.isNoneState get() = this == SelectionState.NONE

    private fun showInvalidDateTime(dateTimePickerData: DateTimePickerData) {
        updatePickerDates(dateTimePickerData)
        showInvalidToast()
    }

    // Announces the changed start or end time to accessibility services.
    private fun announceTimeChange(dateTimePickerData: DateTimePickerData) {
        // Skipped when the manager is missing, disabled, or lists no enabled services for any
        // feedback type.
        if (isAccessibilityInactive) return

        // Below API 30 the older static AccessibilityEvent.obtain is used; from API 30 on the
        // event comes from AccessibilityEventCreator.
        val accessibilityEvent = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        } else {
            AccessibilityEventCreator.createEvent(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        }
        // The announced text uses the same formatting rules as the picker: date-only for all-day,
        // lunar when lunar, and with the weekday for anniversaries.
        if (scheduleDateTimePicker.isStartSelected()) {
            val startDateText = DateTimeTextUtils.formatDateTimeText(
                date = dateTimePickerData.startDateTime,
                isLunar = dateTimePickerData.isLunar(),
                isDateOnly = dateTimePickerData.isAllDayType(),
                withWeekday = dateTimePickerData.isAnniversary()
            )
            val startView = scheduleDateTimePicker.getStartView()
            accessibilityEvent.text.add("시작 시간 변경됨: $startDateText")
            accessibilityEvent.className = startView.javaClass.name
            accessibilityEvent.packageName = startView.context.packageName
            // Any exception from sending is swallowed, so a failed announcement never interrupts
            // refreshPicker.
            runCatching {
                startView.requestSendAccessibilityEvent(startView, accessibilityEvent)
            }
        } else {
            val endDateText = DateTimeTextUtils.formatDateTimeText(
                date = dateTimePickerData.endDateTime,
                isLunar = dateTimePickerData.isLunar(),
                isDateOnly = dateTimePickerData.isAllDayType(),
                withWeekday = dateTimePickerData.isAnniversary()
            )
            val endView = scheduleDateTimePicker.getEndView()
            accessibilityEvent.text.add("종료 시간 변경됨: $endDateText")
            accessibilityEvent.className = endView.javaClass.name
            accessibilityEvent.packageName = endView.context.packageName
            runCatching {
                endView.requestSendAccessibilityEvent(endView, accessibilityEvent)
            }
        }
    }

    private fun setEditingState(isStartSelection: Boolean) {
        if (isStartSelection) {
            viewModel.onZoomClick()
        } else {
            viewModel.onExitClick()
        }
    }

    private fun setScrollEnabled(enabled: Boolean) {
        scrollView.setScrollingEnabled(enabled)
        scrollView.setSendEventToChild(enabled)
    }

    private fun syncPickerTime(
        picker: ScheduleDateTimePicker,
        dateTimePickerData: DateTimePickerData,
    ) {
        // All-day schedules have no time wheel to align, so nothing is scrolled.
        if (dateTimePickerData.isAllDayType()) return

        // When neither start nor end is selected there is no target and the method returns without
        // scrolling.
        val targetTime = when {
            picker.isStartSelected() -> dateTimePickerData.startDateTime.toLocalTime()
            picker.isEndSelected() -> dateTimePickerData.endDateTime.toLocalTime()
            else -> null
        } ?: return

        val currentTime = picker.getCurrentLocalTime()
        // Only hour and minute are compared, so seconds never trigger a scroll. For example, the
        // picker shows 09:30 and the target is 10:00, so it scrolls to 10:00; at 10:00 it stays
        // put.
        if (currentTime.hour != targetTime.hour || currentTime.minute != targetTime.minute) {
            scheduleDateTimePicker.scrollToHourMinute(targetTime.hour, targetTime.minute)
        }
    }

    // Top of the picker in the scroll view's coordinates.
    private val pickerTopY: Float
        get() = Rect().also {
            // getDrawingRect gives the picker's bounds in its own coordinates; the offset call
            // maps them into scroll view coordinates so the top matches the scroll view's touch
            // range.
            scheduleDateTimePicker.getDrawingRect(it)
            scrollView.offsetDescendantRectToMyCoords(scheduleDateTimePicker, it)
        }.top.toFloat()

    /**
     * Top plus measured height. For example, top 400 and height 600 give a range of 400 to 1000.
     * Before the first measure the height is 0.
     */
    private val pickerBottomY get() = pickerTopY + scheduleDateTimePicker.measuredHeight

    private fun scrollPickerIntoView() {
        scrollToOffset(pickerTopY, pickerBottomY)
    }

    /**
     * Only sets the scroll view's touch range to the given top/bottom span; it does not change the
     * scroll position itself.
     */
    private fun scrollToOffset(offsetTop: Float, offsetBottom: Float) {
        scrollView.setTouchRange(offsetTop, offsetBottom)
    }

    private fun showInvalidToast() {
        // The previous toast is cancelled first, so repeated invalid input replaces the message
        // instead of queuing several.
        toast?.cancel()
        toast = Toast.makeText(binding.root.context, R.string.invalid_picker_date_time, Toast.LENGTH_SHORT)
        toast?.show()
    }

    private fun handleDateTimeResult(pickerData: DateTimePickerData) {
        // An invalid range keeps the current dates and shows the toast; only a valid range updates
        // the end date on the shared viewModel.
        if (pickerData.isStartAfterEnd()) {
            scrollView.setScrollingEnabled(false)
            showInvalidToast()
        } else {
            viewModel.updateEndDate(pickerData)
        }
    }

    /**
     * Time is synced before the date range is set, and the announcement comes last so it reads the
     * data just applied.
     */
    private fun refreshPicker(dateTimePickerData: DateTimePickerData) {
        syncPickerTime(scheduleDateTimePicker, dateTimePickerData)
        updatePickerDates(dateTimePickerData)
        announceTimeChange(dateTimePickerData)
    }

    /**
     * Calls onSelectionStateChanged directly with NONE, so it skips the repeat dialog even in
     * modify mode.
     */
    fun clearSelectionIfActive() {
        if (scheduleDateTimePicker.hasSelection()) {
            onSelectionStateChanged(SelectionState.NONE)
        }
    }

    fun getLayoutViewModel() = layoutViewModel

    /**
     * True only for EditType.MODIFY; every other edit type lets picker changes through without the
     * repeat dialog.
     */
    override fun isModifyMode(): Boolean {
        return viewModel.editType == EditType.MODIFY
    }

    fun isPickerSelecting() = scheduleDateTimePicker.hasSelection()

    fun updateViewModelFlag(isModifyMode: Boolean) {
        dateTimeViewModel.updateDisplayMode(isModifyMode)
    }

    fun setLayoutViewModel(viewModel: ScheduleDetailLayoutViewModel?) {
        layoutViewModel = viewModel
    }

    fun bindUiState(uiState: DateTimeUiState) {
        scheduleDateTimePicker.setUiColor(AppThemeColorSupport.getUiColor(scheduleDateTimePicker, uiState.colorId, true))

        // Picker data is created only when the UI state asks for it, so rebinding the same state
        // does not reset the user's edits.
        if (uiState.shouldCreatePickerData) {
            dateTimeViewModel.createData(
                item = uiState.item,
                date = uiState.item.argument.selectedDate
            )
        }

        if (uiState.shouldSetTempTimeZone) {
            // Safe calls mean a missing eventData or event passes null as the time zone.
            dateTimeViewModel.updateTimeZone(uiState.item.eventData?.event?.timeZone)
        }
        scheduleDateTimePicker.setWriteType(toWriteType(uiState.item.isAnniversary))
        scheduleDateTimePicker.isEnabled = uiState.isEnabled
    }
}
