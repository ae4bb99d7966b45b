/*
 * Builds the header for the album attach screen as a Compose layout. It shows the given date as a
 * tappable row with a down arrow, then a fixed title line, both on a padded background. A strip
 * below fades that background to transparent. The caller's modifier and click handler control
 * placement and what tapping the date does.
 */
package com.nhn.android.calendar.feature.mobile.album.attach.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.locale.LocaleInfo
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconArrowDown12RegularFilled
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.feature.mobile.album.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Height of the fade strip drawn under the title block.
 */
val gradientHeight = 16.dp
val titleBarHeight = 68.dp

@Composable
fun AlbumAttachTitle(
    date: LocalDate,
    onDateClick: () -> Unit,
    modifier: Modifier = Modifier,
    semanticsText: String? = null,
) {
    val context = LocalContext.current
    // The pattern comes from a string resource and the locale from the context, so the date
    // follows the app's language; remember keyed on context rebuilds the formatter only when the
    // context changes, not on every recomposition.
    val formatter = remember(context) {
        DateTimeFormatter.ofPattern(
            context.getString(R.string.dateformat_yyyy_m_d_e_noparen),
            LocaleInfo.getLocale(context),
        )
    }

    // The caller's modifier is applied only to this outer column, so the inner background column
    // and gradient strip always use their own fixed styling.
    Column(modifier = modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(BonUiTheme.colorScheme.green.neutral.background.default)
                .padding(horizontal = AlbumAttachDimens.horizontalPadding),
        ) {
            // The test tag, click handler and semantics text all sit on this row, so only the date
            // and arrow respond to taps, not the title below; semanticsText is null unless the
            // caller passes one.
            Row(
                modifier = Modifier
                    .testTag("album_attach_date")
                    .clickable(onClick = onDateClick)
                    .withSemanticsText(semanticsText),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = date.format(formatter),
                    style = BonUiTheme.typoScheme.paragraphLarge700,
                    color = BonUiTheme.colorScheme.green.neutral.foreground.default,
                )

                // The arrow gets no content description because the date text in the same row
                // already carries the meaning.
                Icon(
                    modifier = Modifier.size(12.dp),
                    imageVector = CalendarVectorIcons.PweIconArrowDown12RegularFilled,
                    tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
                    contentDescription = null,
                )
            }

            // fillMaxWidth lets the title span the padded area under the date row rather than
            // shrinking to its text.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.album_attachmodal_title),
                style = BonUiTheme.typoScheme.paragraphLarge700,
                color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            )
        }

        // Fades the title background out into the content below
        val backgroundColor = BonUiTheme.colorScheme.green.neutral.background.default
        // Both stops share the background color and differ only in alpha, so the 16 dp strip runs
        // from fully opaque at its top to fully transparent at its bottom.
        val colors = listOf(backgroundColor, backgroundColor.copy(alpha = 0f))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(gradientHeight)
                .background(Brush.verticalGradient(colors)),
        )
    }
}

/**
 * Renders the header at 393 dp wide with today's date and a click that does nothing.
 */
@Preview(showBackground = true, widthDp = 393)
@Composable
private fun AlbumAttachTitlePreview() {
    CalendarThemeContent {
        AlbumAttachTitle(
            date = LocalDate.now(),
            onDateClick = {},
        )
    }
}
