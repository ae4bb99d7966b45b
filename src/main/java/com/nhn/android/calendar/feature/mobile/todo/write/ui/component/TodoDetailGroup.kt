package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroup
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroupStyle
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.component.chip.findGenericType
import com.nhn.android.calendar.core.mobile.ui.component.schedule.ScheduleComponentRow
import com.nhn.android.calendar.core.mobile.ui.model.todo.TodoGroupUiModel
import com.nhn.android.calendar.core.mobile.ui.model.todo.toTextChip
import com.nhn.android.calendar.core.mobile.ui.model.todo.toTextChips
import com.nhn.android.calendar.core.mobile.ui.theme.UiColor
import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.feature.mobile.todo.write.R
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

/**
 * Stacks the header and the chips, with spacing between them. The caller owns the selection,
 * because groupId is only read here. The default onGroupSelected does nothing, so taps have no
 * effect unless a handler is passed.
 */
@Composable
fun TodoDetailGroup(
    groupId: Long,
    categoryUiColor: UiColor,
    modifier: Modifier = Modifier,
    groups: List<TodoGroupUiModel> = emptyList(),
    onGroupSelected: (Long) -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The same padding dimension is used above the header and below the chips, which keeps the
        // section's spacing symmetric.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.todo_detail_item_padding_vertical)))

        TodoGroupViewLayer()

        Spacer(modifier = Modifier.height(12.dp))

        TodoGroupChips(
            color = categoryUiColor,
            groupId = groupId,
            groups = groups,
            onGroupSelected = onGroupSelected,
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.todo_detail_item_padding_vertical)))
    }
}

/**
 * The label row is fixed. It does not depend on the groups or on the selection.
 */
@Composable
private fun TodoGroupViewLayer() {
    val paddingModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin))
    ScheduleComponentRow(
        componentIcon = {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.svg_todo_list_black_ico),
                contentDescription = null,
            )
        },
        leftContent = {
            Text(text = stringResource(R.string.label_todo_group), color = colorResource(R.color.theme_reminder_default_text))
        },
        modifier = paddingModifier,
    )
}

@Composable
private fun TodoGroupChips(
    color: UiColor,
    groupId: Long,
    groups: List<TodoGroupUiModel>,
    onGroupSelected: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The list state is created here rather than inside ChipGroup so that the scroll effect below
    // can drive the same row.
    val listState = rememberLazyListState()
    val groupTextChips = groups.toTextChips()
    // This is null when no group has groupId; for example, groupId 7 with the preview's ids 0 to 3
    // gives no highlighted chip.
    val selectedChip = groups.find { it.groupId == groupId }?.toTextChip()
    // The callback is rebuilt whenever any of its three keys changes, so it never resolves a chip
    // against a stale list or handler.
    val onChipChanged = remember(groupTextChips, groups, onGroupSelected) {
        { chipType: ChipType ->
            (groupTextChips.findGenericType(chipType, groups) as? TodoGroupUiModel)?.let {
                onGroupSelected(it.groupId)
            }
            // Returning Unit explicitly fixes the lambda's result type for onSelectChipType.
            Unit
        }
    }

    ChipGroup(
        chipTypes = groupTextChips,
        selectedItem = selectedChip,
        onSelectChipType = onChipChanged,
        modifier = modifier,
        chipGroupStyle = ChipGroupStyle.Fill(uiColor = color),
        contentPadding = PaddingValues(horizontal = dimensionResource(R.dimen.todo_common_horizontal_margin)),
        spaceBetweenChips = 5.dp,
        lazyRowState = listState,
    )

    // Shares listState with ChipGroup, so the scroll moves that chip row.
    LaunchedEffectForInitScroll(groups, groupId, listState)
}

// Scrolls the chip list to the selected group once the groups are known
@Composable
private fun LaunchedEffectForInitScroll(
    groups: List<TodoGroupUiModel>,
    groupId: Long,
    listState: LazyListState,
) {
    // The effect is keyed only on groups, so it re-runs when the list changes. A new groupId with
    // the same groups does not scroll again.
    LaunchedEffect(groups) {
        // indexOfFirst gives -1 when no group matches, and the coercion turns that into 0. For
        // example, groupId 2 in the preview scrolls to index 2, while groupId 9 scrolls to the
        // start.
        val targetIndex = groups.indexOfFirst { it.groupId == groupId }.coerceAtLeast(0)
        listState.scrollToItem(targetIndex)
    }
}

/**
 * The two previews render the same content in the light and dark system UI modes.
 */
@Preview(locale = "ko", showBackground = true)
@Preview(locale = "ko", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
private fun TodoDetailGroupPreview() {
    // groupId 0 matches the first listed group, so the previews show that chip as selected.
    TodoDetailGroup(
        groupId = 0,
        categoryUiColor = AppThemeColorSupport.getUiColor(
            LocalContext.current,
            CategoryColorType.CATEGORY_COLOR_1.colorId,
        ),
        groups = listOf(
            TodoGroupUiModel(0L, "내 할일"),
            TodoGroupUiModel(1L, "쇼핑"),
            TodoGroupUiModel(2L, "세금"),
            TodoGroupUiModel(3L, "사야할 것"),
        ),
    )
}
