/*
 * Shows a string with the first occurrence of a chosen substring in bold. The preview feeds it two
 * string resources and applies the theme's text color and body style.
 */
package com.nhn.android.calendar.core.mobile.ui.component.text

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarLightOnlyMultiLanguagePreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.R

@CalendarLightOnlyMultiLanguagePreview
@Composable
fun BoldSubStringTextPreview() {
    BoldSubstringText(
        fullText = stringResource(R.string.invite_calendar_member_description),
        boldText = stringResource(R.string.invite_calendar_member_boldmsg),
        color = CalendarTheme.calendarColors.textColor,
        style = CalendarTheme.calendarTypography.body,
    )
}

/**
 * fullText에서 boldText에 해당하는 부분만 굵게 표시
 */
@Composable
fun BoldSubstringText(
    fullText: String,
    boldText: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = LocalTextStyle.current,
) {
    // indexOf gives the first match only, or -1 if there is none. For example, fullText "Invite a
    // member" and boldText "member" give startIndex 9. An empty boldText gives 0 and a zero-length
    // span, so nothing is bold.
    val startIndex = fullText.indexOf(boldText)

    val annotatedString = if (startIndex >= 0) {
        // The end is exclusive. In the example above, 9 + 6 = 15 is the length of fullText.
        val endIndex = startIndex + boldText.length

        AnnotatedString.Builder(fullText).apply {
            addStyle(
                style = SpanStyle(fontWeight = FontWeight.Bold),
                start = startIndex,
                end = endIndex,
            )
        }.toAnnotatedString()
    } else {
        // When there is no match, the text is shown unstyled.
        AnnotatedString(fullText)
    }

    // The color argument is applied on top of style. When it is Unspecified, the style's own color
    // is used.
    Text(
        text = annotatedString,
        style = style,
        color = color,
        modifier = modifier,
    )
}
