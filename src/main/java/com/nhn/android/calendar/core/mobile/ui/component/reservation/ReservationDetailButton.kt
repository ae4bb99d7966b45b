/*
 * Draws a pill-shaped, clickable row that shows a one-line label and a forward arrow, using the
 * theme's green neutral colors for the fill, stroke, text and icon. The private constants at the
 * end of the file set its height, corner radius, border, padding and icon size. A preview renders
 * the button inside the calendar theme with a no-op click.
 */
package com.nhn.android.calendar.core.mobile.ui.component.reservation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconForward12RegularOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.resource.R

@Composable
fun ReservationDetailButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val background = BonUiTheme.colorScheme.green.neutral.background
    val stroke = BonUiTheme.colorScheme.green.neutral.stroke
    val foreground = BonUiTheme.colorScheme.green.neutral.foreground
    val decorativeForeground = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`
    // A 999.dp radius is larger than half the 32.dp height, so each end becomes a full semicircle.
    val radius = RoundedCornerShape(cornerRadius)
    // clip comes before clickable so the ripple stays inside the pill, and padding comes last so
    // the padded area still responds to taps.
    Row(
        modifier = modifier
            .height(buttonHeight)
            .clip(radius)
            .background(background.default, radius)
            .border(borderWidth, stroke.default, radius)
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // maxLines = 1 keeps a long label from wrapping inside the fixed 32.dp height.
        Text(
            text = stringResource(R.string.tpl_rsv_detail),
            modifier = Modifier.padding(horizontal = textPadding),
            color = foreground.subtle.`3`,
            maxLines = 1,
            style = BonUiTheme.typoScheme.labelXsmall400,
        )
        // contentDescription is null because the text label beside the arrow already says what the
        // button does.
        Icon(
            imageVector = CalendarVectorIcons.PweIconForward12RegularOutlined,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = decorativeForeground,
        )
    }
}

private val buttonHeight = 32.dp
private val cornerRadius = 999.dp
private val borderWidth = 1.dp
/**
 * Together with textPadding this places the text 8 + 4 = 12.dp from the left edge.
 */
private val horizontalPadding = 8.dp
private val textPadding = 4.dp
private val iconSize = 12.dp

@Preview(showBackground = true, name = "예약 상세 버튼")
@Composable
private fun ReservationDetailButtonPreview() {
    CalendarThemeContent {
        ReservationDetailButton(onClick = { /* do nothing. */ })
    }
}
