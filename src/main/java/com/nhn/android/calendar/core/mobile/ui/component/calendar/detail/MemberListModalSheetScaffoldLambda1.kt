/*
 * Draws the member-sharing modal's top bar: a TopBar of type Modal whose title is
 * member_sharing_title, passed as a UiText.StringResource reference rather than an already
 * resolved string.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.runtime.Composable
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.ui.R

internal object MemberListModalSheetScaffoldLambda1 {

    @Composable
    fun renderModalTopBar() {
        TopBar(TopBarType.Modal, UiText.StringResource(R.string.member_sharing_title))
    }
}
