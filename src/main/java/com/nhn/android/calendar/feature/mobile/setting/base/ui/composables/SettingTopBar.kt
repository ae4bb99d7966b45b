/*
 * Builds the settings screen header on the shared basic TopBar, with a fixed back arrow and an
 * optional trailing icon described by a SettingTopBarIcon.
 */
package com.nhn.android.calendar.feature.mobile.setting.base.ui.composables

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.feature.mobile.setting.R

@Composable
fun SettingTopBar(
    @StringRes titleResId: Int,
    onBack: () -> Unit,
    icon: SettingTopBarIcon? = null,
    onTrailingClick: () -> Unit = {},
) {
    TopBar(
        topBarType = TopBarType.Basic,
        title = UiText.StringResource(titleResId),
        modifier = Modifier.statusBarsPadding(),
        leadingIcon = R.drawable.ic_action_back,
        leadingContentDescription = stringResource(R.string.accessibility_back),
        trailingIcon = icon?.iconRes,
        trailingContentDescription = icon?.let { stringResource(it.contentDescriptionRes) },
        onLeadingClick = onBack,
        onTrailingClick = onTrailingClick,
    )
}
