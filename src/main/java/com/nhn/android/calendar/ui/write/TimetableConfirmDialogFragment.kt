/*
 * Shows a confirmation dialog summarising a timetable before it is saved. newInstance stores a
 * TimetableConfirm in the arguments, and onViewCreated reads it back and fills the layout. A
 * university-type timetable shows a combined hour summary and hides the lesson, lunch and cleaning
 * rows; any other type fills each row and hides lunch or cleaning when it has no value. Confirm
 * logs a save event, passes true to the activity-scoped WriteTimetableViewModel's liveData and
 * dismisses; cancel only logs and dismisses.
 */
package com.nhn.android.calendar.ui.write

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import com.nhn.android.calendar.R
import com.nhn.android.calendar.common.nds.Nds
import com.nhn.android.calendar.common.nds.NdsEvents
import com.nhn.android.calendar.model.type.TimetableType
import com.nhn.android.calendar.support.extensions.gone
import com.nhn.android.calendar.support.extensions.safeArguments
import com.nhn.android.calendar.support.util.TimetableUtils
import com.nhn.android.calendar.ui.dialog.TransparentDialogFragment

class TimetableConfirmDialogFragment : TransparentDialogFragment() {
    /**
     * Scoped to the host activity, so the activity sees the same instance; it is set in
     * onViewCreated before either button can be clicked.
     */
    private lateinit var viewModel: WriteTimetableViewModel

    private fun initViewModel() {
        activity?.run {
            viewModel = ViewModelProviders.of(this)[WriteTimetableViewModel::class.java]
        }
    }

    private fun sendCancelLog() {
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.DIALOG, NdsEvents.Action.CANCEL)
    }

    private fun sendSaveLog() {
        Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_ADD, NdsEvents.Category.DIALOG, NdsEvents.Action.SAVE)
    }

    private fun showConfirmMessage(confirmMessage: TimetableConfirm) {
        // The branch is chosen by comparing typeValue with the display text of
        // TimetableType.UNIVERSITY, so it depends on the stored label string.
        if (confirmMessage.typeValue == TimetableType.UNIVERSITY.text) {
            requireView().findViewById<TextView>(R.id.typeText).text = confirmMessage.typeValue
            requireView().findViewById<TextView>(R.id.semesterText).text = confirmMessage.semesterValue
            requireView().findViewById<TextView>(R.id.dayOfWeekText).text = confirmMessage.dayOfWeekValue
            // For university timetables the hour details go into timeText instead of the separate
            // rows hidden below.
            requireView().findViewById<TextView>(R.id.timeText).text =
                TimetableUtils.getUnivLessonHourInfo(confirmMessage)
            requireView().findViewById<LinearLayout>(R.id.lessonTime).gone()
            requireView().findViewById<LinearLayout>(R.id.lunchTime).gone()
            requireView().findViewById<LinearLayout>(R.id.cleanTime).gone()
        } else {
            requireView().findViewById<TextView>(R.id.typeText).text = confirmMessage.typeValue
            requireView().findViewById<TextView>(R.id.semesterText).text = confirmMessage.semesterValue
            requireView().findViewById<TextView>(R.id.dayOfWeekText).text = confirmMessage.dayOfWeekValue
            requireView().findViewById<TextView>(R.id.timeText).text = confirmMessage.timeValue
            // Non-university lesson hours come from a separate formatter than the university
            // summary above.
            requireView().findViewById<TextView>(R.id.lessonTimeText).text =
                TimetableUtils.getLessonHourInfoForConfirm(confirmMessage)
            // A null or empty value hides the whole lunch row; otherwise only the text is set, and
            // the row keeps the visibility it has in the layout.
            confirmMessage.lunchTimeValue.also {
                if (it.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.lunchTime).gone()
                } else {
                    requireView().findViewById<TextView>(R.id.lunchTimeText).text = it
                }
            }
            // Same rule as lunch: an empty cleaning value hides its row.
            confirmMessage.cleanTimeValue.also {
                if (it.isNullOrEmpty()) {
                    requireView().findViewById<LinearLayout>(R.id.cleanTime).gone()
                } else {
                    requireView().findViewById<TextView>(R.id.cleanTimeText).text = it
                }
            }
        }
    }

    private fun setupButtons(view: View) {
        view.findViewById<AppCompatTextView>(R.id.confirm).setOnClickListener {
            sendSaveLog()
            // Dismissing with state loss allowed keeps the dismissal from throwing if the host's
            // state has already been saved.
            viewModel.liveData.p(true)
            dismissAllowingStateLoss()
        }
        // Cancel leaves the view model untouched, so nothing is passed to liveData.
        view.findViewById<AppCompatTextView>(R.id.cancel).setOnClickListener {
            sendCancelLog()
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_timetable_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        setupButtons(view)

        // Back presses and outside touches cannot close the dialog, so only the two buttons end
        // it.
        isCancelable = false
        (safeArguments().getParcelable<TimetableConfirm>(ARG_MESSAGE))?.apply {
            showConfirmMessage(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val ARG_MESSAGE = "message"

        @JvmStatic
        fun newInstance(message: TimetableConfirm) =
            TimetableConfirmDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MESSAGE, message)
                }
            }
    }
}
