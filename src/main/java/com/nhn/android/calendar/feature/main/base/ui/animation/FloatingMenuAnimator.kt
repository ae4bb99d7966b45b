/*
 * Builds the floating action menu's animation set from the backdrop, the write button and four
 * menu items, and forwards enter, exit, reset and listener calls to it. The diary animation is
 * added last, so the end of its entrance clears the running state; on exit, the schedule
 * animation's completion clears it. The companion holds shared durations and delays in
 * milliseconds and the vertical offset used for item motion.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

import android.view.View
import com.nhn.android.calendar.ui.views.FloatingActionMenuView

class FloatingMenuAnimator(
    write: View,
    schedule: FloatingActionMenuView,
    todo: FloatingActionMenuView,
    habit: FloatingActionMenuView,
    diary: FloatingActionMenuView,
    background: View,
) {
    private val menuAnimationSet = FloatingMenuAnimationSet().apply {
        addAnimation(BackgroundAnimation(background))
        addAnimation(ScheduleMenuAnimation(schedule, write))
        addAnimation(TodoMenuAnimation(todo))
        addAnimation(HabitMenuAnimation(habit))
        addAnimation(DiaryMenuAnimation(diary))
    }

    /**
     * True from an enter or exit call until that transition's completion callback runs.
     */
    fun isRunning(): Boolean {
        return menuAnimationSet.isRunning
    }

    fun setOnEnterAnimation(onEnterAnimation: () -> Unit) {
        menuAnimationSet.onEnterAnimation = onEnterAnimation
    }

    fun setOnExitAnimation(onExitAnimation: () -> Unit) {
        menuAnimationSet.onExitAnimation = onExitAnimation
    }

    fun enter() {
        menuAnimationSet.enter()
    }

    fun exit() {
        menuAnimationSet.exit()
    }

    fun reset() {
        menuAnimationSet.reset()
    }

    companion object {
        // Menu duration
        const val MENU_DURATION_MEDIUM: Long = 200L
        const val MENU_DURATION_SHORT = 100L
        const val ITEM_DURATION = 200L
        /**
         * Pixels below their resting spot that items start their entrance from and end their exit
         * at.
         */
        const val TRANSLATION_OFFSET: Float = 10f

        // Offset delay
        const val DELAY_SHORT: Long = 50
        const val DURATION_LONG = 250L
        const val DELAY_LONG: Long = 300
        const val DURATION_LONGEST: Long = 350

        // Delay
        const val NO_DELAY: Long = 0
        const val LABEL_DELAY: Long = 100
        const val ITEM_DELAY_MEDIUM = 200L
        const val ITEM_DELAY_LONG: Long = 300
        /**
         * Same 200 ms value as ITEM_DELAY_MEDIUM.
         */
        const val ENTER_DELAY = ITEM_DELAY_MEDIUM
    }
}
