/*
 * Shows a centered invite card that asks the user to join a shared calendar: an illustration, a
 * title, an optional inviter line, a setup message and a pill-shaped join button, stacked top to
 * bottom with fixed spacers. The title comes from a localized string that is cut at its first line
 * break, and each piece is passed to CalendarNameTemplateLine together with the calendar name. The
 * composable keeps no state; its only inputs are the two strings and the click callback. The
 * previews render it at three window widths, with a long calendar name and with no inviter.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarPreviewTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme

@Composable
fun InviteCalendarJoin(
    calendarName: String,
    calendarInviter: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The theme's horizontal padding is applied to the outer column only, so the inner column and
    // the button are laid out inside that inset.
    val horizontalPadding = CalendarTheme.appDimens.horizontalPadding

    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        // A null contentDescription marks the illustration as decorative, so accessibility
        // services skip it.
        Image(
            painter = painterResource(R.drawable.img_invite_calendar_share),
            contentDescription = null,
            modifier = Modifier
                .width(160.dp)
                .height(90.dp),
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Title is split into at most two lines around the first line break
        stringResource(R.string.calendar_join_msg_title).split("\n", limit = 2).forEach { line ->
            CalendarNameTemplateLine(line, calendarName)
        }

        Spacer(modifier = Modifier.height(12.dp))

        // spacedBy puts 8dp only between children that are present, so a blank inviter leaves a
        // single text and no gap.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // isNotBlank hides the bullet line for an empty or whitespace-only inviter; for
            // example "" or "  " shows only the setup message.
            if (calendarInviter.isNotBlank()) {
                // The inviter is passed as the format argument of invitee_info, and the bullet
                // character is prepended outside the localized string.
                Text(
                    text = "・" + stringResource(R.string.invitee_info, calendarInviter),
                    color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                    textAlign = TextAlign.Center,
                    style = BonUiTheme.typoScheme.labelMedium400,
                )
            }

            Text(
                text = stringResource(R.string.invite_setup_msg),
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                textAlign = TextAlign.Center,
                style = BonUiTheme.typoScheme.paragraphMedium400,
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // The 999dp corner radius is larger than half the button's height, which gives fully
        // rounded ends. The same shape is used for clip and border so the outline follows the
        // clipped edge. The role is set explicitly so the row is announced as a button. Padding
        // comes after the click modifier, so the padded area is also tappable.
        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = 48.dp)
                .clip(RoundedCornerShape(999.dp))
                .border(1.dp, BonUiTheme.colorScheme.green.neutral.stroke.default, RoundedCornerShape(999.dp))
                .semantics { role = Role.Button }
                .clickableWithOutIndication(onClick = onClick)
                .padding(horizontal = 30.5.dp, vertical = 13.5.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.calendar_join_setting),
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                style = BonUiTheme.typoScheme.labelLarge600,
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

// ── Previews ────────────────────────────────────────────────

@CalendarDefaultPreview
@Composable
private fun InviteCalendarJoinPreview() {
    // The preview theme wraps the composable because it reads colors, typography and dimensions
    // from the theme.
    CalendarPreviewTheme {
        InviteCalendarJoin(
            calendarName = "우리팀",
            calendarInviter = "홍길동",
            modifier = Modifier.padding(20.dp),
        )
    }
}

/**
 * Each width preview reuses the default preview, so all three show the same content at 360, 720
 * and 900 dp wide.
 */
@Preview(name = "Compact (<600dp)", widthDp = 360)
@Composable
private fun InviteCalendarJoinCompactPreview() {
    InviteCalendarJoinPreview()
}

@Preview(name = "Medium (<840dp)", widthDp = 720)
@Composable
private fun InviteCalendarJoinMediumPreview() {
    InviteCalendarJoinPreview()
}

@Preview(name = "Expanded (>=840dp)", widthDp = 900)
@Composable
private fun InviteCalendarJoinExpandedPreview() {
    InviteCalendarJoinPreview()
}

// 긴 캘린더 이름의 한 줄 렌더링 검증용
@CalendarDefaultPreview
@Composable
private fun InviteCalendarJoinLongNamePreview() {
    CalendarPreviewTheme {
        // A long name shows how the title lines lay out when the calendar name is wide.
        InviteCalendarJoin(
            calendarName = "캘린더 초대 가능 인원은 최대 15명입니다",
            calendarInviter = "홍길동",
            modifier = Modifier.padding(20.dp),
        )
    }
}

// invitee 정보 없는 케이스
@CalendarDefaultPreview
@Composable
private fun InviteCalendarJoinNoInfoPreview() {
    CalendarPreviewTheme {
        // An empty inviter exercises the branch where the bullet line is left out.
        InviteCalendarJoin(
            calendarName = "우리팀",
            calendarInviter = "",
            modifier = Modifier.padding(20.dp),
        )
    }
}
