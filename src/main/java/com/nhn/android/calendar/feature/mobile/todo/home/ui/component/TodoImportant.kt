package com.nhn.android.calendar.feature.mobile.todo.home.ui.component

import androidx.annotation.IntRange
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.model.todo.TodoImportantIcon
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.home.R

@Suppress("FunctionNaming")
@Composable
fun TodoImportant(
    modifier: Modifier = Modifier,
    isImportant: Boolean,
    @IntRange(from = 0, to = 2) importance: Int,
    onImportanceChange: (importance: Int) -> Unit = {},
) {
    // The drawable and its opacity come from this one state object, so both are picked together
    // from the level and the flag.
    val iconState = TodoImportantIcon.createIcon(importance, isImportant)
    Box(
        modifier = modifier
            .clickableWithOutIndication(
                onClick = { onImportanceChange(importance) }
            )
            .size(Dimens.importantIconSize),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            modifier = Modifier
                .fillMaxSize()
                .alpha(iconState.alpha),
            painter = painterResource(id = iconState.iconResId),
            contentDescription = stringResource(R.string.accessibility_importance_edit_button),
            tint = Color.Unspecified,
        )
    }
}

@CalendarDefaultPreview
@Composable
fun TodoImportantPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TodoImportant(isImportant = false, importance = 0)
        TodoImportant(isImportant = false, importance = 1)
        TodoImportant(isImportant = false, importance = 2)
        TodoImportant(isImportant = true, importance = 0)
        TodoImportant(isImportant = true, importance = 1)
        TodoImportant(isImportant = true, importance = 2)
    }
}
