/*
 * Takes a RowScope as a plain parameter and emits nothing, so the row slot it fills adds no
 * children.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsOneLinesKt1 {
    @Composable
    fun RenderRowContent(composable: RowScope) {
        // Row content is intentionally left empty
    }
}
