/*
 * Links the Date variant of a Figma component to DateWheelPicker, with an example picker.
 */
package com.nhn.android.calendar.core.mobile.ui.newpicker

import androidx.compose.runtime.Composable
import com.figma.code.connect.FigmaConnect
import com.figma.code.connect.FigmaVariant
import java.time.LocalDate

@FigmaConnect(
    url = "https://www.figma.com/design/sWNQuItTnbM9XlPS2wWjTR/%EC%BA%98%EB%A6%B0%EB%8D%94---%EB%94%94%EC%9E%90%EC%9D%B8-%EC%8B%9C%EC%8A%A4%ED%85%9C?node-id=104-409",
)
@FigmaVariant(key = "Type", value = "Date")
class DateWheelPickerCodeConnect {
    @Composable
    fun DateWheelPickerExample() {
        DateWheelPicker(
            state = rememberDateWheelPickerState(
                date = LocalDate.of(2026, 2, 2),
            ),
        )
    }
}
