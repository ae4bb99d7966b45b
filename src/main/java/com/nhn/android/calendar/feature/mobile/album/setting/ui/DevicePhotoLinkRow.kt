/*
 * Draws one clickable settings row for device photo linking, 48dp tall and full width. A title
 * sits on the left, and a weighted spacer pushes an ON/OFF status label and a small forward arrow
 * to the right edge. The caller owns the link state and the click handling: the row only shows
 * isLinked and forwards taps to onClick. semanticsText, when given, becomes the content
 * description of the whole row. A preview shows the linked state inside the calendar theme.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconForward12BoldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.album.R

@Composable
internal fun DevicePhotoLinkRow(
    isLinked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    semanticsText: String? = null,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick)
            .then(
                // Semantics are only attached when a text is given
                semanticsText?.let { text ->
                    Modifier.semantics { contentDescription = text }
                } ?: Modifier,
            )
            .padding(start = 20.dp, end = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Text(
            text = stringResource(R.string.photosync_title),
            style = BonUiTheme.typoScheme.labelMedium400,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        )
        // Weight 1 takes all leftover width, so the label and arrow stay right-aligned; spacedBy
        // still puts 2dp on each side of the spacer.
        Spacer(modifier = Modifier.weight(1F))
        Text(
            text = if (isLinked) "ON" else "OFF",
            style = BonUiTheme.typoScheme.labelSmall400,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
            textAlign = TextAlign.Center,
        )
        // The 18dp box centers the 12dp arrow, leaving 3dp on each side.
        Box(
            modifier = Modifier
                .size(18.dp),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = CalendarVectorIcons.getPweIconForward12BoldOutlined(),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
            )
        }
    }
}

@CalendarDefaultPreview
@Composable
private fun DevicePhotoLinkRowPreview() {
    CalendarThemeContent {
        // The preview passes a no-op click and no semanticsText, so it shows the linked row
        // without a content description.
        DevicePhotoLinkRow(
            isLinked = true,
            onClick = {},
        )
    }
}
