/*
 * Draws a section heading with the secondary text colour and the section-title typography from
 * CalendarTheme, spaced from the content above by a fixed top padding. A public preview renders it
 * inside CalendarThemeContent.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.settingitems

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.designsystem.dimen.Dimens

@Composable
fun SectionTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    val typography = CalendarTheme.calendarTypography.sectionTitle
    val color = CalendarTheme.calendarColors.secondaryText
    // The top padding is applied before then(modifier), so it stays outermost. A caller cannot
    // remove it, and any padding the caller adds lands inside that gap.
    Text(
        text = title,
        modifier = Modifier
            .padding(top = Dimens.sectionTitleTopPadding)
            .then(modifier),
        color = color,
        style = typography,
    )
}

@CalendarDefaultPreview
@Composable
fun SectionTitlePreview() {
    CalendarThemeContent {
        SectionTitle(title = "Section title")
    }
}
