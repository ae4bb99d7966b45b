/*
 * Renders the confirm step of the AI schedule write flow. It reads the user query from the back
 * stack entry and hands it, with the shared screen state, to AIScheduleConfirmContent. It also
 * passes a minimum height taken from a shared pixel height, then asks the state to expand.
 */
package com.nhn.android.calendar.feature.mobile.ai.write

import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.feature.mobile.ai.write.common.AIScheduleWriteScreenState
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.AIScheduleConfirmContent

internal class AIScheduleConfirmDestinationContent(
    private val state: AIScheduleWriteScreenState,
    private val sheetHeightState: MutableIntState,
) {
    @Composable
    fun Content(navBackStackEntry: NavBackStackEntry) {
        val userQuery = navBackStackEntry.getUserQuery()
        // Reading intValue during composition makes this recompose whenever the shared sheet
        // height changes; the pixel value is converted to dp.
        val dynamicSheetUpperBoundModifier = Modifier
            .heightIn(
                min = sheetHeightState.intValue.pxToDp(),
            )
        AIScheduleConfirmContent(
            state = state,
            userQuery = userQuery,
            sheetUpperBoundModifier = dynamicSheetUpperBoundModifier,
        )
        // Runs after the content is emitted, on every composition of this function and not only
        // the first.
        state.initialExpand()
    }
}
