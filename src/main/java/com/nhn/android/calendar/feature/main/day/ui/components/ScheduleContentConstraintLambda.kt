/*
 * Applies the constraints for the description column: it spans the parent horizontally from start
 * to end and sits directly below the referenced element's bottom edge.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ScheduleContentConstraintLambda(
    private val reference: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(
        applyConstraints: ConstrainScope
    ) {
        applyConstraints.linkTo(
            start = applyConstraints.parent.start,
            end = applyConstraints.parent.end,
        )
        applyConstraints.top.linkTo(reference.bottom)
        // fillToConstraints makes the width equal to the span between parent start and end, not
        // the content's own width.
        applyConstraints.width = Dimension.fillToConstraints
    }
}
