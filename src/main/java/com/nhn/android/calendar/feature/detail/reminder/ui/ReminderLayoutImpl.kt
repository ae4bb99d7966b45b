/*
 * Binds the reminder screen's view binding to a state-driven render and turns each tap into a
 * ReminderLayoutEvent for one listener. The constructor wires the toolbar, the popup and mail
 * switches, and one RecyclerView fed by a ConcatAdapter of four adapters. After that, render
 * pushes each part of a ReminderLayoutState into those views and adapters. Clicks flow the other
 * way: view or adapter callbacks build an event and hand it to the listener. The listener is
 * nullable, so events are dropped before setListener and after release.
 */
package com.nhn.android.calendar.feature.detail.reminder.ui

import android.view.View
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.alarm.AlarmType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderFooterUiType
import com.nhn.android.calendar.core.mobile.model.reminder.ReminderType
import com.nhn.android.calendar.core.mobile.ui.extension.gone
import com.nhn.android.calendar.core.mobile.ui.extension.visible
import com.nhn.android.calendar.databinding.FragmentScheduleDetailReminderBinding
import com.nhn.android.calendar.feature.write.ui.AddCustomReminderButtonAdapter
import com.nhn.android.calendar.feature.write.ui.CustomReminderAdapter
import com.nhn.android.calendar.feature.write.ui.CustomReminderItemDecoration
import com.nhn.android.calendar.feature.write.ui.FooterReminderAdapter
import com.nhn.android.calendar.feature.write.ui.PreDefinedReminderAdapter
import com.nhn.android.calendar.feature.write.ui.ReminderItemDecoration
import com.nhn.android.calendar.feature.write.ui.ReminderSorter
import com.nhn.android.calendar.legacy.model.db.alarm.AlarmCustomType
import com.nhn.android.calendar.legacy.model.domain.reminder.AlarmSetPair
import com.nhn.android.calendar.legacy.ui.AppSnackbar
import com.nhn.android.calendar.legacy.ui.util.ResourceUtils
import androidx.fragment.app.FragmentContainerView
import androidx.recyclerview.widget.ConcatAdapter

class ReminderLayoutImpl(
    private val binding: FragmentScheduleDetailReminderBinding,
) : ReminderLayout {

    /**
     * Null until setListener and again after release. Every callback uses a safe call, so taps in
     * those windows send nothing.
     */
    private var listener: ReminderLayout.Listener? = null

    private val rootView = binding.root

    private val toolbarBinding = binding.toolbarLayout

    /**
     * Each adapter receives method references to this class, so row taps are routed through the
     * private handlers at the end of the class.
     */
    private val preDefinedAdapter = PreDefinedReminderAdapter(::onPreDefinedAlarmSelected)

    private val addCustomReminderButtonAdapter = AddCustomReminderButtonAdapter(::onAddCustomAlarmClick)

    private val customReminderAdapter = CustomReminderAdapter(::onCustomAlarmSelected, ::onCustomAlarmRemoved)

    private val footerReminderAdapter = FooterReminderAdapter(::onManageCalendarClick)

    /**
     * Runs once at construction, so click listeners and the adapter chain exist before the first
     * render.
     */
    init {
        setupToolbar()
        setupSwitchesAndList()
    }

    override fun release() {
        listener = null
    }

    override fun getRootView(): View = rootView

    override fun getFragmentContainer(): FragmentContainerView {
        return binding.fragmentContainer
    }

    override fun setListener(listener: ReminderLayout.Listener) {
        this.listener = listener
    }

    /**
     * Applies the whole state on each call. Error snackbars come first, then the toolbar, the tab,
     * the alarm rows, the current selection, the add-custom button and the footer. The selection
     * is applied after the predefined alarm types are set.
     */
    override fun render(reminderLayoutState: ReminderLayoutState) {
        showErrorMessages(reminderLayoutState.errorMessages)
        updateEditState(reminderLayoutState.reminderLayoutEditState)
        updateTapType(reminderLayoutState.reminderTapType)
        updateAlarmTypes(reminderLayoutState.alarmTypeList)
        updateSelectedAlarmSet(reminderLayoutState.reminderTapType, reminderLayoutState.selectedAlarmSetPair)
        updateAddCustomButton(reminderLayoutState.writeCustomReminderAvailable)
        updateFooter(reminderLayoutState.footerUiType)
    }

    private fun setupToolbar() {
        toolbarBinding.toolBarTitle.text = ResourceUtils.getString(R.string.alarm)
        toolbarBinding.toolBarUp.visible()
        toolbarBinding.toolBarUp.setOnClickListener(::onUpClick)

        // Starts hidden even though its click listener is attached. updateEditState shows it only
        // when the state is EDITED.
        toolbarBinding.toolBarConfirm.gone()

        toolbarBinding.toolBarConfirm.setOnClickListener(::onSaveClick)

        toolbarBinding.toolBarSetting.gone()
    }

    /**
     * Shows one snackbar per message, then reports the whole list in a single ShownErrorMessage
     * event. An empty list shows nothing and sends no event.
     */
    private fun showErrorMessages(errorMessages: List<String>) {
        errorMessages.forEach {
            AppSnackbar.showSnackbarText(rootView, it, 0)
        }

        if (errorMessages.isNotEmpty()) {
            listener?.onEvent(ReminderLayoutEvent.ShownErrorMessage(errorMessages))
        }
    }

    private fun updateAddCustomButton(show: Boolean) {
        addCustomReminderButtonAdapter.showButton = show
    }

    private fun updateFooter(type: ReminderFooterUiType) {
        footerReminderAdapter.uiType = type
    }

    private fun updateAlarmTypes(alarmTypes: List<AlarmType>) {
        preDefinedAdapter.alarmTypes = alarmTypes
    }

    private fun updateTapType(type: ReminderType) {
        // Exactly one switch ends up selected: POPUP selects the popup switch, and any other type
        // selects mail.
        if (type == ReminderType.POPUP) {
            binding.reminderSwitchPopup.isSelected = true
            binding.reminderSwitchMail.isSelected = false
        } else {
            binding.reminderSwitchPopup.isSelected = false
            binding.reminderSwitchMail.isSelected = true
        }
    }

    private fun updateEditState(state: ReminderLayoutEditState) {
        toolbarBinding.toolBarConfirm.visibility = if (state == ReminderLayoutEditState.EDITED) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Picks the set for the active tab and marks it in the predefined list. It then copies only
     * the AlarmCustomType entries into a new list, sorted with ReminderSorter's comparator, for
     * the custom adapter. For example, a popup set with one predefined and two custom alarms gives
     * the custom adapter a sorted list of two.
     */
    private fun updateSelectedAlarmSet(type: ReminderType, pair: AlarmSetPair) {
        val selectedAlarms = when (type) {
            ReminderType.POPUP -> pair.popupSet
            ReminderType.MAIL -> pair.mailSet
        }

        preDefinedAdapter.updateSelectedAlarms(selectedAlarms)

        val customAlarms = mutableListOf<AlarmCustomType>()
        selectedAlarms.forEach {
            if (it is AlarmCustomType) {
                customAlarms.add(it)
            }
        }

        customAlarms.sortWith(ReminderSorter.getComparator())

        customReminderAdapter.items = customAlarms
    }

    private fun setupSwitchesAndList() {
        binding.reminderSwitchPopup.setOnClickListener(::onPopupTabClick)
        binding.reminderSwitchMail.setOnClickListener(::onMailTabClick)

        binding.alarmList.apply {
            // Rows appear in this order: predefined alarms, the add-custom button, custom alarms,
            // then the footer.
            adapter = ConcatAdapter(
                preDefinedAdapter,
                addCustomReminderButtonAdapter,
                customReminderAdapter,
                footerReminderAdapter,
            )
            addItemDecoration(ReminderItemDecoration())
            addItemDecoration(CustomReminderItemDecoration())
        }
    }

    private fun onPopupTabClick(view: View) {
        listener?.onEvent(
            ReminderLayoutEvent.SwitchTapType(ReminderType.POPUP),
        )
    }

    private fun onMailTabClick(view: View) {
        listener?.onEvent(
            ReminderLayoutEvent.SwitchTapType(ReminderType.MAIL),
        )
    }

    private fun onUpClick(view: View) {
        listener?.onEvent(
            ReminderLayoutEvent.UpButtonClick,
        )
    }

    private fun onSaveClick(view: View) {
        listener?.onEvent(
            ReminderLayoutEvent.SaveButtonClick,
        )
    }

    private fun onPreDefinedAlarmSelected(selectedAlarm: AlarmType) {
        listener?.onEvent(
            ReminderLayoutEvent.AlarmSelect(selectedAlarm),
        )
    }

    private fun onAddCustomAlarmClick() {
        listener?.onEvent(
            ReminderLayoutEvent.AddCustomAlarmClick,
        )
    }

    /**
     * Custom rows send the same AlarmSelect event as predefined ones, so the listener handles both
     * kinds of selection through one path.
     */
    private fun onCustomAlarmSelected(it: AlarmCustomType) {
        listener?.onEvent(
            ReminderLayoutEvent.AlarmSelect(it),
        )
    }

    /**
     * Removal is a separate event from selection, and the row's AlarmCustomType is passed on
     * unchanged.
     */
    private fun onCustomAlarmRemoved(it: AlarmCustomType) {
        listener?.onEvent(
            ReminderLayoutEvent.RemoveCustomAlarmClick(it),
        )
    }

    private fun onManageCalendarClick() {
        listener?.onEvent(
            ReminderLayoutEvent.ManageCalendarClick,
        )
    }
}
