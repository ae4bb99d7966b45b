/*
 * Draws a fixed-height, rounded, bordered card that stacks an illustration above a title, a
 * forward arrow and a description, and reports taps through one callback. The card keeps no state:
 * the caller supplies the drawable, both strings and the click handler, and any modifier it passes
 * is applied before the card's own sizing and styling. Two previews at the end render it with the
 * personal and the shared calendar resources.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconForward12BoldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

/**
 * The whole card acts as one button. Clickable merges its children's semantics, so the title and
 * description become the spoken label, while the image and arrow have no description.
 */
@Composable
fun ButtonCalendarCreate(
    @DrawableRes icon: Int,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val bonuiTheme = BonUiTheme
    // Modifier order matters here. Clip comes before clickable so the press ripple is cut to the
    // 12dp corners. Padding comes after the border, so the border runs along the outer edge and
    // only the content is inset 16dp horizontally.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .height(200.dp)
                .clip(RoundedCornerShape(12.dp))
                .clickable(onClick = onClick, role = Role.Button)
                .border(
                    1.dp,
                    bonuiTheme.colorScheme.green.neutral.stroke.divider,
                    RoundedCornerShape(12.dp),
                ).padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 60dp image, the 20dp gap and the text block are centred as one group in the 200dp
        // height. For example, a 40dp text block gives 120dp of content, leaving 40dp empty above
        // and 40dp below.
        Image(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(60.dp),
        )
        Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The row wraps its content, so the title and arrow are centred together by the parent
            // column. TextAlign.Start only shows when the title wraps onto several lines.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title,
                    color = bonuiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                    style = bonuiTheme.typoScheme.labelMedium700,
                    textAlign = TextAlign.Start,
                )
                Icon(
                    imageVector = CalendarVectorIcons.PweIconForward12BoldOutlined,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = bonuiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                )
            }
            // The description takes the arrow's subtle tone but smaller type, and sits 4dp below
            // the title row.
            Text(
                text = description,
                color = bonuiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                style = bonuiTheme.typoScheme.labelXsmall400,
                textAlign = TextAlign.Start,
            )
        }
    }
}


/**
 * Preview with the personal-calendar image and strings; onClick does nothing.
 */
@CalendarDefaultPreview
@Composable
private fun ButtonCalendarCreatePreviewPersonal() {
    CalendarThemeContent {
        ButtonCalendarCreate(
            icon = R.drawable.img_calendar_create_personal,
            title = stringResource(R.string.drawer_add_calendar_personal_title),
            description = stringResource(R.string.drawer_add_calendar_personal_desc),
            onClick = {},
        )
    }
}

/**
 * Same preview with the shared-calendar resources, so both variants can be compared.
 */
@CalendarDefaultPreview
@Composable
private fun ButtonCalendarCreatePreviewShare() {
    CalendarThemeContent {
        ButtonCalendarCreate(
            icon = R.drawable.img_calendar_create_shared,
            title = stringResource(R.string.drawer_add_calendar_share_title),
            description = stringResource(R.string.drawer_add_calendar_share_desc),
            onClick = {},
        )
    }
}
