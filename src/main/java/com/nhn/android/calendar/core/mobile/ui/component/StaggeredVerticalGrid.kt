/*
 * Lays out children in a fixed number of equal-width columns, putting each child into whichever
 * column is currently shortest so items pack upward like a masonry grid. The composable builds a
 * remembered MeasurePolicy that first measures every child while tracking column heights, then
 * places them by replaying the same shortest-column choice. findShortestColumn and indexOfMinimum
 * supply that choice in both passes.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * @param columns Positive column count
 */
@Composable
fun StaggeredVerticalGrid(
    modifier: Modifier = Modifier,
    columns: Int = 1,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    content: @Composable () -> Unit,
) {
    // Keyed on the three layout inputs, so the policy is rebuilt only when one of them changes;
    // new content alone reuses it.
    val measurePolicy = remember(columns, horizontalSpacing, verticalSpacing) {
        object : MeasurePolicy {
            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // These checks run at measure time, not during composition, so invalid arguments
                // throw during layout.
                require(columns > 0) {
                    "Negative or zero column count is not valid"
                }
                require(horizontalSpacing >= 0.dp && verticalSpacing >= 0.dp) {
                    "Negative spacing value is not supported"
                }
                val horizontalSpacingPx = horizontalSpacing.roundToPx()
                // Width left after the gaps between columns is split evenly with integer division.
                // For example, maxWidth 300, spacing 10px and 3 columns give (300 − 20) / 3 = 93,
                // and any remainder is dropped.
                val itemWidth = (constraints.maxWidth - horizontalSpacingPx * (columns - 1)).div(columns)
                // Children may be narrower than a column and as tall as they like; the unbounded
                // height lets columns grow past the container.
                val itemConstraints = Constraints(
                    minWidth = 0,
                    maxWidth = itemWidth,
                    minHeight = 0,
                    maxHeight = Constraints.Infinity,
                )
                val columnHeights: IntArray = IntArray(size = columns)
                val placeables: MutableList<Placeable> = ArrayList(measurables.size)
                measurables.forEach { measurable ->
                    val index = findShortestColumn(columnHeights)
                    val placeable = measurable.measure(itemConstraints)
                    // Each item adds its height plus one vertical gap, so a column's total
                    // includes a trailing gap that containerHeight later subtracts.
                    columnHeights[index] += placeable.height + verticalSpacing.roundToPx()
                    placeables.add(placeable)
                }

                // The tallest column minus its trailing gap, clamped to the incoming constraints.
                // With no children every column is 0, giving −gap, which the clamp raises to
                // minHeight. The null fallback is never reached because columns is at least 1.
                val containerHeight = columnHeights.maxOrNull()?.minus(verticalSpacing.roundToPx())
                    ?.coerceIn(constraints.minHeight, constraints.maxHeight)
                    ?: constraints.minHeight
                return layout(width = constraints.maxWidth, height = containerHeight) {
                    // Replays the measuring pass: starting from zero and adding the same heights
                    // in the same order, it picks the same column for each item, so this loop must
                    // stay in step with the one above.
                    val itemsY: IntArray = IntArray(size = columns)
                    placeables.forEach { placeable ->
                        val index = findShortestColumn(itemsY)
                        // In the example above, column 2 starts at x = 2 * (93 + 10) = 206.
                        placeable.place(
                            x = index * (itemWidth + horizontalSpacing.roundToPx()),
                            y = itemsY[index],
                        )
                        itemsY[index] += placeable.height + verticalSpacing.roundToPx()
                    }
                }
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

private fun findShortestColumn(columnHeights: IntArray): Int {
    return columnHeights.indexOfMinimum()
}

// Index of the first smallest value, 0 for an empty array
private fun IntArray.indexOfMinimum(): Int {
    var minValue = Int.MAX_VALUE
    var minIndex = 0
    forEachIndexed { index, value ->
        if (value < minValue) {
            minIndex = index
            minValue = value
        }
    }
    return minIndex
}
