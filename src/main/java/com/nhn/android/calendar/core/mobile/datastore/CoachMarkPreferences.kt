/*
 * Stores which coach marks still need to be shown, as per-screen booleans plus integer progress
 * for the schedule and side-menu marks. Briefing and schedule flags fall back to
 * UserCoachMarkPreferences when nothing is stored here, and the other flags default to true. The
 * schedule step is read through the schedule flag, so a false flag reports the last step whatever
 * step is stored. resetAllCoachMarks restores every key to its first-time state.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CoachMarkPreferences @Inject constructor(
    context: Context,
) : BasePreferences(context) {

    /**
     * Consulted only for the default values of the briefing and schedule flags, so any value
     * explicitly written here wins over it.
     */
    private val userCoachMarkPreferences = UserCoachMarkPreferences(context)

    fun isNeedToBriefingCoachMark(): Boolean = getBoolean(
        key = NEED_TO_BRIEFING_COACH_MARK,
        defaultValue = userCoachMarkPreferences.needsBriefingCoachMark(),
    )

    fun isNeedToDiaryImageCoachMark(): Boolean = getBoolean(
        key = NEED_TO_DIARY_IMAGE_COACH_MARK,
        defaultValue = true,
    )

    fun isNeedToTodoHomeCoachMark(): Boolean = getBoolean(
        key = NEED_TO_TODO_HOME_COACH_MARK,
        defaultValue = true,
    )

    fun isNeedToCalendarAddCoachMark(): Boolean = getBoolean(
        key = NEED_TO_CALENDAR_ADD_COACH_MARK,
        defaultValue = true,
    )

    fun isNeedToCalendarManageCoachMark(): Boolean = getBoolean(
        key = NEED_TO_CALENDAR_MANAGE_COACH_MARK,
        defaultValue = true,
    )

    /**
     * True only for steps 0 and 1: a stored step of 1 gives true, while a false schedule flag
     * turns the step into 2 and the result into false.
     */
    fun isScheduleCoachMarkShowing(): Boolean = getScheduleCoachMarkStep() < SCHEDULE_STEP_THIRD

    val needToAIWriteCoachMarkFlow: Flow<Boolean> get() = observe(
        key = NEED_TO_AI_WRITE_COACH_MARK,
        defaultValue = true as Boolean,
    )

    /**
     * 스케줄 코치마크를 보여줄 필요가 없으면 마지막 단계(SCHEDULE_STEP_THIRD)를 반환합니다.
     */
    fun getScheduleCoachMarkStep(): Int {
        val needToShow = getBoolean(
            key = NEED_TO_SCHEDULE_COACH_MARK,
            defaultValue = userCoachMarkPreferences.needsScheduleCoachMark(),
        )
        if (!needToShow) return SCHEDULE_STEP_THIRD

        // The stored step defaults to 0 (SCHEDULE_STEP_FIRST) and comes back without any range
        // check, exactly as setScheduleCoachMarkStep wrote it.
        return getInt(SCHEDULE_COACH_MARK_STEP, 0)
    }

    fun setNeedToBriefingCoachMark(needToShow: Boolean) {
        putBoolean(NEED_TO_BRIEFING_COACH_MARK, needToShow)
    }

    fun setNeedToDiaryImageCoachMark(needToShow: Boolean) {
        putBoolean(NEED_TO_DIARY_IMAGE_COACH_MARK, needToShow)
    }

    fun setNeedToTodoHomeCoachMark(needToShow: Boolean) {
        putBoolean(NEED_TO_TODO_HOME_COACH_MARK, needToShow)
    }

    fun setNeedToCalendarAddCoachMark(needToShow: Boolean) {
        putBoolean(NEED_TO_CALENDAR_ADD_COACH_MARK, needToShow)
    }

    fun setNeedToCalendarManageCoachMark(needToShow: Boolean) {
        putBoolean(NEED_TO_CALENDAR_MANAGE_COACH_MARK, needToShow)
    }

    fun setScheduleCoachMarkStep(step: Int) {
        putInt(key = SCHEDULE_COACH_MARK_STEP, value = step)
    }

    fun setNeedToAIWriteCoachMark(needToShow: Boolean) {
        putBoolean(NEED_TO_AI_WRITE_COACH_MARK, needToShow)
    }

    /**
     * Defaults to 0, the same value as SIDE_MENU_STATE_FIRST.
     */
    fun getSideMenuCoachMarkState(): Int {
        return getInt(key = SIDE_MENU_COACH_MARK_STATE, defaultValue = 0)
    }

    fun setSideMenuCoachMarkState(state: Int) {
        putInt(key = SIDE_MENU_COACH_MARK_STATE, value = state)
    }

    /**
     * Writes explicit values for every flag, so the UserCoachMarkPreferences fallbacks no longer
     * apply afterwards; this is the only place in this class that writes
     * NEED_TO_SCHEDULE_COACH_MARK.
     */
    fun resetAllCoachMarks() {
        setNeedToBriefingCoachMark(true)
        putBoolean(NEED_TO_SCHEDULE_COACH_MARK, true)
        setScheduleCoachMarkStep(SCHEDULE_STEP_FIRST)
        setNeedToDiaryImageCoachMark(true)
        setNeedToTodoHomeCoachMark(true)
        setNeedToCalendarAddCoachMark(true)
        setNeedToCalendarManageCoachMark(true)
        setNeedToAIWriteCoachMark(true)
        setSideMenuCoachMarkState(SIDE_MENU_STATE_FIRST)
    }

    /**
     * Public, so code outside this class can refer to the same keys and step values.
     */
    companion object {
        const val NEED_TO_SCHEDULE_COACH_MARK = "needToScheduleCoachMark"
        const val SCHEDULE_COACH_MARK_STEP = "scheduleCoachMarkStep"
        const val SCHEDULE_STEP_FIRST: Int = 0
        const val SCHEDULE_STEP_SECOND: Int = 1
        const val SCHEDULE_STEP_THIRD: Int = 2
        const val NEED_TO_BRIEFING_COACH_MARK = "needToBriefingCoachMark"
        const val NEED_TO_DIARY_IMAGE_COACH_MARK = "needToDiaryImageCoachMark"
        const val NEED_TO_TODO_HOME_COACH_MARK = "needToTodoHomeCoachMark"
        const val NEED_TO_CALENDAR_ADD_COACH_MARK = "needToCalendarAddCoachMark"
        const val NEED_TO_CALENDAR_MANAGE_COACH_MARK = "needToCalendarManageCoachMark"
        const val NEED_TO_AI_WRITE_COACH_MARK = "needToAIWriteCoachMark"
        const val SIDE_MENU_COACH_MARK_STATE = "sideMenuCoachMarkState"
        const val SIDE_MENU_STATE_FIRST = 0
        const val SIDE_MENU_STATE_SECOND = 1
        const val SIDE_MENU_STATE_THIRD = 2
    }
}
