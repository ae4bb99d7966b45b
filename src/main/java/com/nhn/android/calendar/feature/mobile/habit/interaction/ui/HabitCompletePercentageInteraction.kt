/*
 * Picks which progress celebration to show from a habit's previous and current completion rates,
 * in percent.
 */
package com.nhn.android.calendar.feature.mobile.habit.interaction.ui

enum class HabitCompletePercentageInteraction {
    NONE, HALF_COMPLETE, FULL_COMPLETE;

    companion object {
        private const val FIFTY_PERCENT = 50
        private const val HUNDRED_PERCENT = 100

        /**
         * FULL_COMPLETE is checked first, so a jump from 30 to 100 gives FULL_COMPLETE rather than
         * HALF. From 40 to 60 gives HALF_COMPLETE, while 60 to 80, 100 to 100 and any drop give
         * NONE.
         */
        @JvmStatic
        fun getInteractionToShow(
            previousProgressRate: Int,
            currentProgressRate: Int,
        ): HabitCompletePercentageInteraction {
            return when {
                previousProgressRate != HUNDRED_PERCENT && currentProgressRate == HUNDRED_PERCENT -> {
                    FULL_COMPLETE
                }
                previousProgressRate < FIFTY_PERCENT && currentProgressRate >= FIFTY_PERCENT -> {
                    HALF_COMPLETE
                }
                else -> {
                    NONE
                }
            }
        }
    }
}
