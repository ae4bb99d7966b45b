/*
 * Shows the timetable intro screen, where the user picks a school level. Each of the four type
 * buttons opens the schedule writer with that type's code and then logs an Nds event for
 * TIME_TABLE_INTRO. The cancel button runs the activity's back handling and logs a header back
 * event. The layout is inflated into binding in onCreateView, and listeners and insets are
 * attached in onViewCreated, which depends on binding already being set.
 */
package com.nhn.android.calendar.feature.mobile.timetable.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.nhn.android.calendar.core.mobile.model.timetable.TimetableType
import com.nhn.android.calendar.core.mobile.navigation.navigator.CalendarNavigator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.extension.applyEdgeToEdgeInsets
import com.nhn.android.calendar.feature.mobile.timetable.databinding.TimeTableIntroFragmentBinding
import com.nhn.android.calendar.legacy.ui.EditorStartController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TimetableIntroFragment : Hilt_TimetableIntroFragment() {

    private lateinit var binding: TimeTableIntroFragmentBinding

    /**
     * Filled by Hilt field injection when the fragment attaches, before any click can reach
     * openEditor.
     */
    @Inject
    lateinit var calendarNavigator: CalendarNavigator

    private fun bindClickListeners() {
        binding.universityType.setOnClickListener {
            openEditor(TimetableType.UNIVERSITY)
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.LIST, NdsEvents.Action.COLLEGE)
        }
        binding.highSchoolType.setOnClickListener {
            openEditor(TimetableType.HIGH_SCHOOL)
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.LIST, NdsEvents.Action.HIGH_SCHOOL)
        }
        binding.middleSchoolType.setOnClickListener {
            openEditor(TimetableType.MIDDLE_SCHOOL)
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.LIST, NdsEvents.Action.MIDDLE_SCHOOL)
        }
        binding.elementarySchoolType.setOnClickListener {
            openEditor(TimetableType.ELEMENTARY_SCHOOL)
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.LIST, NdsEvents.Action.ELEMENTARY)
        }
    }

    private fun applyWindowInsets(view: View) {
        // Adds the status bar's top inset to the view's starting top padding, so a starting
        // padding of 16px with a 24px status bar gives 40px. The insets are returned as received.
        view.applyEdgeToEdgeInsets { v, insets, initialPadding, _ ->
            v.updatePadding(top = initialPadding.top + insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
    }

    private fun bindBackButton() {
        binding.cancelButton.setOnClickListener {
            callActivityBackPressed()
            Nds.sendEvent(NdsEvents.Screen.TIME_TABLE_INTRO, NdsEvents.Category.HEADER, NdsEvents.Action.BACK)
        }
    }

    override fun getNdsScreen(): NdsEvents.Screen {
        return NdsEvents.Screen.TIME_TABLE_INTRO
    }

    private fun openEditor(type: TimetableType) {
        // Does nothing when the fragment has no activity, or when
        // EditorStartController.isValidAppAvailable returns false for it.
        activity?.let {
            if (EditorStartController.isValidAppAvailable(it, true, false)) {
                calendarNavigator.startScheduleWrite(it, type.code)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TimeTableIntroFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        bindBackButton()
        applyWindowInsets(view)
    }
}
