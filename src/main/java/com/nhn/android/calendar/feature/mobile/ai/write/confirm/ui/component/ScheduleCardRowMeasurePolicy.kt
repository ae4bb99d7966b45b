/*
 * Lays out exactly three children in a row, giving start its width first, then end the room left
 * after reserving the center's minimum intrinsic width, and finally the center whatever remains at
 * the row's height.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

internal object ScheduleCardRowMeasurePolicy : MeasurePolicy {
    // Start and end are measured first; the center child is stretched to the taller of the two.
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Children are read by position as start, center, end; any other count throws
        // IllegalStateException.
        check(measurables.size == 3) { "ScheduleCardRow expects exactly 3 children" }

        val startMeasurable = measurables[0]
        val centerMeasurable = measurables[1]
        val endMeasurable = measurables[2]

        val startPlaceable = startMeasurable.measure(constraints.copy(minWidth = 0))
        // Example: maxWidth 300, start 40 and a center minimum of 60 leave end at most 200; an end
        // of 80 then gives the center at most 180.
        val endMaxWidth = (
            constraints.maxWidth -
                startPlaceable.width -
                centerMeasurable.minIntrinsicWidth(constraints.maxHeight)
            ).coerceAtLeast(0)
        val endPlaceable = endMeasurable.measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = endMaxWidth,
            ),
        )

        // The row's height ignores the center's preferred height, because the center is forced to
        // exactly this value.
        val requiredHeight = maxOf(startPlaceable.height, endPlaceable.height)
        val centerPlaceable = centerMeasurable.measure(
            constraints.copy(
                minWidth = 0,
                maxWidth = if (constraints.hasBoundedWidth) {
                    (constraints.maxWidth - startPlaceable.width - endPlaceable.width)
                        .coerceAtLeast(0)
                } else {
                    Constraints.Infinity
                },
                minHeight = requiredHeight,
                maxHeight = requiredHeight,
            ),
        )

        // Center was measured against the width left after start and end; the sum is capped at
        // maxWidth here.
        val width = (startPlaceable.width + centerPlaceable.width + endPlaceable.width)
            .coerceAtMost(constraints.maxWidth)
        val height = requiredHeight

        // place does not mirror positions for right-to-left layouts, so start always sits at the
        // left edge.
        return layout(width = width, height = height) {
            startPlaceable.place(0, 0)
            centerPlaceable.place(startPlaceable.width, 0)
            endPlaceable.place(startPlaceable.width + centerPlaceable.width, 0)
        }
    }
}
