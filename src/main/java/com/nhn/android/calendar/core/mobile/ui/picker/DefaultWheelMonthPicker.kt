/*
 * Shows two side-by-side wheels, one for the year and one for the month, above a rounded highlight
 * band centred in the box, and reports the chosen month as a LocalDate. Each wheel keeps its own
 * state. A launched effect watches both selected values and turns every change into the first day
 * of that year and month for onDateChanged. The preview wraps the picker in a fixed-height
 * bordered frame.
 */
package com.nhn.android.calendar.core.mobile.ui.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.mobile.ui.R
import com.nhn.android.calendar.core.mobile.ui.previews.ExceptionalPreviews
import java.time.LocalDate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * 연도와 월을 선택할 수 있는 휠 형태의 피커
 *
 * @param modifier 피커에 적용할 Modifier
 * @param visibleItemCount 휠 피커 아이템 개수
 * @param onDateChanged 날짜가 변경되었을 때 호출되는 콜백 함수
 */
@Composable
fun DefaultWheelMonthPicker(
    modifier: Modifier = Modifier,
    visibleItemCount: Int = 3,
    initialDate: LocalDate = LocalDate.now(),
    onDateChanged: (date: LocalDate) -> Unit,
) {
    val yearState = rememberWheelPickerState(
        initialPage = initialDate.year,
        pickerType = PickerType.Year,
    )
    // Months go in as 1 to 12 from monthValue, matching the month argument that LocalDate.of
    // expects below; the day of initialDate is not kept.
    val monthState = rememberWheelPickerState(
        initialPage = initialDate.monthValue,
        pickerType = PickerType.LongMonth,
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Drawn first, so it sits beneath the wheels, and the Box centres this 48 dp band
        // vertically behind them.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            shape = RoundedCornerShape(12.dp),
            color = colorResource(id = R.color.wheel_picker_middle_background),
        ) {}

        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            val itemHeight = pickerSize.height / visibleItemCount
            // Integer division gives the count of items above the middle one: 3 visible items give
            // (3 - 1) / 2 = 1, so there is one item height of padding at the top and bottom. An
            // even count such as 4 also gives 1.
            val paddingValue = itemHeight * ((visibleItemCount - 1) / 2)

            WheelPicker(
                size = pickerSize,
                aroundItemCount = visibleItemCount,
                wheelPickerState = yearState,
                modifier = Modifier.size(pickerSize),
                contentPadding = PaddingValues(vertical = paddingValue),
            )
            Spacer(modifier = Modifier.width(20.dp))
            WheelPicker(
                size = pickerSize,
                aroundItemCount = visibleItemCount,
                wheelPickerState = monthState,
                modifier = Modifier.size(pickerSize),
                contentPadding = PaddingValues(vertical = paddingValue),
            )
        }
    }

    // Keyed on a constant, so the collection starts once when the picker enters composition and
    // does not restart on recomposition.
    LaunchedEffect(true) {
        // combine emits only after both flows have emitted, and snapshotFlow emits the current
        // value first, so the starting year and month are reported once before any scroll.
        combine(
            snapshotFlow { yearState.selectedValue },
            snapshotFlow { monthState.selectedValue },
        ) { year, month ->
            LocalDate.of(year, month, 1)
        }.collectLatest {
            onDateChanged(it)
        }
    }
}

@ExceptionalPreviews
@Composable
fun DefaultWheelMonthPickerPreview() {
    // A fixed 180 dp height and a 1 dp rounded border make the picker's bounds visible in the
    // preview.
    val modifier = Modifier
        .fillMaxWidth()
        .height(180.dp)
        .outsideBorder(
            width = 1.dp,
            color = colorResource(id = R.color.wheel_picker_border_color),
            radius = 12.dp,
        )

    DefaultWheelMonthPicker(
        modifier = modifier,
        onDateChanged = {},
    )
}
