/*
 * Builds a stateless sharing panel, a centered column with an illustration, a title that combines
 * a string template with the calendar name, a message and a wrapping row of share options. Every
 * resource and the option list come from the caller, and a tap on an option is passed straight
 * back through the callback. The previews render the panel with empty option lists under several
 * calendar names, screen widths and locales.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarPreviewTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.model.SnsShareOption
import com.nhn.android.calendar.designsystem.dimen.Dimens

/**
 * Holds no state of its own, so it redraws whenever any argument changes. The resource ids must
 * point to a real drawable and strings, because painterResource and stringResource fail on an id
 * that cannot be resolved.
 */
@Composable
fun InviteCalendarShare(
    calendarName: String,
    @DrawableRes imageRes: Int,
    @StringRes titleRes: Int,
    @StringRes messageRes: Int,
    snsShareOptions: List<SnsShareOption>,
    onSnsShareItemClicked: (SnsShareOption) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, so size or padding it sets comes before the full
    // width, wrapped height and horizontal padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = CalendarTheme.appDimens.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(20.dp))
        // The image is fixed at 160 by 90 dp, so the drawable is scaled into that box. Its null
        // contentDescription gives it no spoken label.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .width(160.dp)
                .height(90.dp)
        )
        Spacer(Modifier.height(8.dp))
        // Only the first line break splits the title
        stringResource(titleRes).split("\n", limit = 2).forEach {
            // A title such as "A\nB\nC" becomes two lines, "A" and "B\nC". A title with no line
            // break becomes one line, and an empty title still produces one line built from an
            // empty template.
            CalendarNameTemplateLine(
                template = it,
                calendarName = calendarName
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The message string is shown as it is, without the calendar name, and centered.
        Text(
            text = stringResource(messageRes),
            color = CalendarTheme.calendarColors.textPrimary,
            textAlign = TextAlign.Center,
            style = BonUiTheme.typoScheme.paragraphMedium400
        )
        Spacer(modifier = Modifier.height(24.dp))
        // Options wrap onto a new row once the width runs out. Rows are separated by
        // Dimens.rowSpacing(), while spacing within a row is left at FlowRow's default.
        FlowRow(
            verticalArrangement = Arrangement.spacedBy(Dimens.rowSpacing())
        ) {
            // Options keep the order of the list and are all 72 dp wide, so each row holds as many
            // as fit the padded width, for example four in 288 dp. An empty list leaves the row
            // with no content.
            snsShareOptions.forEach { option ->
                SnsShareOptionItem(
                    option = option,
                    modifier = Modifier
                        .width(72.dp)
                        .clickableWithOutIndication {
                            // The callback receives the same option object that was drawn, so the
                            // caller can tell the items apart by their own fields.
                            onSnsShareItemClicked(option)
                        }
                )
            }
        }
        // The 32 dp bottom space is the largest gap in the column and closes it below the options.
        Spacer(Modifier.height(32.dp))
    }
}

/**
 * Shows the share title and body with a short Korean calendar name.
 */
@CalendarDefaultPreview
@Composable
private fun DefaultPreview() {
    CalendarPreviewTheme {
        InviteCalendarShare(
            calendarName = "내 캘린더",
            imageRes = R.drawable.ill_fully_36,
            titleRes = R.string.cc_home_bottomsheet_share_title_format,
            messageRes = R.string.cc_home_bottomsheet_share_body,
            snsShareOptions = listOf(),
            onSnsShareItemClicked = {},
        )
    }
}

/**
 * Uses the same strings as DefaultPreview but with a long English name to show how the title lines
 * wrap.
 */
@CalendarDefaultPreview
@Composable
private fun LongNamePreview() {
    CalendarPreviewTheme {
        InviteCalendarShare(
            calendarName = "My Very Long Calendar Name to Test Preview UI",
            imageRes = R.drawable.ill_fully_36,
            titleRes = R.string.cc_home_bottomsheet_share_title_format,
            messageRes = R.string.cc_home_bottomsheet_share_body,
            snsShareOptions = listOf(),
            onSnsShareItemClicked = {},
        )
    }
}

/**
 * Uses the copy-URL title, body and a different illustration, which shows that the same layout
 * serves more than one sharing mode.
 */
@CalendarDefaultPreview
@Composable
private fun PublicPreview() {
    CalendarPreviewTheme {
        InviteCalendarShare(
            calendarName = "내 캘린더 공개",
            imageRes = R.drawable.ill_fully_28,
            titleRes = R.string.cc_home_bottomsheet_copy_url_title_format,
            messageRes = R.string.cc_home_bottomsheet_copy_url_body,
            snsShareOptions = listOf(),
            onSnsShareItemClicked = {},
        )
    }
}

@Preview(name = "Compact (<600dp)", widthDp = 360)
@Composable
private fun CompactPreview() {
    // Reuses DefaultPreview so that only the 360, 720 and 900 dp widths change across these three
    // previews.
    DefaultPreview()
}

@Preview(name = "Medium (<840dp)", widthDp = 720)
@Composable
private fun MediumPreview() {
    DefaultPreview()
}

@Preview(name = "Expanded (>=840dp)", widthDp = 900)
@Composable
private fun ExpandedPreview() {
    DefaultPreview()
}

@Preview(name = "Long Name - en", locale = "en", widthDp = 360)
@Composable
private fun LongNameEnPreview() {
    // Keeps the long English name while switching the locale, so the localized title template is
    // what changes in the wrapped title.
    CalendarPreviewTheme {
        InviteCalendarShare(
            calendarName = "My Very Long Calendar Name to Test Preview UI",
            imageRes = R.drawable.ill_fully_36,
            titleRes = R.string.cc_home_bottomsheet_share_title_format,
            messageRes = R.string.cc_home_bottomsheet_share_body,
            snsShareOptions = listOf(),
            onSnsShareItemClicked = {},
        )
    }
}

@Preview(name = "Long Name - zh-rCN", locale = "zh-rCN", widthDp = 360)
@Composable
private fun LongNameZhCnPreview() {
    CalendarPreviewTheme {
        InviteCalendarShare(
            calendarName = "My Very Long Calendar Name to Test Preview UI",
            imageRes = R.drawable.ill_fully_36,
            titleRes = R.string.cc_home_bottomsheet_share_title_format,
            messageRes = R.string.cc_home_bottomsheet_share_body,
            snsShareOptions = listOf(),
            onSnsShareItemClicked = {},
        )
    }
}

@Preview(name = "Long Name - zh-rTW", locale = "zh-rTW", widthDp = 360)
@Composable
private fun LongNameZhTwPreview() {
    CalendarPreviewTheme {
        InviteCalendarShare(
            calendarName = "My Very Long Calendar Name to Test Preview UI",
            imageRes = R.drawable.ill_fully_36,
            titleRes = R.string.cc_home_bottomsheet_share_title_format,
            messageRes = R.string.cc_home_bottomsheet_share_body,
            snsShareOptions = listOf(),
            onSnsShareItemClicked = {},
        )
    }
}

@Preview(name = "Long Name - ja", locale = "ja", widthDp = 360)
@Composable
private fun LongNameJaPreview() {
    CalendarPreviewTheme {
        InviteCalendarShare(
            calendarName = "My Very Long Calendar Name to Test Preview UI",
            imageRes = R.drawable.ill_fully_36,
            titleRes = R.string.cc_home_bottomsheet_share_title_format,
            messageRes = R.string.cc_home_bottomsheet_share_body,
            snsShareOptions = listOf(),
            onSnsShareItemClicked = {},
        )
    }
}
