/*
 * Turns each bottom-sheet sizing choice into a Compose Modifier that the sheet applies to its
 * content Column. Expanded fills the available height, while Fixed picks a single height rule from
 * its optional values. Because the interface is sealed, a when over its cases is exhaustive, and
 * every new case must implement toModifier.
 */
package com.nhn.android.calendar.core.mobile.ui.bottomsheet

import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.unit.Dp

sealed interface CalendarModalBottomSheetType {

    fun toModifier(): Modifier

    data object Expanded : CalendarModalBottomSheetType {
        /**
         * Only height is filled here; unlike Fixed, width is not forced.
         */
        override fun toModifier(): Modifier = Modifier.fillMaxHeight()
    }

    data class Fixed(
        val height: Dp? = null,
        val minHeight: Dp? = null,
    ) : CalendarModalBottomSheetType {
        /**
         * height takes precedence over minHeight, so Fixed(height = 300.dp, minHeight = 100.dp)
         * gives exactly 300.dp. With both null, the content sets its own height.
         */
        override fun toModifier(): Modifier {
            return when {
                height != null -> Modifier
                    .fillMaxWidth()
                    .height(height)

                // This sets only a lower bound, so content taller than minHeight can still grow.
                minHeight != null -> Modifier
                    .fillMaxWidth()
                    .heightIn(minHeight)

                else -> Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
            }
        }
    }
}
