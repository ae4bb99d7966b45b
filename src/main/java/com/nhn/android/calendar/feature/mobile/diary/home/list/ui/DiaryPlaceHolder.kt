/*
 * Draws a loading skeleton for a diary card: a bordered column holding a short title bar, then a
 * row of text lines beside a round sticker, then a strip of image squares. The public entry
 * composes the private pieces in that fixed top-to-bottom order, and the shaded look of each piece
 * comes from the shared placeholder shape modifiers.
 */
package com.nhn.android.calendar.feature.mobile.diary.home.list.ui

import android.content.res.Configuration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.ui.compose.placeHolderCircleShape
import com.nhn.android.calendar.core.mobile.ui.compose.placeHolderRoundCornerShape
import com.nhn.android.calendar.feature.mobile.diary.home.R

@Composable
fun DiaryPlaceHolder(modifier: Modifier = Modifier) {
    // The caller's modifier sits between the border and the inner padding. The inner padding is
    // the fixed spacing plus one border width, so content stays clear of the stroke: for example,
    // 15.dp plus the border width on the left.
    Column(
        modifier = Modifier
            .border(
                width = dimensionResource(id = R.dimen.diary_item_border_width),
                color = colorResource(id = R.color.diary_background_border),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.diary_item_border_radius)),
            )
            .then(modifier)
            .then(
                Modifier
                    .padding(start = 15.dp, end = 15.dp, top = 17.dp, bottom = 16.dp)
                    .padding(dimensionResource(id = R.dimen.diary_item_border_width)),
            ),
    ) {
        TitlePlaceHolder()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            DescriptionPlaceHolder()
            StickerPlaceHolder()
        }
        ImageLayoutPlaceHolder()
    }
}

@Composable
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun DiaryPlaceHolderPreview() {
    // Shown full width in both light and night preview modes.
    DiaryPlaceHolder(
        modifier = Modifier.fillMaxWidth(),
    )
}

@Composable
fun ImageLayoutPlaceHolder() {
    Row(
        modifier = Modifier.padding(top = 13.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the first square has no leading gap. Four 60.dp squares with three 6.dp gaps give a
        // strip 4×60 + 3×6 = 258.dp wide.
        repeat(4) { i: Int ->
            Box(
                modifier = Modifier.padding(start = if (0 < i) 6.dp else 0.dp)
                    .placeHolderRoundCornerShape().size(60.dp),
            )
        }
    }
}

@Composable
private fun StickerPlaceHolder() {
    // A 45.dp circle that sits to the right of the text lines.
    Box(
        modifier = Modifier.placeHolderCircleShape().size(45.dp),
    )
}

@Composable
private fun TitlePlaceHolder() {
    // A 35×20.dp bar with 2.dp of space below it before the text row.
    Box(
        modifier =
            Modifier.padding(bottom = 2.dp).placeHolderRoundCornerShape().size(width = 35.dp, height = 20.dp),
    )
}

/**
 * The RowScope receiver is needed for weight(1f), so these lines take whatever width is left after
 * the sticker and this column's 15.dp end padding.
 */
@Composable
private fun RowScope.DescriptionPlaceHolder() {
    Column(
        modifier = Modifier.padding(end = 15.dp).weight(1f)
    ) {
        // Four full-width lines, each 17.dp tall with 4.dp above, so this block is 4×21 = 84.dp
        // tall.
        repeat(4) {
            Box(
                modifier = Modifier.padding(top = 4.dp).placeHolderRoundCornerShape()
                    .fillMaxWidth()
                    .height(17.dp),
            )
        }
        // A fixed 228.dp closing line, shorter than the full-width lines, adds another 21.dp, for
        // a column 105.dp tall in all.
        Box(
            modifier = Modifier.padding(top = 4.dp).placeHolderRoundCornerShape()
                .width(228.dp)
                .height(17.dp),
        )
    }
}
