/*
 * Draws the placeholder line for a day with no events: a thin rounded vertical bar, a 12dp gap,
 * then a dimmed label, laid out from left to right. The bar has no height of its own and takes the
 * height of the Row.
 */
package com.nhn.android.calendar.feature.main.day.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.spSizeResource

@Composable
fun EmptyEvent(
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The bar's height comes from fillMaxHeight, so the caller must bound the Row's height.
        // The preview uses IntrinsicSize.Min, which makes the Row as tall as the text, and the bar
        // then matches that height. Clip comes before background so the color is painted only
        // inside the rounded shape.
        Spacer(
            modifier = Modifier
                .clip(RoundedCornerShape(dimensionResource(R.dimen.schedule_bar_radius)))
                .background(colorResource(R.color.widget_white_line_color))
                .width(dimensionResource(R.dimen.schedule_bar_width))
                .fillMaxHeight(),
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(id = R.string.empty_schedule),
            color = colorResource(id = R.color.theme_schedule_name_alpha_50),
            fontSize = spSizeResource(id = R.dimen.empty_text),
        )
    }
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun EmptyEventPreview() {
    EmptyEvent(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
    )
}
