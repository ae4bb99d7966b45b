/*
 * Wraps a placement step as a plain function object: when invoked with a placement scope, it
 * forwards that scope, the stored placeables and the map to the measurer's r call.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer2

class ConstraintLayoutPlacementLambda(
        private val measurer: Measurer2,
        private val list: List<Placeable>,
        private val map: Map<String, Any?>
) : Function1<Placeable.PlacementScope, Unit> {

    override fun invoke(scope: Placeable.PlacementScope) {
        measurer.r(
                scope, list, map
        )
    }

}
