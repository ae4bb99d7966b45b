/*
 * Draws a rounded, bordered card that stacks a decorative illustration above a centered title row,
 * with a small forward chevron, and a one-line caption. The outer column caps the width at 420dp
 * and fixes the height at 200dp. Its spacedBy arrangement with CenterVertically both spaces the
 * two children 20dp apart and centers them as a group within that height. The composable takes
 * only a modifier, so any click handling or extra sizing must come from the caller through it.
 */
package com.nhn.android.calendar.core.mobile.designsystem.sandbox.buttoncalendarcreate

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconForward12BoldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
fun ButtonCalendarCreate(modifier: Modifier = Modifier) {
    // The border is applied before the padding, so the outline surrounds the 16dp horizontal inset
    // rather than sitting inside it; the content gets no vertical inset and relies on the centered
    // arrangement instead.
    Column(
        modifier = modifier
            .widthIn(max = 420.dp)
            .height(200.dp)
            .border(
                1.dp,
                BonUiTheme.colorScheme.green.neutral.stroke.divider,
                RoundedCornerShape(12.dp)
            )
            .padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription makes accessibility services skip the image as decoration; the
        // modifiers keep it a 60dp square.
        Image(
            painter = painterResource(R.drawable.img_create_calendar_personal),
            contentDescription = null,
            modifier = Modifier
                .width(60.dp)
                .widthIn(max = 60.dp)
                .height(60.dp)
                .heightIn(max = 60.dp)
        )
        // fillMaxWidth lets the centered texts line up with the card's center inside the
        // horizontal padding, with 4dp between title row and caption.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "개인 캘린더",
                    color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                    textAlign = TextAlign.Center,
                    style = BonUiTheme.typoScheme.labelMedium700,
                )
                // Color.Unspecified keeps the vector's own colors instead of tinting it with the
                // surrounding content color.
                Icon(
                    imageVector = CalendarVectorIcons.PweIconForward12BoldOutlined,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.Unspecified,
                )
            }

            Text(
                text = "캘린더를 만들고 나의 일정을 관리해 보세요.",
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                textAlign = TextAlign.Center,
                style = BonUiTheme.typoScheme.labelXsmall400,
            )
        }
    }
}

/**
 * Wrapped in CalendarThemeContent so the BonUiTheme colors and type styles used above have a theme
 * around them in the preview.
 */
@Composable
@CalendarDefaultPreview
private fun ButtonCalendarCreatePreview() {
    CalendarThemeContent {
        ButtonCalendarCreate()
    }
}
