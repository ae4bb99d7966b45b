/*
 * Compose previews of the AI schedule confirm screen: one shows the network-error state in a
 * centered, full-width white box, one shows the content view with dummy events, and one wraps that
 * list preview in a themed Surface so it appears against the neutral background.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.naver.android.calendar.core.mobile.domain.ai.model.AIEventData
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.logic.AIDataConfirmState
import com.nhn.android.calendar.legacy.model.db.event.EventData

@Preview(
    name = "데이터없음",
    showBackground = true,
    showSystemUi = false
)
@Composable
private fun meetingPreview() {
    Box(
        modifier = Modifier.fillMaxWidth().background(Color.White),
        contentAlignment = Alignment.Center
    ) {
        // An empty onAction lambda means any tap in the preview does nothing.
        ConfirmStateContent(
            state = AIDataConfirmState.NetworkError,
            onAction = {},
        )
    }
}

@Preview(
    name = "리스트",
    showBackground = true,
    showSystemUi = false
)
@Composable
private fun listPreview() {
    AIScheduleConfirmContentView(
        title = "내일 오후 7시 회의",
        events = createDummyListData()
            .mapIndexed { index: Int, scheduleData: EventData ->
                AIEventData(
                    index,
                    scheduleData,
                    dummyCalendarResource
                )
            },
    )
}

@Composable
@Preview(
    name = "전체, 리스트",
    showBackground = true,
    showSystemUi = false
)
private fun surfacePreview() {
    Surface(
        color = BonUiTheme.colorScheme.green.neutral.background.default,
    ) {
        // Calls the list preview composable directly, so any change to it shows up here too.
        listPreview()
    }
}
