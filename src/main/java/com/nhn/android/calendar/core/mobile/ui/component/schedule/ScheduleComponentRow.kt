/*
 * Lays out one schedule row with two groups: the icon and left content at the start, and the
 * optional middle content and arrow at the end. SpaceBetween on the outer Row pushes the two
 * groups to opposite edges. The outer Row and both inner Rows center their children vertically, so
 * items of differing heights line up.
 */
package com.nhn.android.calendar.core.mobile.ui.component.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * 아이콘과 왼쪽 내용, 선택적인 오른쪽 내용과 화살표를 한 행에 표시
 */
@Composable
fun ScheduleComponentRow(
    componentIcon: @Composable () -> Unit,
    leftContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    middleContent: (@Composable () -> Unit)? = null,
    showArrow: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 왼쪽 컴포넌트
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            componentIcon()
            // A fixed 10 dp gap separates the icon from the left content, and it is added even
            // when the icon lambda emits nothing.
            Spacer(modifier = Modifier.size(10.dp))
            leftContent()
        }
        // 오른쪽 컴포넌트
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // 중간 컴포넌트
            middleContent?.invoke()
            // The 4 dp gap appears only when both the middle content and the arrow are shown.
            // Middle content without the arrow ends flush, and an arrow without middle content
            // gets no leading gap.
            if (middleContent != null && showArrow) Spacer(modifier = Modifier.size(4.dp))
            if (showArrow) {
                // Color.Unspecified draws the drawable in its own colors instead of tinting it,
                // and the null description marks the arrow as decorative for accessibility
                // services.
                Icon(
                    modifier = Modifier
                        .padding(vertical = 6.dp)
                        .width(14.dp),
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = Color.Unspecified,
                )

            }
        }
    }
}
