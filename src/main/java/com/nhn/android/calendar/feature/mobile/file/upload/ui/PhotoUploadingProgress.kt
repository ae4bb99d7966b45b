/*
 * Draws a fixed-width column with a centred white caption above a rounded track bar whose filled
 * part shows how far an upload has got. The caption is formatted from total alone, while uploaded
 * is used only to size the fill, so both counts must be passed on every recomposition and nothing
 * is kept between calls.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.feature.mobile.file.R

/**
 * 사진 업로드 진행률을 보여주는 컴포넌트입니다.
 */
@Composable
internal fun PhotoUploadingProgress(
    uploaded: Int,
    total: Int,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .width(ProgressWidth),
        verticalArrangement = Arrangement.spacedBy(ItemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only total is passed into the string resource, so the caption does not change as
        // uploaded grows.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.album_upload_progress, total),
            style = BonUiTheme.typoScheme.headingXsmall500,
            color = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
            textAlign = TextAlign.Center,
        )

        // The track clips to a pill shape with 50 percent corners, so the fill drawn inside it
        // gets the same rounded ends. CenterStart keeps the fill anchored to the left edge.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(BarHeight)
                .clip(RoundedCornerShape(50))
                .background(BonUiTheme.colorScheme.green.neutral.foreground.static.alphaWhite.`3`),
            contentAlignment = Alignment.CenterStart,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth(
                        fraction = when {
                            // Example: uploaded 2 and total 5 give 0.4, which fills 72dp of the
                            // 180dp bar. uploaded 7 and total 5 would give 1.4, which is clamped
                            // to 1. A total of zero or less skips the division and shows an empty
                            // bar.
                            total > 0 -> (uploaded.toFloat() / total).coerceIn(0f, 1f)
                            else -> 0f
                        },
                    )
                    .background(BonUiTheme.colorScheme.green.function.specific.calendarPurple),
            )
        }
    }
}

private val ProgressWidth = 180.dp
private val ItemSpacing = 16.dp
private val BarHeight = 8.dp

/**
 * The dark grey background lets the white caption show, and the sample values draw a 40 percent
 * fill.
 */
@Preview(backgroundColor = 0xFF666666, showBackground = true)
@Composable
private fun PhotoUploadingProgressPreview() {
    BonUiTheme {
        PhotoUploadingProgress(
            uploaded = 2,
            total = 5,
        )
    }
}
