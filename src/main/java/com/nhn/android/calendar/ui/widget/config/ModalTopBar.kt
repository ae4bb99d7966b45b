/*
 * Shows a modal-style top bar whose title is a fixed string resource, since it takes no
 * parameters.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType

object ModalTopBar {
    @Composable
    fun ModalTopBar(
    ) {
        // Only the bar type and title are set; no actions or callbacks are passed.
        TopBar(
            topBarType = TopBarType.Modal,
            title = UiText.StringResource(R.string.widget_imagecal_settingmodal_calselect),
        )
    }
}
