/*
 * Draws one full-width tappable row with a single line of text on a raised, rounded background.
 * The row carries a test tag and passes the optional description to withSemanticsText; a preview
 * renders it inside the calendar theme.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
internal fun AlbumAttachButtonRow(
    text: String,
    tag: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
) {
    // Modifier order matters here. The caller's modifier comes first, so its padding lands outside
    // the background. Clip comes before background and clickable, so the fill and the press
    // indication keep the rounded corners. Padding comes last, so the inner spacing stays inside
    // the tappable, coloured area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AlbumAttachDimens.sectionSpacing))
            .background(BonUiTheme.colorScheme.green.neutral.background.raised.`1`)
            .testTag(tag)
            .clickable(onClick = onClick)
            .withSemanticsText(contentDescription)
            .padding(AlbumAttachDimens.sheetPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // Long text stays on one line and ends in an ellipsis instead of wrapping.
        Text(
            text = text,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = BonUiTheme.typoScheme.labelMedium500,
        )
    }
}

@Preview(showBackground = true, widthDp = 353)
@Composable
private fun AlbumAttachButtonRowPreview() {
    CalendarThemeContent {
        // Passing sheetPadding as the outer modifier shows the gap around the row, apart from its
        // own inner padding.
        AlbumAttachButtonRow(
            text = "버튼 텍스트",
            tag = "album_attach_button_row_preview",
            onClick = {},
            modifier = Modifier.padding(AlbumAttachDimens.sheetPadding),
            contentDescription = "설명",
        )
    }
}
