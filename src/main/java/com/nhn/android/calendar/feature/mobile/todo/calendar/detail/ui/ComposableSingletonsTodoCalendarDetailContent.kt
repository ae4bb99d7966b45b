package com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailLayer
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDivider
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoCalendarDetailUiModel
import com.nhn.android.calendar.feature.mobile.todo.calendar.detail.ui.model.TodoGroupUiModel

// Shared composable lambdas used by the todo calendar detail content
internal object ComposableSingletonsTodoCalendarDetailContent {
    val todoGroupHeader: @Composable LazyItemScope.() -> Unit = {
        CalendarDetailLayer(
            titleResId = R.string.todo_group_text,
        )
    }

    val todoGroupHeaderSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(Dimens.sectionSpacing),
        )
    }

    val layerDivider: @Composable LazyItemScope.() -> Unit = {
        LayerDivider()
    }

    /**
     * Spacing after the last list item, using listBottomSpacing rather than the sectionSpacing
     * used under the group header.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(Dimens.listBottomSpacing),
        )
    }

    // Preview content with three sample groups
    val contentPreview: @Composable () -> Unit = {
        TodoCalendarDetailContent(
            uiModel = TodoCalendarDetailUiModel(
                categoryColorId = 15,
                todoGroupUiModels = (0..2).map {
                    // Builds three groups with server ids 0, 1 and 2, and puts each index in the
                    // group's name so the preview rows differ.
                    TodoGroupUiModel(
                        serverId = it.toLong(),
                        name = "새 그룹($it)",
                    )
                },
            ),
            modifier = Modifier.background(
                color = BonUiTheme.colorScheme.green.neutral.background.default,
            ),
        )
    }
}
