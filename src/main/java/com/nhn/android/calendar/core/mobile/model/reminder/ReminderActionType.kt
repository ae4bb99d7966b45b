/*
 * Closed set of four reminder delivery actions; the companion's list fixes their order so each
 * action maps to a list position and back.
 */
package com.nhn.android.calendar.core.mobile.model.reminder

sealed interface ReminderActionType {
    data object None : ReminderActionType
    data object Push : ReminderActionType
    data object Mail : ReminderActionType
    data object PushMail : ReminderActionType

    companion object {
        val defaultAction: Push = Push

        /**
         * Order here defines the indices: None is 0, Push is 1, Mail is 2, PushMail is 3.
         */
        val allActions: List<ReminderActionType> = listOf(
            None,
            defaultAction,
            Mail,
            PushMail,
        )

        fun indexOf(actionType: ReminderActionType): Int {
            // Returns -1 only for an action missing from allActions.
            return allActions.indexOf(actionType)
        }

        fun getActionType(index: Int): ReminderActionType {
            // Throws IndexOutOfBoundsException for any index outside 0..3.
            return allActions[index]
        }
    }
}
