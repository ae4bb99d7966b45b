package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.nhn.android.calendar.core.compose.common.spSizeResource
import com.nhn.android.calendar.core.mobile.designsystem.component.common.AppIcon
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import com.nhn.android.calendar.core.mobile.ui.component.sheet.rememberTopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.compose.keyboardAsState
import com.nhn.android.calendar.feature.mobile.todo.write.R

/**
 * Kotlin creates the object on first access, and each val is set once at that point. A caller that
 * passes one of these lambdas therefore gets the same reference every time, not a new lambda per
 * recomposition.
 */
internal object ComposableSingletons {

    /**
     * The content description reuses the alarm string that the matching title shows, so screen
     * readers announce the same word that is displayed.
     */
    val todoDetailAlarmIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_todo_notification),
            contentDescription = stringResource(id = R.string.alarm),
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(dimensionResource(id = R.dimen.todo_detail_icon_size)),
        )
    }

    /**
     * The text size and line height come from sp dimen resources through spSizeResource, so they
     * follow the user's font scale.
     */
    val todoDetailAlarmTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.alarm),
            fontSize = spSizeResource(R.dimen.todo_detail_description_text_size),
            lineHeight = spSizeResource(R.dimen.todo_detail_description_line_height),
            color = colorResource(id = R.color.theme_schedule_name),
        )
    }

    /**
     * The content description uses the color_category string, while the paired title below uses
     * the shorter color string.
     */
    val todoDetailCategoryColorIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_todo_color),
            contentDescription = stringResource(id = R.string.color_category),
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(dimensionResource(id = R.dimen.todo_detail_icon_size)),
        )
    }

    /**
     * To change the look of every detail title, edit the four shared resources rather than one
     * lambda, because all four titles read the same ones.
     */
    val todoDetailCategoryColorTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.color),
            fontSize = spSizeResource(R.dimen.todo_detail_description_text_size),
            lineHeight = spSizeResource(R.dimen.todo_detail_description_line_height),
            color = colorResource(id = R.color.theme_schedule_name),
        )
    }

    /**
     * The group icon and title both use the group string, the same pairing the alarm row uses.
     */
    val todoDetailGroupIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_todo_group),
            contentDescription = stringResource(id = R.string.group),
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(dimensionResource(id = R.dimen.todo_detail_icon_size)),
        )
    }

    val todoDetailGroupTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.group),
            fontSize = spSizeResource(R.dimen.todo_detail_description_text_size),
            lineHeight = spSizeResource(R.dimen.todo_detail_description_line_height),
            color = colorResource(id = R.color.theme_schedule_name),
        )
    }

    /**
     * The repeat row keeps the same pattern: one repeat string serves as both the icon description
     * and the title text.
     */
    val todoDetailRepetitionIcon: @Composable () -> Unit = {
        Image(
            painter = painterResource(id = R.drawable.ic_todo_repeat),
            contentDescription = stringResource(id = R.string.repeat),
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(dimensionResource(id = R.dimen.todo_detail_icon_size)),
        )
    }

    val todoDetailRepetitionTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.repeat),
            fontSize = spSizeResource(R.dimen.todo_detail_description_text_size),
            lineHeight = spSizeResource(R.dimen.todo_detail_description_line_height),
            color = colorResource(id = R.color.theme_schedule_name),
        )
    }

    /**
     * Takes the SnackbarHostState from whoever invokes the slot and forwards it unchanged, so
     * snackbars appear through the app's own host component.
     */
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = {
        ComposeAppSnackbarHost(hostState = it)
    }

    // Content slot that intentionally draws nothing
    val emptyContent: @Composable (PaddingValues) -> Unit = { }

    /**
     * Unlike the other icons, this one has a fixed 22.dp size instead of a dimen resource, and it
     * is drawn through AppIcon.
     */
    val deleteIcon: @Composable () -> Unit = {
        AppIcon(
            resId = R.drawable.ic_delete,
            modifier = Modifier.size(22.dp),
        )
    }

    // Preview of the write screen with the sheet collapsed
    val collapsedScreenPreview: @Composable () -> Unit = {
        val keyboard by keyboardAsState()
        val uiStates = getUiStates()
        val sheetState =
            rememberTopBarIntegrationBottomSheetState(
                initialValue = TopBarIntegrationBottomSheetValue.Collapsed,
            )
        TodoWriteScreen(
            keyboard,
            uiStates,
            sheetState = sheetState,
        )
    }

    // Preview of the write screen with the sheet expanded and the date hidden
    val expandedScreenPreview: @Composable () -> Unit = {
        val keyboard by keyboardAsState()
        val uiStates = getUiStates()
        val sheetState =
            rememberTopBarIntegrationBottomSheetState(
                initialValue = TopBarIntegrationBottomSheetValue.Expanded,
            )
        TodoWriteScreen(
            keyboard,
            uiStates,
            sheetState = sheetState,
            hideDate = true,
        )
    }

    /**
     * Color.Unspecified makes Icon skip tinting, so the drawable shows in its own colors rather
     * than the content color.
     */
    val closeIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_action_close),
            contentDescription = stringResource(id = R.string.accessibility_close),
            tint = Color.Unspecified,
            modifier = Modifier.size(dimensionResource(id = R.dimen.common_toolbar_icon_size)),
        )
    }

    /**
     * This icon uses the same size resource and untinted drawing as the close icon, so both
     * toolbar actions match in size.
     */
    val saveIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_action_complete),
            contentDescription = stringResource(id = R.string.accessibility_save),
            tint = Color.Unspecified,
            modifier = Modifier.size(dimensionResource(id = R.dimen.common_toolbar_icon_size)),
        )
    }

    /**
     * Calls NavigateToEditDetailButton with no arguments, so the button relies entirely on its own
     * defaults.
     */
    val navigateToEditDetailButton: @Composable () -> Unit = {
        NavigateToEditDetailButton()
    }
}
