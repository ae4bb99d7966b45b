/*
 * Lays out a required drag handle above an optional confirm content child, finding each by its
 * layoutId. The handle is measured first so that its height can be taken out of the height bounds
 * given to the content. The column takes the full max width and a height between the parent's min
 * and max.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

internal object AIScheduleConfirmColumnMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // first throws if no child carries the DRAG_HANDLE id, whereas the content child may be
        // absent.
        val dragHandle = measurables.first {
            it.layoutId == ConfirmColumnLayoutId.DRAG_HANDLE
        }

        val dragHandlePlaceable = dragHandle.measure(
            constraints.copy(
                minHeight = 0,
            ),
        )

        // 드래그 핸들 영역 제외
        val confirmContent = measurables.firstOrNull {
            // Both bounds shrink by the handle height and are clamped to 0..maxHeight; e.g. max
            // 800 with a 40-pixel handle leaves the content at most 760.
            it.layoutId == ConfirmColumnLayoutId.CONFIRM_CONTENT
        }?.measure(
            constraints.copy(
                minHeight = (constraints.minHeight - dragHandlePlaceable.height).coerceIn(
                    minimumValue = 0,
                    maximumValue = constraints.maxHeight,
                ),
                maxHeight = (constraints.maxHeight - dragHandlePlaceable.height).coerceIn(
                    minimumValue = 0,
                    maximumValue = constraints.maxHeight,
                ),
            ),
        )

        val contentHeight = dragHandlePlaceable.height + (confirmContent?.height ?: 0)
        val width = constraints.maxWidth
        // Grows to minHeight when the children are shorter: min 500, handle 40 and content 300
        // give 500, not 340.
        val height = if (constraints.minHeight > contentHeight) {
            constraints.minHeight
        } else {
            contentHeight
        }.coerceAtMost(constraints.maxHeight)

        return layout(width, height) {
            dragHandlePlaceable.place(x = 0, y = 0)
            confirmContent?.place(
                x = 0,
                y = dragHandlePlaceable.height,
            )
        }
    }
}
