package com.nhn.android.calendar.ui.widget.todo

import android.content.Context
import android.content.Intent

import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.model.widget.TodoListWidgetFontSize
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.feature.widget.logic.util.WidgetIntents
import com.nhn.android.calendar.ui.widget.support.SupportRemoteView
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViewItemBinder
import com.nhn.android.calendar.ui.widget.support.SupportRemoteViews

/**
 * appWidgetId is used only to tell preview rows (-10) apart from real widget rows.
 */
internal class TodoListItemRemoteViews(
    context: Context,
    val appWidgetId: Int,
) : SupportRemoteViews(context, R.layout.item_widget_todo_list) {

    private val todoLayout: SupportRemoteView = createView(R.id.todo_layout)
    private val todoFilter: SupportRemoteView = createView(R.id.todo_filter)
    private val todoName: SupportRemoteView = createView(R.id.todo_name)
    /**
     * Only one of these two paddings is visible at a time, and bindFontSize picks which one.
     */
    private val nameNormalTopPadding: SupportRemoteView = createView(R.id.todo_name_normal_top_padding)
    private val nameLargeTopPadding: SupportRemoteView = createView(R.id.todo_name_large_top_padding)

    private val completeDate: SupportRemoteView = createView(R.id.todo_complete_date)
    private val checkView: SupportRemoteView = createView(R.id.todo_check_view)
    private val checkContainer: SupportRemoteView = createView(R.id.todo_check_container)

    private val important: SupportRemoteView = createView(R.id.todo_important)
    private val importantContainer: SupportRemoteView = createView(R.id.todo_important_container)

    private val topLine: SupportRemoteView = createView(R.id.todo_top_line)
    private val checkBackground: SupportRemoteView = createView(R.id.todo_check_background)

    private val bottomPadding: SupportRemoteView = createView(R.id.todo_bottom_padding)
    /**
     * Shown only on the first row when that row has no section header.
     */
    private val firstTopPadding: SupportRemoteView = createView(R.id.first_top_padding)

    // -10: 미리보기 위젯 ID
    private fun createImportantIntent(todoModel: TodoWidgetUiModel): Intent? {
        return if (appWidgetId != -10) {
            WidgetIntents.todoToggleIntent(
                widgetType = WidgetType.TODO,
                id = todoModel.todoId,
            )
        } else {
            null
        }
    }

    private fun createLayoutIntent(todoModel: TodoWidgetUiModel): Intent? {
        return if (appWidgetId != -10) {
            WidgetIntents.todoListIntent(
                widgetType = WidgetType.TODO,
                id = todoModel.todoId,
            )
        } else {
            null
        }
    }

    private fun createCheckIntent(todoModel: TodoWidgetUiModel): Intent? {
        // The check container gets the item intent, which is separate from the row and
        // important-icon intents.
        return if (appWidgetId != -10) {
            WidgetIntents.todoItemIntent(
                widgetType = WidgetType.TODO,
                id = todoModel.todoId,
            )
        } else {
            null
        }
    }

    /**
     * Fill-in intents only fire when they are merged into the collection's pending intent
     * template.
     */
    private fun bindLayoutClick(todoModel: TodoWidgetUiModel) {
        todoLayout.setOnClickFillInIntent(createLayoutIntent(todoModel))
    }

    private fun bindCheckClick(todoModel: TodoWidgetUiModel) {
        checkContainer.setOnClickFillInIntent(createCheckIntent(todoModel))
    }

    private fun bindImportantClick(todoModel: TodoWidgetUiModel) {
        importantContainer.setOnClickFillInIntent(createImportantIntent(todoModel))
    }

    private fun bindBottomPadding(isLastItem: Boolean) {
        // Only the last row gets the bottom padding. Because each row is a fresh view, hiding it
        // on the other rows is needed only when the layout shows it by default.
        bottomPadding.setVisible(isLastItem)
    }

    private fun bindTopLine(todoModel: TodoWidgetUiModel, isFirstItem: Boolean) {
        SupportRemoteViewItemBinder.bindTodoLine(todoModel, topLine, isFirstItem)
    }

    private fun bindFirstTopPadding(todoModel: TodoWidgetUiModel, isFirstItem: Boolean) {
        // If a first row has a section header, it gets no extra top padding.
        firstTopPadding.setVisible(isFirstItem && todoModel.hasNoSection())
    }

    private fun bindCheckBackground(todoModel: TodoWidgetUiModel) {
        // The check mark and its background both follow isComplete, so they always switch
        // together.
        SupportRemoteViewItemBinder.bindTodoCheck(todoModel.isComplete, todoModel.componentColor, checkView)
        SupportRemoteViewItemBinder.setTodoCheckBackgroundVisibility(
            todoModel.isComplete,
            checkBackground
        )
    }

    private fun bindCompleteDate(todoModel: TodoWidgetUiModel) {
        SupportRemoteViewItemBinder.bindTodoCompleteDate(completeDate, todoModel)
    }

    private fun bindFilter(todoModel: TodoWidgetUiModel) {
        SupportRemoteViewItemBinder.bindTodoFilterSection(todoFilter, todoModel)
    }

    private fun bindImportant(todoModel: TodoWidgetUiModel) {
        SupportRemoteViewItemBinder.bindImportantIcon(important, todoModel)
    }

    private fun bindName(todoModel: TodoWidgetUiModel) {
        SupportRemoteViewItemBinder.bindTodoContent(todoName, todoModel)
    }

    private fun bindFontSize(todoModel: TodoWidgetUiModel) {
        // With a null style both name paddings keep their layout defaults.
        todoModel.style?.let { style ->
            when (TodoListWidgetFontSize.fromCode(style.fontSize)) {
                TodoListWidgetFontSize.NORMAL -> {
                    nameNormalTopPadding.show()
                    nameLargeTopPadding.hide()
                }
                TodoListWidgetFontSize.LARGE -> {
                    nameNormalTopPadding.hide()
                    nameLargeTopPadding.show()
                }
            }
        }
    }

    /**
     * Every row should go through this method once after construction. isFirstItem and isLastItem
     * come from the factory's position checks.
     */
    fun bind(
        todoModel: TodoWidgetUiModel,
        isFirstItem: Boolean,
        isLastItem: Boolean,
    ) {
        bindLayoutClick(todoModel)
        bindCheckClick(todoModel)
        bindImportantClick(todoModel)
        bindFirstTopPadding(todoModel, isFirstItem)
        bindTopLine(todoModel, isFirstItem)
        bindFilter(todoModel)
        bindName(todoModel)
        bindFontSize(todoModel)
        bindCompleteDate(todoModel)
        bindCheckBackground(todoModel)
        bindImportant(todoModel)
        bindBottomPadding(isLastItem)
    }
}
