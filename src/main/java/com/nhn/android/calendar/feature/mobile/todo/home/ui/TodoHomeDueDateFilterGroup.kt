/*
 * Renders the due-date filter as a filled chip group and turns chip taps back into filter values.
 * The state supplies both the chip list and the filter list. A tapped chip is matched against the
 * filters with findGenericType, and the matching filter, if there is one, goes to onFilter. Icon
 * chips also trigger onEmptyClick. A preview builds the state for a fixed date in light and night
 * modes.
 */
package com.nhn.android.calendar.feature.mobile.todo.home.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroupStyle
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipType
import com.nhn.android.calendar.core.mobile.ui.component.chip.ChipGroup
import com.nhn.android.calendar.core.mobile.ui.component.chip.findGenericType
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.home.logic.TodoHomeDueDateFilterGroupState
import com.nhn.android.calendar.feature.mobile.todo.home.logic.rememberTodoHomeDueDateState
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.TodoHomeDueDateFilter
import com.nhn.android.calendar.feature.mobile.todo.home.ui.model.duedate.toChipType
import java.time.LocalDate

/**
 * Both callbacks default to no-ops, so the group can be shown with only a state, as the preview
 * does.
 */
@Composable
internal fun TodoHomeDueDateChipGroup(
    modifier: Modifier = Modifier,
    state: TodoHomeDueDateFilterGroupState,
    spacing: Dp = Dimens.chipSpacing,
    onFilter: (TodoHomeDueDateFilter) -> Unit = {},
    onEmptyClick: () -> Unit = {},
) {
    // The selected filter is converted to a chip type so the group can highlight the matching chip
    // in state.chipTypes.
    ChipGroup(
        chipTypes = state.chipTypes,
        selectedItem = state.selectedFilter.toChipType(),
        onSelectChipType = { chipType ->
            state.chipTypes.findGenericType(
                chipType = chipType,
                genericTypes = state.filters,
            )?.let {
                // When no filter matches the tapped chip, onFilter is not called, and the tap
                // produces no filter change.
                onFilter(it)
            }

            // The icon chip opens the empty-state action in addition to filtering
            if (chipType is ChipType.IconChip) {
                onEmptyClick()
            }
        },
        modifier = modifier,
        chipGroupStyle = ChipGroupStyle.Fill(),
        spaceBetweenChips = spacing,
    )
}

@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
internal fun TodoHomeDueDatePreview() {
    // A fixed date keeps the preview's chips the same on every render.
    val today = LocalDate.of(2023, 6, 27)

    TodoHomeDueDateChipGroup(
        state = rememberTodoHomeDueDateState(date = today)
    )
}
