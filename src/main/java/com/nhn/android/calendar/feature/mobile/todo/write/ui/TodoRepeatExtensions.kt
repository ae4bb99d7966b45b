package com.nhn.android.calendar.feature.mobile.todo.write.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatInfo
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoRepeatType

@Composable
fun TodoRepeatType.getRepeatText(): String {
    // The when has no else branch, so adding a repeat type means adding a branch here and in the
    // cycle text below.
    return when (this) {
        TodoRepeatType.EveryDay -> stringResource(id = R.string.schedule_repeat_every_day)
        TodoRepeatType.EveryWeek -> stringResource(id = R.string.schedule_repeat_every_week)
        TodoRepeatType.EveryMonth -> stringResource(id = R.string.schedule_repeat_every_month)
        TodoRepeatType.EveryYear -> stringResource(id = R.string.schedule_repeat_every_year)
    }
}

@Composable
fun TodoRepeatInfo.getRepeatCycleText(): String {
    // 반복 주기가 1 또는 -1 일때는 주기 없이 반복 단위만 표시함
    return if (repeatCycleInterval == 1 || repeatCycleInterval == -1) {
        todoRepeatType.getRepeatText()
    } else {
        when (todoRepeatType) {
            TodoRepeatType.EveryDay -> stringResource(id = R.string.todo_repeat_day, repeatCycleInterval)
            TodoRepeatType.EveryWeek -> stringResource(id = R.string.todo_repeat_week, repeatCycleInterval)
            TodoRepeatType.EveryMonth -> stringResource(id = R.string.todo_repeat_month, repeatCycleInterval)
            TodoRepeatType.EveryYear -> stringResource(id = R.string.todo_repeat_year, repeatCycleInterval)
        }
    }
}
