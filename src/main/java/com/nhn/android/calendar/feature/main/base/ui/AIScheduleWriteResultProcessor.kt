/*
 * Turns the result of the AI schedule-writing screen into feedback on the schedule main fragment.
 * A success shows a snackbar with the registered count and may move the calendar to the anchor
 * date. A cancel that carries a reason shows a message dialog. The date move reads the singleton
 * AppDateHandler through a Hilt entry point, because the object has no injected fields.
 */
package com.nhn.android.calendar.feature.main.base.ui

import com.google.android.material.snackbar.Snackbar
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.appstate.AppDateHandler
import com.nhn.android.calendar.core.mobile.navigation.contract.AIScheduleWriteContract
import com.nhn.android.calendar.core.mobile.navigation.contract.onCancel
import com.nhn.android.calendar.core.mobile.navigation.contract.onSuccess
import com.nhn.android.calendar.legacy.datetime.DatetimeSupport
import com.nhn.android.calendar.legacy.event.EventBusProvider
import com.nhn.android.calendar.legacy.ui.AppSnackbar
import com.nhn.android.calendar.legacy.ui.dialog.DialogFactory
import com.nhn.android.calendar.legacy.ui.picker.DatePickerDialogSupport
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

object AIScheduleWriteResultProcessor {
    fun process(
        result: AIScheduleWriteContract.Result,
        scheduleMainFragment: ScheduleMainFragment,
    ) {
        result
            .onSuccess { scheduleMainFragment.showRegisteredResult(it) }
            .onCancel { scheduleMainFragment.showCancelResult(it) }
    }

    private fun ScheduleMainFragment.showRegisteredResult(success: AIScheduleWriteContract.Result.Success) {
        // Without a count or a content view nothing is shown, and the date is not moved either.
        val count = success.registeredEventCount ?: return
        val view = contentLayoutOrNull ?: return
        // A count of 1 uses the single-event text. Any other count, including 0, is formatted into
        // the count message.
        val message = if (count == 1) {
            view.resources.getString(R.string.untranslated_registered_event_message)
        } else {
            view.resources.getString(R.string.untranslated_registered_event_count_message, count)
        }
        AppSnackbar.showSnackbarText(view, message, Snackbar.LENGTH_SHORT)

        // The snackbar is already shown by this point, so a missing date or a detached fragment
        // only skips the date move.
        val date = success.anchorTargetDate ?: return
        val applicationContext = context?.applicationContext ?: return
        val entryPoint = EntryPoints.get(
            applicationContext,
            AIScheduleWriteResultProcessorEntryPoint::class.java,
        )
        val dateHandler = entryPoint.getAppDateHandler()

        // 날짜 기준 변경 여부 판단
        val isDateChanged = dateHandler.dateFlow.value != date
        // The comparison must run before setDate. After it, the stored date would equal the
        // target, and the event would always report no change.
        dateHandler.setDate(date)
        EventBusProvider.post(
            DatePickerDialogSupport.DateSelectedEvent(
                DatetimeSupport.fromLocalDate(date),
                isDateChanged,
            )
        )
    }

    private fun ScheduleMainFragment.showCancelResult(cancel: AIScheduleWriteContract.Result.Cancel) {
        // A cancel without a reason closes without showing anything.
        val message = cancel.reason ?: return
        DialogFactory.ofFragment(this, 1000)
            .createDialogBuilder()
            .setMessage(message)
            .setDefaultPositiveButton()
            .show()
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AIScheduleWriteResultProcessorEntryPoint {
        fun getAppDateHandler(): AppDateHandler
    }
}
