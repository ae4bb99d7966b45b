/*
 * Pins a constrained composable's top and start edges to its parent's; the time column uses it as
 * its constrainAs block.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.constraintlayout.compose.ConstrainScope

internal object ScheduleConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }

}
