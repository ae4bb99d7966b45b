/*
 * Exposes three composable lambdas held as object properties, each rendering schedule UI from
 * fixed literal arguments: a two-text time row and two calls to SchedulePartsRow. The lambdas
 * share no state, and each runs only when invoked inside a composition.
 */
package com.nhn.android.calendar.core.mobile.ui.component.schedule

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.HSpacer

object ComposableSingletonsSchedulePartsKt {
    /**
     * 시간 표시 행
     */
    val lambda1: @Composable () -> Unit = {
        Row {
            ScheduleTimeText("오후")
            // A 6 dp gap keeps the two ScheduleTimeText labels apart within the Row.
            HSpacer(6.dp)
            ScheduleTimeText("23:59")
        }
    }

    /**
     * 일정 행
     */
    val lambda2: @Composable () -> Unit = {
        SchedulePartsRow(
            "오후",
            "7:00",
            "오후",
            "10:00",
            "저녁식사",
            "사우스바운더리",
            3,
            false,
        )
    }

    /**
     * 종일 일정 행
     */
    val lambda3: @Composable () -> Unit = {
        SchedulePartsRow(
            "종일",
            "",
            "",
            "",
            "제주 여행",
            "",
            0,
            true,
        )
    }
}
