/*
 * Modal dialog that shows a timetable summary and asks the user to confirm it before saving.
 * newInstance stores a TimetableConfirm in the arguments, and onViewCreated reads it back and
 * fills the rows. The rows filled depend on whether the type is university or another kind.
 * Confirm sets flagLiveData on a WriteTimetableViewModel scoped to the activity, so the screen
 * holding that view model learns of the choice. Cancel only dismisses, and both buttons log a
 * dialog event first.
 */
package com.nhn.android.calendar.feature.write.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.nhn.android.calendar.core.common.support.extension.getParcelableCompat
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.hide
import com.nhn.android.calendar.databinding.DialogTimetableConfirmBinding
import com.nhn.android.calendar.feature.mobile.timetable.logic.getDisplayName
import com.nhn.android.calendar.feature.write.logic.WriteTimetableViewModel
import com.nhn.android.calendar.legacy.ui.dialog.TransparentDialogFragment
import com.nhn.android.calendar.legacy.ui.support.ext.getNonNullArguments
import com.nhn.android.calendar.support.util.TimetableUtils

class TimetableConfirmDialogFragment : TransparentDialogFragment() {

    private lateinit var binding: DialogTimetableConfirmBinding
    private lateinit var viewModel: WriteTimetableViewModel

    /**
     * Obtained from the host activity rather than this fragment, so flagLiveData is the same
     * object the activity's other screens observe.
     */
    private fun initViewModel() {
        activity?.let {
            viewModel = ViewModelProvider(it).get(WriteTimetableViewModel::class.java)
        }
    }

    private fun logCancelEvent() {
        Nds.sendEvent(
            NdsEvents.Screen.TIME_TABLE_ADD,
            NdsEvents.Category.DIALOG,
            NdsEvents.Action.CANCEL,
        )
    }

    private fun logSaveEvent() {
        Nds.sendEvent(
            NdsEvents.Screen.TIME_TABLE_ADD,
            NdsEvents.Category.DIALOG,
            NdsEvents.Action.SAVE,
        )
    }

    private fun setupClickListeners() {
        binding.confirm.setOnClickListener { view ->
            logSaveEvent()
            // The flag is set before dismissing. dismissAllowingStateLoss still closes the dialog
            // if the host's state has already been saved, where plain dismiss would throw.
            viewModel.flagLiveData.value = true
            dismissAllowingStateLoss()
        }
        binding.cancel.setOnClickListener { view ->
            logCancelEvent()
            dismiss()
        }
    }

    private fun bindTimetableConfirm(timetableConfirm: TimetableConfirm) {
        // The type is compared as a display string, so the university layout is used only when it
        // exactly equals the display name of TimetableType.UNIVERSITY.
        if (timetableConfirm.type == TimetableType.UNIVERSITY.getDisplayName()) {
            bindUniversityConfirm(timetableConfirm)
        } else {
            bindDefaultConfirm(timetableConfirm)
        }
    }

    private fun bindDefaultConfirm(timetableConfirm: TimetableConfirm) {
        binding.typeText.text = timetableConfirm.type
        binding.semesterText.text = timetableConfirm.semester
        binding.dayOfWeekText.text = timetableConfirm.dayOfWeek
        binding.timeText.text = timetableConfirm.time
        // Lesson, rest and zero-lesson values are merged into one styled line by
        // highlightSeparators.
        binding.lessonTimeText.text = TimetableUtils.highlightSeparators(timetableConfirm)

        // A null or empty string hides the whole row instead of showing a blank value. The same
        // rule holds for clean time below.
        if (timetableConfirm.lunchTime.isNullOrEmpty()) {
            binding.lunchTime.hide()
        } else {
            binding.lunchTimeText.text = timetableConfirm.lunchTime
        }
        if (timetableConfirm.cleanTime.isNullOrEmpty()) {
            binding.cleanTime.hide()
        } else {
            binding.cleanTimeText.text = timetableConfirm.cleanTime
        }
    }

    private fun bindUniversityConfirm(timetableConfirm: TimetableConfirm) {
        binding.typeText.text = timetableConfirm.type
        binding.semesterText.text = timetableConfirm.semester
        binding.dayOfWeekText.text = timetableConfirm.dayOfWeek
        // University timetables put their extra details into the time row and hide the lesson,
        // lunch and clean rows.
        binding.timeText.text = TimetableUtils.highlightSubInfo(timetableConfirm)
        binding.lessonTime.hide()
        binding.lunchTime.hide()
        binding.cleanTime.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogTimetableConfirmBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViewModel()
        setupClickListeners()
        // Back presses and outside taps don't close the dialog, so it ends only through the two
        // buttons.
        isCancelable = false

        // Without a TimetableConfirm argument, the rows keep the layout's own content, but the
        // buttons are already wired.
        val timetableConfirm = getNonNullArguments()
            .getParcelableCompat(ARG_MESSAGE, TimetableConfirm::class.java) ?: return

        bindTimetableConfirm(timetableConfirm)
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
