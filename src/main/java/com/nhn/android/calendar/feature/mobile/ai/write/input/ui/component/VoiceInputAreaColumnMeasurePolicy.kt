/*
 * Measures the button first, then gives the content the height left over. The layout spans the
 * full max width and is as tall as the two stacked children, kept within the incoming height
 * bounds. Children are found by layout id with first, which throws if an id is missing; if an id
 * appears twice, only the first match is used.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.input.ui.component

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

// 콘텐츠를 위에, 버튼을 그 아래에 가로 가운데 정렬로 배치합니다.
internal object VoiceInputAreaColumnMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Minimums are dropped so the button keeps its natural size instead of being stretched.
        val buttonPlaceable = measurables.first { it.layoutId == VoiceInputAreaColumnLayoutId.BUTTON }.measure(
            constraints.copy(
                minWidth = 0,
                minHeight = 0,
            ),
        )
        // Both height bounds are reduced by the button height and clamped at zero. For example,
        // maxHeight 500 with a 120 px button leaves at most 380. Unbounded height passes through
        // unchanged.
        val contentPlaceable = measurables.first { it.layoutId == VoiceInputAreaColumnLayoutId.CONTENT }.measure(
            constraints.copy(
                minWidth = 0,
                minHeight = (constraints.minHeight - buttonPlaceable.measuredHeight)
                    .coerceIn(0, constraints.maxHeight),
                maxHeight = if (constraints.hasBoundedHeight) {
                    (constraints.maxHeight - buttonPlaceable.measuredHeight)
                        .coerceIn(0, constraints.maxHeight)
                } else {
                    constraints.maxHeight
                },
            ),
        )

        // Width always fills maxWidth, whatever the children's widths.
        val layoutWidth = constraints.maxWidth
        // The stacked height is raised to minHeight and then capped at maxHeight. For example, 380
        // + 120 = 500 with minHeight 600 gives 600.
        val layoutHeight = (contentPlaceable.height + buttonPlaceable.height)
            .let { if (constraints.minHeight > it) constraints.minHeight else it }
            .coerceAtMost(constraints.maxHeight)

        return layout(layoutWidth, layoutHeight) {
            placeChildren(contentPlaceable, layoutWidth, buttonPlaceable)
        }
    }

    private fun Placeable.PlacementScope.placeChildren(
        contentPlaceable: Placeable,
        layoutWidth: Int,
        buttonPlaceable: Placeable,
    ) {
        // Integer division centers the child; an odd leftover pixel ends up on the right.
        contentPlaceable.place(
            x = (layoutWidth - contentPlaceable.width) / 2,
            y = 0,
        )
        // Placed right under the content, so any extra height from minHeight stays below the
        // button.
        buttonPlaceable.place(
            x = (layoutWidth - buttonPlaceable.width) / 2,
            y = contentPlaceable.height,
        )
    }
}
