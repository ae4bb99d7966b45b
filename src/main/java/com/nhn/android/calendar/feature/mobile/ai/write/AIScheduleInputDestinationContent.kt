/*
 * Renders the input step of the AI schedule write flow. It passes the shared screen state to
 * AIScheduleInputContent with a minimum height built from a shared pixel height, then asks the
 * state to expand. The back stack entry is accepted but not read.
 */
package com.nhn.android.calendar.feature.mobile.ai.write

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.input.ui.AIScheduleInputContent

internal class AIScheduleInputDestinationContent(
    private val state: AIScheduleWriteScreenState,
    private val sheetHeightState: MutableIntState,
) {
    @Composable
    fun Content(
        @Suppress("UNUSED_PARAMETER") backStackEntry: NavBackStackEntry,
    ) {
        // intValue is read during composition, so a change to the shared sheet height recomposes
        // this content with the new minimum in dp.
        val dynamicSheetUpperBoundModifier = Modifier
            .heightIn(
                min = sheetHeightState.intValue.pxToDp(),
            )
        AIScheduleInputContent(
            state = state,
            sheetUpperBoundModifier = dynamicSheetUpperBoundModifier,
        )
        // Called on each composition after the content is emitted.
        state.initialExpand()
    }
}
