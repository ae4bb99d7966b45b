package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineColor
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineTwoButtonTodoGroup
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineWithButton
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.ExpandableModalSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailLayer
import com.nhn.android.calendar.core.mobile.ui.component.category.presentCategoryColorModal
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state.TodoCalendarDetailState
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.logic.state.rememberTodoCalendarDetailState
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.component.TodoCalendarDetailDialogComponent
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoCalendarDetailUiModel

/**
 * The rows come from uiModel, and the default state is remembered from it. A caller that supplies
 * its own state shares it with the dialog component. Every callback defaults to a no-op, so any
 * the caller leaves out are ignored.
 */
@Composable
fun TodoCalendarDetailContent(
    uiModel: TodoCalendarDetailUiModel,
    modifier: Modifier = Modifier,
    state: TodoCalendarDetailState = rememberTodoCalendarDetailState(uiModel),
    onCreateGroup: (String) -> Unit = {},
    onNewGroupSubmit: (String) -> Unit = {},
    onRenameGroup: (Long, String) -> Unit = { _, _ -> },
    onRemoveGroup: (Long) -> Unit = {},
) {
    // This one sheet state is given both to the color modal and to ExpandableModalSheet below,
    // which is what links the two.
    val calendarSheetState = rememberCalendarSheetState(false)
    // The theme color is read here, during composition, because the click lambda that uses it runs
    // outside composition.
    val colorBackground = BonUiTheme.colorScheme.green.neutral.background.default

    LazyColumn(modifier = modifier) {
        item {
            CalendarDetailLayer(titleResId = R.string.todo_grouplist)
        }
        item { VSpacer(Dimens.spacing) }

        // 그룹 아이템
        items(items = uiModel.todoGroupUiModels) { group ->
            CalendarDetailLayer {
                // The buttons are disabled when the group's server id is zero. Their taps log the
                // event before opening a dialog.
                OptionLineTwoButtonTodoGroup(
                    group.name,
                    buttonEnabled = !group.isServerIdZero(),
                    onEdit = {
                        Nds.sendEvent(
                            screen = NdsEvents.Screen.MENU_TASK_MANAGEMENT,
                            category = NdsEvents.Category.MENU,
                            action = NdsEvents.Action.GROUP_EDIT,
                        )
                        state.showModifyDialog(group)
                    },
                    onDelete = {
                        Nds.sendEvent(
                            screen = NdsEvents.Screen.MENU_TASK_MANAGEMENT,
                            category = NdsEvents.Category.MENU,
                            action = NdsEvents.Action.GROUP_DELETE,
                        )
                        state.showRemoveDialog(group)
                    },
                )
            }
        }

        // 그룹 생성하기 아이템
        item {
            CalendarDetailLayer {
                HorizontalDivider(
                    modifier = Modifier.padding(vertical = Dimens.spacing),
                    color = CalendarTheme.calendarColors.divider,
                )
                // stringResource can only be called during composition. The localized default name
                // is therefore resolved here, and the click hands that text to onCreateGroup.
                val newGroup = stringResource(id = R.string.new_group)
                OptionLineWithButton(
                    stringResource(id = R.string.management_task_newgroup),
                    CalendarIcons.addGroupIcon,
                    onClick = {
                        Nds.sendEvent(
                            screen = NdsEvents.Screen.MENU_TASK_MANAGEMENT,
                            category = NdsEvents.Category.MENU,
                            action = NdsEvents.Action.VIEW_TYPE_NEW_GROUP,
                        )
                        onCreateGroup(newGroup)
                    },
                )
                // This keeps a gap between the create row and the divider of the next item.
                VSpacer(Dimens.spacing)
            }
        }

        // The divider, the color title and the spacer share one item, so they scroll as a single
        // unit.
        item {
            HorizontalDivider(
                thickness = 1.dp,
                color = CalendarTheme.calendarColors.divider,
            )
            CalendarDetailLayer(titleResId = R.string.todo_color)
            VSpacer(Dimens.spacing)
        }

        item {
            CalendarDetailLayer {
                // The label is resolved during composition, like the new group name above.
                val color = stringResource(id = R.string.management_task_color)
                // colorOfCategory(state.index) chooses the swatch. When setIndex changes the
                // index, the row recomposes and shows the new color.
                OptionLineColor(
                    colorOfCategory(state.index),
                    {
                        // The modal gets the current index to show as selected. Picking a color
                        // stores the new index and then hides the sheet.
                        presentCategoryColorModal(
                            title = UiText.StringResource(R.string.management_task_color),
                            state = calendarSheetState,
                            index = state.index,
                            onCategoryColorSelected = { index ->
                                state.setIndex(index)
                                calendarSheetState.hide()
                            },
                            modifier = Modifier.background(colorBackground),
                        )

                        // The COLOR event is sent after presentCategoryColorModal returns, once
                        // per tap.
                        Nds.sendEvent(
                            screen = NdsEvents.Screen.MENU_TASK_MANAGEMENT,
                            category = NdsEvents.Category.MENU,
                            action = NdsEvents.Action.COLOR,
                        )
                    },
                    Modifier.padding(vertical = Dimens.spacing),
                    color,
                )
            }
        }

        // 하단 여백
        item {
            // This adds a gap after the last row.
            VSpacer(Dimens.spacing)
        }
    }

    // The sheet is placed outside the LazyColumn, so it is not one of the list items.
    ExpandableModalSheet(calendarSheetState)

    // The dialog component gets the same state that the row taps update, plus the submit, rename
    // and remove callbacks.
    TodoCalendarDetailDialogComponent(state, onNewGroupSubmit, onRenameGroup, onRemoveGroup)
}

@CalendarDefaultPreview
@Composable
private fun TodoCalendarDetailContentPreview() {
    // The preview draws only the theme wrapper and no screen content.
    CalendarThemeContent {}
}
