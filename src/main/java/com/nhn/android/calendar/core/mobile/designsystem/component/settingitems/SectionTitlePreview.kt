/*
 * Renders sectionTitle with the localized setting_alarm string, inset by the theme spacing on both
 * horizontal sides.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme

/**
 * Padding comes before fillMaxWidth, so the full width is measured inside the start and end insets
 * rather than across them.
 */
val sectionTitlePreview: @Composable () -> Unit = {
    sectionTitle(
        title = stringResource(R.string.setting_alarm),
        modifier = Modifier
            .padding(
                start = CalendarTheme.appDimens.spacing,
                end = CalendarTheme.appDimens.spacing,
            )
            .fillMaxWidth(),
    )
}
