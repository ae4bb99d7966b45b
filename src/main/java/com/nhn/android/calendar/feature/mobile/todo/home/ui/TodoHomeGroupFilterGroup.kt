package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipAnchoring
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroupStyle.Stroke
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType.IconChip
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType.TextChip
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroup
import com.nhn.android.calendar.core.mobile.ui.model.todo.toTextChip
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeGroupState

@Composable
fun TodoHomeGroupFilterGroup(
    state: TodoHomeGroupState,
    modifier: Modifier = Modifier,
    spacing: Dp = Dimens.chipGroupSpacing,
    onSelectTextChipType: (TextChip) -> Unit,
    onAddClick: () -> Unit,
) {
    // This is converted on every recomposition, so the highlight follows selectedGroup even when
    // the chip list is reused from remember.
    val selectedTextChip = state.selectedGroup.toTextChip()
    val chipTypes = remember(state.todoGroups) { buildChipTypes(state) }

    ChipGroup(
        chipTypes = chipTypes,
        selectedItem = selectedTextChip,
        onSelectChipType = { dispatchChipSelection(onSelectTextChipType, onAddClick, it) },
        modifier = modifier,
        chipGroupStyle = Stroke(),
        spaceBetweenChips = spacing,
        chipAnchoring = ChipAnchoring.CenterAnchoring,
    )
}

private fun dispatchChipSelection(
    onSelectTextChipType: (TextChip) -> Unit,
    onAddClick: () -> Unit,
    type: ChipType,
) {
    // A text chip is passed back as the chosen group. An icon chip, which is only the trailing add
    // chip here, triggers the add action instead.
    when (type) {
        is TextChip -> onSelectTextChipType(type)
        is IconChip -> onAddClick()
    }
}

private fun buildChipTypes(state: TodoHomeGroupState): List<ChipType> = buildList {
    addAll(state.todoGroups.map { it.toTextChip() })
    add(
        IconChip(
            selectedResId = R.drawable.btn_todo_add_group,
            unselectedResId = R.drawable.btn_todo_add_group,
            contentDescription = "새 그룹 추가",
        ),
    )
}
