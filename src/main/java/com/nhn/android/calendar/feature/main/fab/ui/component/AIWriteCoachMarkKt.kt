/*
 * Draws an AI-write tooltip image with an invisible square tap target in its top-end corner that
 * calls onClose.
 */
package com.nhn.android.calendar.feature.main.fab.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication

@Composable
fun AIWriteCoachMark(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .clickableWithOutIndication { }
            .padding(end = 12.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(R.drawable.tooltip_ai_write),
            contentDescription = "AI 기술로 더 간편해진 일정 등록! 말하듯 자연스럽게 입력해보세요.",
        )
        // aspectRatio(1f) makes the height equal the 37 dp width, and the square sits over the
        // image's top-end corner inside the padding as the close button, with a label for
        // accessibility services.
        Spacer(
            modifier = Modifier
                .width(37.dp)
                .aspectRatio(1f)
                .align(Alignment.TopEnd)
                .clickableWithOutIndication(
                    onClickLabel = "코치마크 닫기",
                    onClick = onClose,
                ),
        )
    }
}
