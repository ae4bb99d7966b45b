package com.nhn.android.calendar.ui.widget.config.todo

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.ui.widget.config.common.WidgetDirectSelectionRow

@Composable
fun WidgetTodoDueDateRow(
    isOn: Boolean,
    selectedDueDateText: String,
    onOffClick: () -> Unit,
    onDirectClick: () -> Unit,
    onDueDateClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // selected gets the inverse of isOn, so isOn=false passes true and isOn=true passes false.
    // fillMaxWidth is chained after the caller's modifier, so the row stretches to the width it is
    // given.
    WidgetDirectSelectionRow(
        title = stringResource(R.string.todo_widget_view),
        firstLabel = stringResource(R.string.off),
        secondLabel = stringResource(R.string.todo_duedate_custom),
        selected = !isOn,
        selectedValueText = selectedDueDateText,
        onFirstClick = onOffClick,
        onSecondClick = onDirectClick,
        onValueClick = onDueDateClick,
        modifier = modifier.fillMaxWidth(),
    )
}

@Preview(name = "WidgetTodoDueDateRow", showBackground = true)
@Composable
private fun WidgetTodoDueDateRowPreview() {
    CalendarThemeContent {
        WidgetTodoDueDateRow(
            isOn = true,
            selectedDueDateText = "지난 2주, 오늘",
            onOffClick = {},
            onDirectClick = {},
            onDueDateClick = {},
            modifier = Modifier.padding(20.dp),
        )
    }
}
