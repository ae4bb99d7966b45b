/*
 * Places the measured children by passing the placement scope, the measurables and their matching
 * placeables to the Measurer2's performLayout; the class has the shape of a placement block.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

internal class ScheduleConstraintLayoutPlacement(
    private val receiver: Measurer2,
    private val measurables: List<Measurable>,
    private val placeableMap: Map<Measurable, Placeable>,
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        receiver.performLayout(placementScope, measurables, placeableMap)
    }

}
