/*
 * Shows an image button when the selected date differs from the date returned by getToday(), and
 * shows nothing when they match. The drawable choice is held in remembered state keyed on both
 * dates, so it is recomputed whenever either changes. A click clears that state locally before
 * calling onButtonClick. Three previews cover a date equal to, before and after LocalDate.now(),
 * each in light and night mode.
 */
package com.nhn.android.calendar.core.mobile.ui.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.compose.getToday
import java.time.LocalDate

@Composable
fun TodayButton(
    selectedDate: LocalDate,
    onButtonClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val today = getToday()
    // -1 marks "no button". A selected date after today gets btn_today_left and an earlier one
    // gets btn_today_right; for example, selecting tomorrow shows btn_today_left.
    var imageRes by remember(selectedDate, today) {
        mutableIntStateOf(
            when {
                selectedDate.isAfter(today) -> R.drawable.btn_today_left
                selectedDate.isBefore(today) -> R.drawable.btn_today_right
                else -> -1
            }
        )
    }

    // The early return emits nothing, including the spacer, so the component takes no space on the
    // matching date or after a click.
    if (imageRes == -1) return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier
                .width(64.dp)
                .height(40.dp)
                .clickableWithOutIndication {
                    // Hides the button at once rather than waiting for the caller to change
                    // selectedDate. The state stays -1 until selectedDate or today changes and the
                    // remember block runs again.
                    imageRes = -1
                    onButtonClick()
                },
        )

        // A fixed 14dp gap below the image, present only while the button is shown.
        Spacer(modifier = Modifier.height(14.dp))
    }
}

@Preview(name = "오늘", showBackground = true)
@Preview(name = "오늘", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun TodayButtonPreviewCase1() {
    TodayButton(
        selectedDate = LocalDate.now(),
        onButtonClick = {},
    )
}

@Preview(name = "오늘보다 이전", showBackground = true)
@Preview(name = "오늘보다 이전", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun TodayButtonPreviewCase2() {
    TodayButton(
        selectedDate = LocalDate.now().minusDays(1),
        onButtonClick = {},
    )
}

@Preview(name = "오늘보다 이후", showBackground = true)
@Preview(name = "오늘보다 이후", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun TodayButtonPreviewCase3() {
    TodayButton(
        selectedDate = LocalDate.now().plusDays(1),
        onButtonClick = {},
    )
}
