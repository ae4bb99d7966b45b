/*
 * Renders one enabled switch line shown as checked; the handler ignores the new value, so the
 * switch stays checked when toggled.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.runtime.Composable

internal object ComposableSingletonsOneLinesKt12 {
    @Composable
    fun RenderContent() {
        optionLineSwitch(
            title = "알림",
            checked = true,
            enabled = true,
            onCheckedChanged = ::onToggle
        )
    }

    private fun onToggle(checked: Boolean) = Unit
}
