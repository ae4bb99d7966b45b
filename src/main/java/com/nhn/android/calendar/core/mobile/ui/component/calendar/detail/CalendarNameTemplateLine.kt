/*
 * Renders a heading from a template by splitting it at the first %s marker and laying the pieces
 * out in a row, with the calendar name between the fixed head and tail text. Only the name may
 * shrink and ellipsize, so the template's own words stay whole.
 */
package com.nhn.android.calendar.core.mobile.ui.component.calendar.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.naver.bonui.foundation.compose.BonUiTheme

/**
 * [template]의 `%s` 위치에 [calendarName]을 넣어 한 줄 제목을 렌더합니다. 긴 이름은 한 줄로 말줄임합니다.
 */
@Composable
fun CalendarNameTemplateLine(
    template: String,
    calendarName: String,
) {
    val marker = "%s"
    // Only the first marker counts, for example "%s calendar" gives index 0, an empty head and the
    // tail " calendar".
    val markerIndex = template.indexOf(marker)
    val textColor = BonUiTheme.colorScheme.green.neutral.foreground.default
    val textStyle = BonUiTheme.typoScheme.headingLarge700

    // With no marker, the template is shown centered as it stands, and calendarName is not
    // displayed.
    if (markerIndex < 0) {
        Text(
            text = template,
            color = textColor,
            style = textStyle,
            textAlign = TextAlign.Center,
        )
        return
    }

    val head = template.substring(0, markerIndex)
    val tail = template.substring(markerIndex + marker.length)

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (head.isNotEmpty()) {
            Text(
                text = head,
                color = textColor,
                style = textStyle,
                maxLines = 1,
            )
        }
        // A weight with fill false caps the name at the width left over by head and tail,
        // ellipsizing beyond it, without stretching a short name.
        Text(
            text = calendarName,
            modifier = Modifier.weight(1f, fill = false),
            color = textColor,
            style = textStyle,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (tail.isNotEmpty()) {
            Text(
                text = tail,
                color = textColor,
                style = textStyle,
                maxLines = 1,
            )
        }
    }
}
