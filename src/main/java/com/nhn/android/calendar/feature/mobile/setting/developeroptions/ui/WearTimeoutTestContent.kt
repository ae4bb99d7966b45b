/*
 * Developer option content with two switches stacked in a column that fills the screen. Each
 * switch shows the flag it is given and reports a toggle only through its own callback, so the
 * caller holds both flags and supplies their current values.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineSwitch

/**
 * The two wear timeout switches: force the wear sync to time out, and time out the next todo and
 * habit request.
 */
@Composable
internal fun WearTimeoutTestContent(
    onEnableWearForceTimeoutChange: (Boolean) -> Unit,
    onNextFlagChange: (Boolean) -> Unit,
    enabledFlag: Boolean,
    testFlag: Boolean,
    modifier: Modifier = Modifier,
) {
    // safeDrawingPadding keeps both switches clear of the system bars and display cutouts, even
    // though the column fills the whole screen.
    Column(modifier = modifier.fillMaxSize().safeDrawingPadding()) {
        OptionLineSwitch(
            title = "워치 동기화 강제 타임아웃",
            checked = enabledFlag,
            onCheckedChange = onEnableWearForceTimeoutChange,
        )
        // This second switch is wired to testFlag and onNextFlagChange, not to the first switch's
        // flag and callback.
        OptionLineSwitch(
            title = "워치 할일·습관 요청 타임아웃",
            checked = testFlag,
            onCheckedChange = onNextFlagChange,
        )
    }
}
