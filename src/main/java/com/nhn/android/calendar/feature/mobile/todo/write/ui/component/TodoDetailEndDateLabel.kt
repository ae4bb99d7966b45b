package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.ui.extension.toDueDateString
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport
import java.time.LocalDate

/**
 * A null date means no end date. categoryUiColor supplies only the colour of the switch track when
 * it is checked.
 */
@Composable
fun TodoDetailEndDateLabel(
    date: LocalDate?,
    categoryUiColor: UiColor,
    modifier: Modifier = Modifier,
    onSwitchChanged: (Boolean) -> Unit = {},
) {
    // A non-null date is formatted with toDueDateString and inserted into a format resource; null
    // uses a fixed resource. The same string is reused below in the switch's state description.
    val switchHasEndDateString = if (date != null) {
        stringResource(R.string.dateformat_todo_duedate, date.toDueDateString())
    } else {
        stringResource(R.string.no_complete_date)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // fillMaxWidth gives the weighted Text a bounded width to fill, which keeps the switch at
        // the row's end.
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so it has no content description. Color.Unspecified keeps
            // the drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(R.drawable.ic_todo_deadline),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 4.5.dp)
                    .size(20.dp),
                tint = Color.Unspecified,
            )

            Spacer(modifier = Modifier.width(10.dp))

            // weight(1f) gives the label whatever width is left after the icon, both spacers and
            // the switch. A long label therefore wraps instead of pushing the switch out of view.
            Text(
                text = switchHasEndDateString,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 2.dp),
                color = colorResource(R.color.todo_detail_end_date_text_color),
                fontSize = spSizeResource(R.dimen.todo_detail_end_date_text_size),
                fontWeight = FontWeight.Bold,
                lineHeight = spSizeResource(R.dimen.todo_detail_end_date_line_height),
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The checked state comes only from date. If the caller ignores the callback, the
            // switch snaps back on the next recomposition.
            Switch(
                checked = date != null,
                onCheckedChange = onSwitchChanged,
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // This text is an inline string, not a resource, so it is not localised.
                        // When a date is set, the visible label is appended so that a screen
                        // reader also announces the date.
                        stateDescription =
                            if (date == null) "할일 기한이 설정되지 않음" else "할일 기한이 설정됨 $switchHasEndDateString"
                    }
                    .padding(vertical = 3.dp)
                    .size(width = 39.dp, height = 23.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(id = R.color.theme_light_cal_sub),
                    checkedTrackColor = Color(categoryUiColor.plainCategoryColor),
                    checkedTrackAlpha = 1f,
                    uncheckedThumbColor = colorResource(id = R.color.theme_light_cal_sub),
                    uncheckedTrackColor = colorResource(id = R.color.theme_sub_info),
                    uncheckedTrackAlpha = 0.4f,
                )
            )
        }
    }
}

@Preview(
    showBackground = true
)
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun TodoDetailEndDateNoEndDate() {
    // With a null date, this preview shows the unchecked switch and the no-date label.
    TodoDetailEndDateLabel(
        date = null,
        categoryUiColor = AppThemeColorSupport.getUiColor(
            LocalContext.current,
            CategoryColorType.CATEGORY_COLOR_1.colorId,
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

@Preview(
    showBackground = true,
)
@Preview(
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun TodoDetailEndDateWithEndDate() {
    // LocalDate.now() makes this preview's label depend on the day it is rendered.
    TodoDetailEndDateLabel(
        date = LocalDate.now(),
        categoryUiColor = AppThemeColorSupport.getUiColor(
            LocalContext.current,
            CategoryColorType.CATEGORY_COLOR_1.colorId,
        ),
        modifier = Modifier.fillMaxWidth()
    )
}
