/*
 * Listener for one passcode indicator during resetInput's staggered animation: the first
 * indicator's start locks digit input, each end deselects its own indicator, and the fourth
 * indicator's end unlocks input.
 */
package com.nhn.android.calendar.common.passcode

import android.animation.Animator

class PasscodeAnimatorListener(
        private val index: Int,
        private val activity: PasscodeActivity
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
        if (index == 0) {
            PasscodeActivity.setInputLocked(true)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        val passcodeInputViews = PasscodeActivity.getInputViews(activity)
        passcodeInputViews[index].isSelected = false
        if (index == 3) {
            PasscodeActivity.setInputLocked(false)
        }
    }

    /**
     * A cancel on any index unlocks input, so a cancelled reset cannot leave digits blocked.
     */
    override fun onAnimationCancel(animation: Animator) {
        PasscodeActivity.setInputLocked(false)
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
