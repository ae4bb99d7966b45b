package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.ui.component.category.CategoryColorCircle
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleComponentRow
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.todo.write.R

/**
 * A row for the category color. When colorId is 0, no leading circle is drawn.
 */
@Composable
fun TodoDetailCategoryColor(
    colorId: Int,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // The caller's modifier comes first in the chain, so its modifiers apply outside the clickable
    // area and the padding.
    ScheduleComponentRow(
        componentIcon = {
            Image(
                painter = painterResource(id = R.drawable.ic_todo_color),
                contentDescription = stringResource(id = R.string.color_category),
                contentScale = ContentScale.Crop,
                modifier = Modifier.size(dimensionResource(id = R.dimen.todo_detail_icon_size)),
            )
        },
        leftContent = {
            Text(
                text = stringResource(id = R.string.color),
                fontSize = spSizeResource(R.dimen.todo_detail_description_text_size),
                lineHeight = spSizeResource(R.dimen.todo_detail_description_line_height),
                color = colorResource(id = R.color.theme_schedule_name),
            )
        },
        // Click handling is added before the padding, so the padding sits inside the clickable area.
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(
                horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin),
                vertical = dimensionResource(R.dimen.todo_detail_item_padding_vertical),
            )
            .fillMaxWidth(),
        // The color circle is only shown for a valid color id
        middleContent = if (colorId != 0) {
            {
                // The padding comes before size, so the circle sits in a box 7.5 + 12 + 6.5 = 26dp
                // tall. Its centre is at 13.5dp, which puts it 0.5dp below the box's middle.
                CategoryColorCircle(
                    colorId,
                    Modifier
                        .padding(top = 7.5.dp, bottom = 6.5.dp)
                        .size(12.dp),
                )
            }
        } else {
            null
        },
        showArrow = true,
    )
}

@Composable
@Preview(locale = "ko", showBackground = true)
@Preview(locale = "ko", showBackground = true, uiMode = 32)
private fun TodoDetailCategoryColorPreview() {
    // Uses the first category colour's id so the preview draws the circle.
    TodoDetailCategoryColor(CategoryColorType.CATEGORY_COLOR_1.colorId)
}

/**
 * colorId 0 shows the row without a circle.
 */
@Composable
@Preview(locale = "ko", showBackground = true)
@Preview(locale = "ko", showBackground = true, uiMode = 32)
private fun TodoDetailCategoryColorInvalidPreview() {
    TodoDetailCategoryColor(0)
}
