package com.nhn.android.calendar.ui.widget.config.todo

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter

/**
 * Because the object is internal, these lambdas can be used only inside this module.
 */
internal object ComposableSingletons {
    object WidgetTodoFilterModalSheetScaffoldLambdas {
        /**
         * TopBarType.Modal selects the modal variant of the shared top bar, and no navigation or
         * action callbacks are passed to it.
         */
        val topBarLambda: @Composable () -> Unit = {
            TopBar(
                topBarType = TopBarType.Modal,
                title = UiText.StringResource(resId = R.string.todo_widget_view_option),
            )
        }

        /**
         * The sheet lists only the selectable filters, with ALL preselected. onFilterToggle ignores both
         * arguments, so toggling does nothing here.
         */
        val filterSheetLambda: @Composable () -> Unit = {
            WidgetTodoFilterModalSheetScaffold(
                items = WidgetTodoCompleteFilter.getSelectableFilters().map { filter ->
                    WidgetTodoFilterChoiceModel(
                        filter = filter,
                        checked = filter == WidgetTodoCompleteFilter.ALL,
                    )
                },
                onFilterToggle = { _, _ -> },
                modifier = Modifier
                    .background(BonUiTheme.colorScheme.green.neutral.background.default),
            )
        }
    }
}
