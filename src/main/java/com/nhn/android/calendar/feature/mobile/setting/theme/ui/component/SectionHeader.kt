/*
 * Draws a single line of label text as a full-width section header and marks it as an
 * accessibility heading, so screen readers can jump between sections. Its horizontal padding comes
 * from the current `localAppDimens` value, and its vertical padding is a fixed 4 dp.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.dimen.localAppDimens

@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.sectionHeaderModifier()
    ) {
        Text(
            text = text,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            style = BonUiTheme.typoScheme.labelXsmall500,
        )
    }
}

/**
 * Because `padding` comes before `fillMaxWidth`, the row fills the width left inside the padding,
 * and the `heading` semantics cover that whole row.
 */
@Composable
private fun Modifier.sectionHeaderModifier(): Modifier =
    this
        .padding(horizontal = localAppDimens.current.horizontalPadding, vertical = 4.dp)
        .fillMaxWidth()
        .semantics { heading() }

/**
 * The header is drawn on the default neutral background so the subtle text color can be checked
 * against the surface it normally sits on.
 */
@CalendarDefaultPreview
@Composable
private fun SectionHeaderPreview() {
    Box(
        modifier = Modifier.background(BonUiTheme.colorScheme.green.neutral.background.default),
        contentAlignment = Alignment.Center
    ) {
        SectionHeader(
            text = "기본"
        )
    }
}
