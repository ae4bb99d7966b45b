/*
 * Lays out one schedule item as a row, with the icon and left content grouped at the start and
 * optional box content plus an optional right arrow grouped at the end. The outer Row uses
 * SpaceBetween, so any spare width goes between the two groups, and a fixed 12dp Spacer keeps a
 * minimum gap between them. Inside the ConstraintLayout, the box is linked between the parent
 * start and the arrow's start, and the arrow is pinned to the parent end.
 */
package com.nhn.android.calendar.core.mobile.ui.component.schedule

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.nhn.android.calendar.core.mobile.ui.R

/**
 * 일정 개별 컴포넌트를 노출하는 constraintLayout 방식 Composable 함수
 */
@Composable
fun ScheduleComponentConstraint(
    componentIcon: @Composable () -> Unit,
    leftContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    boxContent: @Composable (() -> Unit)? = null,
    showArrow: Boolean = false,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The inner Row keeps the icon, a 10dp gap and the left content together, so SpaceBetween
        // cannot push them apart.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            componentIcon()
            Spacer(modifier = Modifier.width(10.dp))
            leftContent()
        }
        Spacer(modifier = Modifier.width(12.dp))

        ConstraintLayout {
            // Both references are always created, even when showArrow is false and no composable
            // is attached to arrowIcon.
            val (right, arrowIcon) = createRefs()

            // boxContent 영역(width wrapContent) 설정
            Box(
                modifier = Modifier
                    .constrainAs(right) {
                        // parent 시작점과 화살표 아이콘 시작점 사이, 세로 중앙 배치
                        linkTo(start = parent.start, end = arrowIcon.start)
                        linkTo(parent.top, parent.bottom)
                    }
                    // 화살표 아이콘 있는 경우 우측 여백 4dp
                    .padding(end = if (showArrow) 4.dp else 0.dp),
                contentAlignment = Alignment.Center
            ) {
                // If boxContent is null, the Box is still placed but empty, and it keeps its 4dp
                // end padding when showArrow is true.
                boxContent?.invoke()
            }
            if (showArrow) {
                // Tint Unspecified keeps the drawable's own colors. Padding comes before size, so
                // the slot is 14dp wide and 14 + 2×6 = 26dp tall.
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_right),
                    contentDescription = null,
                    tint = androidx.compose.ui.graphics.Color.Unspecified,
                    modifier = Modifier
                        .constrainAs(arrowIcon) {
                            // parent 끝에 붙이고 세로 중앙 배치
                            end.linkTo(parent.end)
                            linkTo(parent.top, parent.bottom)
                        }
                        .padding(vertical = 6.dp)
                        .size(14.dp)
                )
            }
        }
    }
}
