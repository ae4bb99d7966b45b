/*
 * Tracks which step of the schedule coach mark is showing. The step starts from a value restored
 * from saved state or, failing that, from preferences. setStep writes both the field and the
 * SavedStateHandle, so the step survives recreation. completeCoachMark persists the step and, only
 * at step 2, reports the schedule coach mark alert as done.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.logic

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlert
import com.nhn.android.calendar.core.mobile.start.alert.flow.StartingAlertFlowManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class ScheduleCoachMarkViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val coachMarkPreferences: CoachMarkPreferences,
    private val startingAlertFlowManager: StartingAlertFlowManager,
) : ViewModel() {

    /**
     * Saved state is checked first, so a recreated view model resumes the step it left rather than
     * the persisted one.
     */
    private var step: Int = savedStateHandle.get<Int>(STEP_KEY) ?: coachMarkPreferences.getScheduleCoachMarkStep()

    private fun setStep(newStep: Int) {
        step = newStep
        savedStateHandle[STEP_KEY] = newStep
    }

    fun getStep(): Int = step

    fun isFirstStep(): Boolean = step == 1
    fun isSecondStep(): Boolean = step == 2
    /**
     * Any value below 1, such as 0, means the walkthrough has not started.
     */
    fun isInitialStep(): Boolean = step < 1

    fun moveToSecondStep() {
        setStep(2)
    }

    fun moveToFirstStep() {
        setStep(1)
    }

    fun completeCoachMark() {
        // The current step is stored as it is. Closing at step 1 persists 1, so the next start
        // reads 1 and opens on the second layout.
        coachMarkPreferences.setScheduleCoachMarkStep(step)
        if (isSecondStep()) {
            startingAlertFlowManager.alertDone(StartingAlert.SCHEDULE_COACH_MARK)
        }
    }

    companion object {
        private const val STEP_KEY = "current_step"
    }
}
