package com.nhn.android.calendar.feature.mobile.todo.home.ui.component

import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.customActions
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateSupport
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.ui.accessibility.TodoAccessibility
import com.nhn.android.calendar.core.mobile.ui.accessibility.importantLevelStringRes
import com.nhn.android.calendar.core.mobile.ui.component.common.EllipseCircle
import com.nhn.android.calendar.core.mobile.ui.util.DueDateUtils
import com.nhn.android.calendar.core.model.todo.TodoImportantType
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.home.R
import com.nhn.android.calendar.feature.mobile.todo.home.ui.TodoUiModel
import java.time.LocalDate

/**
 * Preview with a long title, so the ellipsis and the chain layout can be checked with a fixed due
 * date.
 */
@CalendarDefaultPreview
@Composable
fun TodoHomeContentPreview() {
    TodoHomeContent(
        todoUiModel = TodoUiModel.Item(
            todoId = 1L,
            todoContent = "할 일12312312321312312312312331213212312312312313132",
            isCompleted = false,
            importantType = TodoImportantType.NORMAL,
            isRepeat = false,
            dueDate = LocalDate.of(2023, 6, 30),
            colorId = 1,
        ),
        colorRes = R.color.category_color_1,
    )
}

/**
 * Draws the due-date label with a small marker in front of it, or nothing when there is no due
 * date.
 */
@Composable
fun TodoHomeDueDate(
    endDate: LocalDate?,
    alpha: Float,
    modifier: Modifier = Modifier,
) {
    // A to-do without a due date emits no composable, so the title's chain has only one member.
    if (endDate == null) {
        return
    }

    val context = LocalContext.current
    val isInPreview = LocalInspectionMode.current
    // The string is computed again only when endDate changes; a date that is formatted relative to
    // today is not refreshed while endDate stays the same.
    val dueDateString = remember(endDate) {
        // In inspection mode the padded month-day is wrapped in the format_until string; outside
        // it the text depends on the current day through formatDueDate.
        if (isInPreview) {
            context.getString(R.string.format_until, endDate.format(DateTimeFormatters.monthDayPadded))
        } else {
            formatDueDate(context, endDate)
        }
    }

    // The padding at the end keeps the label apart from the layout's end edge, which the due date
    // is linked to.
    Row(
        modifier = modifier
            .fillMaxHeight()
            .padding(end = 8.dp),
    ) {
        EllipseCircle(15.sp, 8.dp)
        // Only the text is faded by alpha; the marker drawn before it keeps full opacity.
        Text(
            modifier = Modifier
                .alpha(alpha = alpha)
                .align(Alignment.CenterVertically),
            text = dueDateString,
            maxLines = 1,
            style = CalendarTheme.calendarTypography.caption.copy(
                color = CalendarTheme.appColors.secondaryText,
            ),
        )
    }
}

/**
 * Single-line title with an ellipsis; a completed item also gets a line through its text.
 */
@Composable
fun TodoHomeTitle(
    content: String,
    checked: Boolean,
    alpha: Float,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier.alpha(alpha = alpha),
        text = content,
        style = CalendarTheme.appTypography.body.copy(
            color = CalendarTheme.appColors.primaryText,
            textDecoration = if (checked) TextDecoration.LineThrough else null,
        ),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}

/**
 * Formats endDate against LocalDateSupport.today(), so the same date can give different text on
 * different days.
 */
private fun formatDueDate(context: Context, endDate: LocalDate): String {
    return DueDateUtils.formatDueDate(context, endDate, LocalDateSupport.today())
}

/**
 * The action's label comes from the caller, and triggering the action passes the item to
 * onImportantChanged.
 */
private fun createImportantAction(
    item: TodoUiModel.Item,
    veryImportantState: String,
    onImportantChanged: (TodoUiModel.Item) -> Unit,
): CustomAccessibilityAction {
    // Returning true reports the action as handled to the accessibility framework.
    return CustomAccessibilityAction(veryImportantState) {
        onImportantChanged(item)
        true
    }
}

/**
 * An incomplete item offers the complete label and a completed one offers the incomplete label;
 * both call onCheckChanged with the item.
 */
private fun createToggleCompleteAction(
    item: TodoUiModel.Item,
    completeState: String,
    incompleteState: String,
    onCheckChanged: (TodoUiModel.Item) -> Unit,
) = CustomAccessibilityAction(if (!item.isCompleted) completeState else incompleteState) {
    onCheckChanged(item)
    true
}

@Composable
fun TodoHomeContent(
    todoUiModel: TodoUiModel.Item,
    @ColorRes colorRes: Int,
    onCheckChanged: (item: TodoUiModel.Item) -> Unit = {},
    onImportantChanged: (item: TodoUiModel.Item) -> Unit = {},
    onItemClick: (item: TodoUiModel.Item) -> Unit = {},
) {
    val selectedDescription = stringResource(id = R.string.accessibility_selected)
    val todoActionLabelComplete = stringResource(id = R.string.accessibility_todo_action_label_complete)
    val todoActionLabelIncomplete = stringResource(id = R.string.accessibility_todo_action_label_incomplete)
    val todoActionLabelNormal = stringResource(id = R.string.accessibility_todo_action_label_normal)
    val todoActionLabelImportant = stringResource(id = R.string.accessibility_todo_action_label_important)
    val todoActionLabelVeryImportant = stringResource(id = R.string.accessibility_todo_action_label_very_important)
    // Label of the action that moves the item to its next importance level
    var veryImportantDescription = todoActionLabelVeryImportant
    // Importance advances one step per action: NORMAL offers the important label, IMPORTANT the
    // very-important label, and VERY_IMPORTANT wraps back to the normal label.
    when (todoUiModel.importantType) {
        TodoImportantType.NORMAL -> veryImportantDescription = todoActionLabelImportant
        TodoImportantType.IMPORTANT -> veryImportantDescription = todoActionLabelVeryImportant
        TodoImportantType.VERY_IMPORTANT -> veryImportantDescription = todoActionLabelNormal
    }
    // State text for the importance icon, taken from the item's current level rather than the next
    // one.
    val importantLevelDescription = stringResource(todoUiModel.importantType.importantLevelStringRes())

    val resources = LocalContext.current.resources
    // Tapping anywhere in the row calls onItemClick, with no ripple.
    Box(
        modifier = Modifier
            .clickableWithOutIndication { onItemClick(todoUiModel) }
            .semantics {
                // This state description is the same fixed text for every item, whatever its
                // completion or importance.
                stateDescription = selectedDescription
                // Two custom actions, in this order: toggle completion, then move to the next
                // importance level.
                customActions = listOf(
                    createToggleCompleteAction(
                        todoUiModel,
                        todoActionLabelComplete,
                        todoActionLabelIncomplete,
                        onCheckChanged,
                    ),
                    createImportantAction(todoUiModel, veryImportantDescription, onImportantChanged),
                )
            },
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(CalendarTheme.calendarColors.cardBackground)
                .padding(start = 10.dp, top = 2.dp, end = 20.dp, bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val checked = todoUiModel.isCompleted
            // A completed item fades its title and due date to half opacity, for example 0.5
            // instead of 1.
            val contentAlpha = if (todoUiModel.isCompleted) 0.5F else 1F
            TodoLottieCheckBox(
                checked = checked,
                color = colorResource(id = colorRes),
                onCheckedChange = { onCheckChanged(todoUiModel) },
                modifier = Modifier.clearAndSetSemantics { setCheckboxSemantics(resources, todoUiModel) },
            )
            ConstraintLayout(
                modifier = Modifier
                    .weight(1F)
                    .padding(start = 2.dp, end = 12.dp)
                    .align(Alignment.CenterVertically),
            ) {
                // References that tie the title and due-date constraints together.
                val (todoRefTitle, todoRefDueDate) = createRefs()
                TodoHomeTitle(
                    content = todoUiModel.todoContent,
                    checked = todoUiModel.isCompleted,
                    alpha = contentAlpha,
                    modifier = Modifier.constrainAs(todoRefTitle) {
                        top.linkTo(parent.top)
                        // With bias 0 the title sits against the start, and its end is linked to
                        // the due date's start with contentSpacing between them.
                        linkTo(
                            start = parent.start,
                            end = todoRefDueDate.start,
                            endMargin = Dimens.contentSpacing,
                            bias = 0F,
                        )
                        // The title takes only the width its constraints leave, so a long title is
                        // cut with an ellipsis instead of pushing the due date out of the row.
                        width = Dimension.fillToConstraints
                    },
                )
                TodoHomeDueDate(
                    endDate = todoUiModel.dueDate,
                    alpha = contentAlpha,
                    modifier = Modifier.constrainAs(todoRefDueDate) {
                        // Linking both top and bottom centres the due date vertically in the
                        // layout.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        linkTo(
                            start = todoRefTitle.end,
                            end = parent.end,
                            startMargin = Dimens.contentSpacing,
                        )
                    },
                )
                // The packed chain keeps the title and due date next to each other instead of
                // spreading them across the row.
                createHorizontalChain(todoRefTitle, todoRefDueDate, chainStyle = ChainStyle.Packed)
            }
            // The icon's semantics are replaced by the importance-level text alone; tapping it
            // passes the item to onImportantChanged.
            TodoImportant(
                modifier = Modifier
                    .size(Dimens.importantIconSize)
                    .align(Alignment.CenterVertically)
                    .clearAndSetSemantics { stateDescription = importantLevelDescription },
                isImportant = checked,
                importance = todoUiModel.importantType.code,
                onImportanceChange = { onImportantChanged(todoUiModel) },
            )
        }
    }
}

private fun SemanticsPropertyReceiver.setCheckboxSemantics(
    resources: Resources,
    item: TodoUiModel.Item,
) {
    this.stateDescription = TodoAccessibility.buildAccessibilityLabel(resources, item.isCompleted)
}
