/*
 * Starts every registered menu animation together and keeps isRunning true from an enter or exit
 * call until a completion callback clears it; calls made meanwhile are ignored. Registration order
 * decides which animation ends the entrance, and the type of animation decides which ends the
 * exit.
 */
package com.nhn.android.calendar.feature.main.base.ui.animation

/**
 * 여러 FAB 메뉴 애니메이션을 묶어서 함께 실행한다.
 */
class FloatingMenuAnimationSet {

    var isRunning: Boolean = false

    var onEnterAnimation: () -> Unit = {}

    var onExitAnimation: () -> Unit = {}

    private val animations: MutableList<FloatingMenuAnimation<*>> = ArrayList()

    fun addAnimation(animation: FloatingMenuAnimation<*>) {
        animations.add(animation)
    }

    fun enter() {
        if (isRunning) return
        isRunning = true

        val last = animations.size - 1
        // Only the last added animation gets a completion callback; with the five that
        // FloatingMenuAnimator adds, index 4 (the diary item) clears the flag when its entrance
        // ends.
        animations.forEachIndexed { index, animation ->
            if (last == index) {
                animation.animateInThen {
                    isRunning = false
                }
            } else {
                animation.animateIn()
            }
        }

        // Fires right after the animations are started, not when they finish.
        onEnterAnimation()
    }

    fun exit() {
        if (isRunning) return
        isRunning = true

        // On exit the flag is cleared by the schedule animation's callback, whatever its position
        // in the list.
        animations.forEach { animation ->
            if(animation is ScheduleMenuAnimation) {
                animation.animateOutThen {
                    isRunning = false
                }
            } else {
                animation.animateOut()
            }
        }

        onExitAnimation()
    }

    /**
     * Hides every view at once and clears the flag without waiting for any running animation.
     */
    fun reset() {
        animations.forEach { animation ->
            animation.hide()
        }

        isRunning = false
        onExitAnimation()
    }
}
