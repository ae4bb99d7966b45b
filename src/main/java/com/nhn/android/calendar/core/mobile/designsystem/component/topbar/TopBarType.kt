package com.nhn.android.calendar.core.mobile.designsystem.component.topbar

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * How a [TopBar] sits on its screen: a screen's own bar clears the status bar, a modal's does not.
 */
enum class TopBarType(val modifier: Modifier) {
    Basic(Modifier.statusBarsPadding().height(Dimens.topBarHeight)),
    Modal(Modifier.height(Dimens.topBarHeight)),
}
