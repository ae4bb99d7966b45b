package com.nhn.android.calendar.feature.mobile.todo.write.ui.component

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.dragHandle
import com.nhn.android.calendar.core.mobile.ui.component.category.categoryColorSheetItems
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.component.sheet.TopBarIntegrationBottomSheetValue
import com.nhn.android.calendar.core.mobile.ui.component.sheet.rememberTopBarIntegrationBottomSheetState
import com.nhn.android.calendar.core.mobile.ui.compose.Keyboard
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteLayout
import com.nhn.android.calendar.feature.mobile.todo.write.ui.TodoWriteUiStates
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet.notificationSheetItems
import com.nhn.android.calendar.feature.mobile.todo.write.ui.component.sheet.repetitionSheetItems
import com.nhn.android.calendar.feature.mobile.todo.write.ui.createNoOpEvents
import com.nhn.android.calendar.feature.mobile.todo.write.ui.model.TodoWriteSubEditType
import com.nhn.android.calendar.legacy.ui.theme.AppThemeColorSupport

/**
 * rememberSaveable keeps the open sub edit across recreation. The effect then runs again with the
 * restored value and reopens that sheet.
 */
@Composable
internal fun TodoWriteScreen(
    keyboardState: Keyboard,
    todoWriteUiStates: TodoWriteUiStates,
    events: TodoWriteEvents = createNoOpEvents(),
    sheetState: TopBarIntegrationBottomSheetState =
        rememberTopBarIntegrationBottomSheetState(TopBarIntegrationBottomSheetValue.Hidden),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    layout: TodoWriteLayout = TodoWriteLayout.Write,
    isLoading: Boolean = false,
    isReadOnly: Boolean = false,
    isSubmitEnabled: Boolean = false,
    onBackClick: () -> Unit = {},
    onTrashClick: () -> Unit = {},
    onSubmitClicked: () -> Unit = {},
    onDateClick: () -> Unit = {},
    onLocationClick: () -> Unit = {},
    onRepetitionClick: () -> Unit = {},
    onSheetDismiss: () -> Unit = {},
) {
    // 보조 편집 타입에 따른 바텀시트 visible 상태
    var subEditTypeState by rememberSaveable { mutableStateOf(TodoWriteSubEditType.None) }

    // 상세정보 - 알림, 반복(반복 없음, 반복 설정) 바텀시트
    val subSheetNotification = rememberCalendarSheetState()

    // 상세정보 - 카테고리 바텀시트
    val subSheetRepetition = rememberCalendarSheetState(false)
    // CompositionLocal values can only be read during composition, so the context is captured here
    // for the theme color lookup inside the effect.
    val context = LocalContext.current

    TodoContent(
        layout,
        sheetState,
        onDateClick,
        onLocationClick,
        todoWriteUiStates,
        isLoading,
        isReadOnly,
        isSubmitEnabled,
        events,
        onTrashClick,
        onSubmitClicked,
        onRepetitionClick,
        onBackClick,
        { subEditTypeState = it },
        onSheetDismiss,
        snackbarHostState,
        keyboardState,
    )

    // Remembered outside the visibility check so the same scroll state is shared with the
    // swipe-down tracker while the sheet is hidden.
    val subNotificationScrollState = rememberScrollState()
    // The sheet is composed only while visible and leaves composition once it is dismissed.
    if (subSheetNotification.isVisible()) {
        CalendarModalBottomSheet(
            type = CalendarModalBottomSheetType.Fixed(492.dp),
            sheetState = subSheetNotification,
            onDismiss = { subEditTypeState = TodoWriteSubEditType.None },
            sheetContent = {
                dragHandle(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 11.dp)
                        .verticalScroll(subNotificationScrollState),
                )
            },
        )
    }

    // The expanded sheet is padded down by the status bar inset plus the top bar so it stops below
    // the top bar. For example, a 72px inset at density 3 gives 24dp, plus Dimens.topBarHeight.
    val statusBarHeightDp = pxToDp(WindowInsets.statusBars.getTop(LocalDensity.current)) + Dimens.topBarHeight
    val subRepetitionScrollState = rememberScrollState()
    if (subSheetRepetition.isVisible()) {
        CalendarModalBottomSheet(
            type = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier
                .padding(
                    top = statusBarHeightDp,
                ),
            sheetState = subSheetRepetition,
            onDismiss = { subEditTypeState = TodoWriteSubEditType.None },
            sheetContent = {
                dragHandle(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp, bottom = 11.dp)
                        .verticalScroll(subRepetitionScrollState),
                )
            },
        )
    }

    LaunchedEffect(subEditTypeState) {
        when (subEditTypeState) {
            TodoWriteSubEditType.None -> {
                subSheetNotification.dismiss()
                subSheetRepetition.dismiss()
            }

            TodoWriteSubEditType.Notification -> {
                subSheetNotification.showItems(
                    notificationSheetItems(
                        AppThemeColorSupport.getThemeColor(
                            context,
                            todoWriteUiStates.todoScreenStateValue.themeColorId,
                        ),
                        todoWriteUiStates.todoScreenStateValue,
                        todoWriteUiStates.notificationScreenStateValue,
                        todoWriteUiStates.repetitionScreenStateValue,
                        { subEditTypeState = TodoWriteSubEditType.None },
                        { type, alarm ->
                            events.onNotificationChange.invoke(type, alarm)
                            // Resetting to None after the change callback makes the effect dismiss
                            // the sheet once the choice is applied.
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                    ),
                )
                // Items are set before show so the sheet opens with the current content instead of
                // the items of the previous sub edit.
                subSheetNotification.show()
            }

            TodoWriteSubEditType.Repetition -> {
                val repetitionBaseStartDate = todoWriteUiStates.todoScreenStateValue.startDate

                // With no start date the Repetition type opens nothing but stays set. Picking
                // Repetition again then leaves the key unchanged and does not rerun the effect
                // until something resets the type to None.
                repetitionBaseStartDate?.also { baseStartDate ->
                    val todoRepeatInfo = todoWriteUiStates.repetitionScreenStateValue.repeatInfo
                    // Repetition shares the fixed-height notification sheet. The expanded sheet is
                    // used only for category colors.
                    subSheetNotification.showItems(
                        repetitionSheetItems(
                            AppThemeColorSupport.getThemeColor(
                                context,
                                todoWriteUiStates.todoScreenStateValue.themeColorId,
                            ),
                            baseStartDate,
                            todoRepeatInfo,
                            { repeatInfo ->
                                events.onRepeatInfoChange.invoke(repeatInfo)
                                subEditTypeState = TodoWriteSubEditType.None
                            },
                            { subEditTypeState = TodoWriteSubEditType.None },
                        ),
                    )
                    subSheetNotification.show()
                }
            }

            TodoWriteSubEditType.CategoryColor -> {
                subSheetRepetition.showItems(
                    categoryColorSheetItems(
                        states = todoWriteUiStates.categoryColorScreenStatesValue,
                        selectedColorId = todoWriteUiStates.todoScreenStateValue.categoryColorId,
                        modifier = Modifier.navigationBarsPadding(),
                        onBackNavigateTo = {
                            onCategoryColorBackClick()
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                        onDoneClick = { colorId ->
                            onCategoryColorSelect()
                            events.onCategoryColorChange.invoke(colorId)
                            subEditTypeState = TodoWriteSubEditType.None
                        },
                    ),
                )
                subSheetRepetition.show()
            }
        }
    }

    // A swipe-down on the notification sheet resets the type to None, keeping the state in step
    // with the closed sheet.
    LaunchedEffectForTrackingSwipeDownSubSheet(
        subNotificationScrollState,
        subSheetNotification,
        { subEditTypeState = TodoWriteSubEditType.None },
    )

    LaunchedEffectForTrackingSwipeDownSubSheet(
        subRepetitionScrollState,
        subSheetRepetition,
        {},
    )
}
