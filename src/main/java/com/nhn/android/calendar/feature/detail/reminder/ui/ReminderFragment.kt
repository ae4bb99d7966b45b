/*
 * Drives the reminder editor inside a schedule detail screen. It seeds a fragment-scoped
 * ReminderViewModel with the schedule's notifications and renders that model's layout state
 * through a ReminderLayout. One-shot UI events from the model become back navigation, alarm
 * commits, or a nested custom-reminder fragment. That nested screen answers through an
 * activity-scoped WriteCustomReminderViewModel, whose listVisible and popupVisible flags mean
 * confirm and cancel. The layout exists from onCreateView until onDestroyView, and schedule data
 * is bound before any observer is attached.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderUiType
import com.nhn.android.calendar.databinding.FragmentScheduleDetailReminderBinding
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailBaseFragment
import com.nhn.android.calendar.feature.detail.data.ui.RefreshField
import com.nhn.android.calendar.feature.detail.data.ui.ScheduleUiData
import com.nhn.android.calendar.feature.detail.reminder.logic.ReminderViewModel
import com.nhn.android.calendar.feature.write.logic.WriteCustomReminderViewModel
import com.nhn.android.calendar.feature.write.ui.WriteCustomReminderFragment
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.ui.util.FragmentUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReminderFragment :
    Hilt_ReminderFragment(),
    ReminderLayout.Listener {

    private val reminderViewModel: ReminderViewModel by viewModels()
    /**
     * Activity-scoped, so the same instance is returned to every fragment in this activity that
     * asks for it by activityViewModels; this is how the custom-reminder screen and this fragment
     * exchange results.
     */
    private val writeCustomReminderViewModel: WriteCustomReminderViewModel by activityViewModels()

    /**
     * Assigned in onCreateView and released in onDestroyView; reading it before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var reminderLayout: ReminderLayout

    /**
     * If the calendar or scheduleType2 is null, the method returns without initializing either
     * view model. A missing eventData only yields an empty notification list.
     */
    private fun bindScheduleData() {
        val data = viewModel.eventData
        val notifications = data?.eventNotifications ?: emptyList()
        val calendar = viewModel.calendar ?: return
        val hasAccountId = calendar.hasAccountId()
        val scheduleType = viewModel.scheduleType2 ?: return
        val uiColor = this@ReminderFragment.getUiColor()

        reminderViewModel.initialize(notifications, scheduleType, hasAccountId, uiColor)

        // Preloads the shared custom-reminder model with this schedule's type and SCHEDULE mode
        // before any custom reminder screen can open.
        writeCustomReminderViewModel.scheduleType = scheduleType
        writeCustomReminderViewModel.reminderUiType = ReminderUiType.SCHEDULE
    }

    private fun isCustomReminderShowing(): Boolean {
        return FragmentUtils.isFragmentAddedByClass(childFragmentManager, WriteCustomReminderFragment::class.java)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so observers detach when the view is
     * destroyed and are attached again when the view is recreated.
     */
    private fun observeViewModels() {
        reminderViewModel.uiState.observe(viewLifecycleOwner) { state ->
            handleLayoutState(state)
        }
        reminderViewModel.uiEvents.observe(viewLifecycleOwner) { event ->
            handleUiEvent(event)
        }
        writeCustomReminderViewModel.listVisible.observe(viewLifecycleOwner) { visible ->
            handleCustomReminderConfirm(visible)
        }
        writeCustomReminderViewModel.popupVisible.observe(viewLifecycleOwner) { visible ->
            handleCustomReminderCancel(visible)
        }
        viewModel.scheduleUiDataLiveData.observe(viewLifecycleOwner) { data ->
            handleScheduleUiData(data)
        }
    }

    private fun handleLayoutState(state: ReminderLayoutState?) {
        state ?: return
        reminderLayout.render(state)
    }

    private fun handleUiEvent(event: ReminderViewModel.UiEvent?) {
        event ?: return
        when (event) {
            is ReminderViewModel.UiEvent.NavigateUp -> {
                callActivityBackPressed()
            }
            is ReminderViewModel.UiEvent.CommitEditedReminders -> {
                commitReminders(event.alarmSetPair)
            }
            is ReminderViewModel.UiEvent.StartWriteCustomReminder -> {
                showCustomReminderFragment(event.reminderType, event.targetAlarmCustomType)
            }
        }
        // Clearing the event after handling keeps LiveData from redelivering it to a new observer
        // after view recreation, which would repeat a navigation, commit or fragment open.
        reminderViewModel.clearUiEvent()
    }

    private fun handleCustomReminderConfirm(confirmed: Boolean?) {
        // Only an explicit true counts. If dateTime or reminderType is still null, the method
        // returns before hideList is reached.
        if (confirmed != true) return
        val dateTime = writeCustomReminderViewModel.dateTime.value ?: return
        val reminderType = writeCustomReminderViewModel.reminderType.value ?: return
        reminderViewModel.onCustomAlarmTimeSet(dateTime, reminderType)
        writeCustomReminderViewModel.hideList()
    }

    private fun handleCustomReminderCancel(cancelled: Boolean?) {
        if (cancelled != true) return
        // A cancel discards the custom alarm held as pending in the reminder model before the
        // popup is hidden.
        reminderViewModel.clearPendingCustomAlarm()
        writeCustomReminderViewModel.hidePopup()
    }

    private fun handleScheduleUiData(data: ScheduleUiData?) {
        data ?: return
        val refreshFields = data.refreshFieldList
        // refreshFieldList may be null; comparing with true turns that into false, so only a real
        // CategoryColor refresh recolors the reminders.
        val hasCategoryColorChange = refreshFields?.contains(RefreshField.CategoryColor) == true
        if (hasCategoryColorChange) {
            val uiColor = this@ReminderFragment.getUiColor()
            reminderViewModel.onUiColorChanged(uiColor)
        }
    }

    private fun commitReminders(alarmSetPair: AlarmSetPair) {
        viewModel.updateAlarm(alarmSetPair)
    }

    private fun showCustomReminderFragment(reminderType: ReminderType, alarmCustomType: AlarmCustomType?) {
        // Repeated StartWriteCustomReminder events do not stack a second custom reminder fragment.
        if (isCustomReminderShowing()) return

        writeCustomReminderViewModel.setReminderType(reminderType)

        val schedule = viewModel.event
        // Falls back to the current time when there is no event or no start.
        var initialDateTime = schedule?.start?.toLocalDateTime() ?: LocalDateTimeSupport.now()
        val hasCustomDateTime = alarmCustomType?.dateTime != null
        // An existing custom alarm time takes precedence over the schedule start.
        if (hasCustomDateTime) {
            initialDateTime = alarmCustomType?.dateTime ?: return
        }
        // The flag tells the shared model whether the time came from an existing custom alarm or
        // from the default.
        writeCustomReminderViewModel.applyDateTime(initialDateTime, hasCustomDateTime)

        val viewColorId = viewModel.backgroundColorId
        val writeType = viewModel.writeType
        // The child is added to the layout's own container through childFragmentManager, the same
        // manager that isCustomReminderShowing and consumeBackPressed inspect.
        val containerId = reminderLayout.getFragmentContainer().id
        val fragment = WriteCustomReminderFragment.newInstance(viewColorId, writeType)

        FragmentUtils.addFragmentWithAnimators(
            childFragmentManager,
            containerId,
            fragment,
            com.nhn.android.calendar.R.anim.right_in,
            com.nhn.android.calendar.R.anim.right_out,
            com.nhn.android.calendar.R.anim.right_in,
            com.nhn.android.calendar.R.anim.right_out,
        )
    }

    /**
     * Every layout event reaches the reminder model first. ManageCalendarClick additionally opens
     * calendar management through the base fragment's viewModel.
     */
    override fun onEvent(event: ReminderLayoutEvent) {
        reminderViewModel.handleLayoutEvent(event)
        if (event is ReminderLayoutEvent.ManageCalendarClick) {
            viewModel.startManagerCalendar()
        }
    }

    /**
     * Back first closes an open custom reminder screen and consumes the press. Otherwise
     * handleDoneClick lets the reminder model finish editing before the base class decides.
     */
    override fun consumeBackPressed(): Boolean {
        if (isCustomReminderShowing()) {
            childFragmentManager.popBackStack()
            return true
        }

        reminderViewModel.handleDoneClick()

        return super.consumeBackPressed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentScheduleDetailReminderBinding.inflate(layoutInflater, container, false)
        reminderLayout = ReminderLayoutImpl(binding).apply {
            setListener(this@ReminderFragment)
        }
        return reminderLayout.getRootView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the layout after super ends this fragment's use of the binding-backed layout
        // until onCreateView builds a new one.
        reminderLayout.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding must come first, so reminderViewModel is initialized before its uiState and
        // uiEvents are observed.
        bindScheduleData()
        observeViewModels()
    }
}
