/*
 * Base class for the section views of the schedule detail screen. Every member of
 * ScheduleDetailActivityDelegate is forwarded to the given delegate, so subclasses can use
 * binding, viewModel and pushFragment directly. It adds three helpers: pushing a repeat dialog,
 * fetching activity-scoped view models, and a one-time switch binding that mirrors the checked
 * state into a label, a LiveData and a click log.
 */
package com.nhn.android.calendar.feature.detail.views.ui

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.view.TintSwitchCompat
import com.nhn.android.calendar.feature.detail.base.ui.DepthFragmentInfo
import com.nhn.android.calendar.feature.detail.base.ui.ScheduleDetailActivityDelegate

abstract class BaseDetailView(
    val delegate: ScheduleDetailActivityDelegate,
) : ScheduleDetailActivityDelegate by delegate {
    private var listenerAttached = false

    fun showRepeatDialog(repeatDialogType: Int = 0, action: () -> Unit) {
        // The action is handed to the depth fragment rather than invoked here, so any code after
        // this call runs before the action does.
        pushFragment(DepthFragmentInfo.RepeatDialog(repeatDialogType, action))
    }

    fun <T : ViewModel> obtainViewModel(viewModelClass: Class<T>): T {
        // The provider is scoped to the activity, so each call with the same class returns the
        // instance shared by every view on that activity.
        return ViewModelProvider(delegate.activity).get(viewModelClass)
    }

    fun <T : ViewModel> obtainActivityViewModel(viewModelClass: Class<T>): T {
        return ViewModelProvider(delegate.activity).get(viewModelClass)
    }

    /**
     * Subclasses override this to decide whether a tap must pass through the repeat dialog first.
     */
    open fun isModifyMode(): Boolean = false

    // The switch listener is attached only once per view
    fun bindSwitch(
        compat: TintSwitchCompat,
        label: TextView,
        liveData: MutableLiveData<Boolean>,
        action: (Boolean) -> NdsEvents.Action,
    ) {
        // The flag belongs to the instance, not to the switch, so any later call on the same view
        // returns here.
        if (listenerAttached) return
        compat.setOnCheckedChangeListener { _, isChecked ->
            label.isSelected = isChecked
            liveData.value = isChecked
            // The caller's mapper turns the new checked state into the event that gets logged.
            delegate.viewModel.logClickAction(action(isChecked))
        }
        listenerAttached = true
    }
}
