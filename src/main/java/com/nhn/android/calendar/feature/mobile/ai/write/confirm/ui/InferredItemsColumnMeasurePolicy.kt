/*
 * Stacks a list above a buttons row, and both are required and found by layoutId. The buttons are
 * measured first, though placed last, so the list gets only the height left over. Width is always
 * the max width; height is the children's total raised to minHeight and capped at maxHeight.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import timber.log.Timber

internal object InferredItemsColumnMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val buttonsMeasurable = measurables.first { it.layoutId == InferredItemsColumnLayoutId.BUTTONS }

        val buttonsPlaceable = buttonsMeasurable.measure(
            constraints.copy(minHeight = 0)
        )
        // With maxHeight 600 and 80-pixel buttons, the list may be at most 520 tall; both bounds
        // are clamped to 0..maxHeight.
        val listMeasurable = measurables.first { it.layoutId == InferredItemsColumnLayoutId.LIST }
        val listPlaceable = listMeasurable.measure(
            constraints.copy(
                minHeight = (constraints.minHeight - buttonsPlaceable.height).coerceIn(
                    minimumValue = 0,
                    maximumValue = constraints.maxHeight,
                ),
                maxHeight = (constraints.maxHeight - buttonsPlaceable.height).coerceIn(
                    minimumValue = 0,
                    maximumValue = constraints.maxHeight,
                ),
            )
        )
        // Logs the list height on each measure pass.
        Timber.d("listPlaceable height: ${listPlaceable.height}")

        val contentHeight = buttonsPlaceable.height + listPlaceable.height
        val width = constraints.maxWidth
        val height = if (constraints.minHeight > contentHeight) {
            constraints.minHeight
        } else {
            contentHeight
        }.coerceAtMost(constraints.maxHeight)

        return layout(width, height) {
            listPlaceable.place(x = 0, y = 0)
            // The buttons follow the list directly rather than the bottom edge, so extra height
            // added by minHeight stays below them.
            buttonsPlaceable.place(x = 0, y = listPlaceable.height)
        }
    }
}
