/*
 * Builds the calendar detail settings screen as one scrolling column: a name field, a colour row,
 * then the reminder, share-description, share and open-settings layers, with two bottom sheets
 * composed after the column. Screen flags come from CalendarDetailState and values from the two
 * CalendarUiModel arguments, and the handlers here report changes upward as CalendarDetailEvent
 * values through processCalendarDetailEvent; only the name field's TextFieldValue is held locally.
 * Two sheet states are shared: openSheetState by ShareLayer, OpenLayer and the fixed sheet, and
 * colorSheetState by the colour row, ReminderLayer, ShareLayer and the expandable sheet. The
 * layers also get a callback that hides the keyboard and clears focus, and Nds analytics events
 * are sent for name-field presses and colour actions.
 */
@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class, androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.nhn.android.calendar.feature.mobile.calendar.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.support.extension.replaceLineBreaks
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.inputfield.InputField
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.OptionLineColor
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.ExpandableModalSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.category.presentCategoryColorModal
import com.nhn.android.calendar.core.model.acl.ACLRole
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarDetailEvent
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.CalendarUiModel
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.model.NaverFriendsInfo
import com.nhn.android.calendar.feature.mobile.calendar.detail.logic.state.CalendarDetailState

@Composable
internal fun CalendarDetailContent(
    calendarDetailState: CalendarDetailState,
    oldUiModel: CalendarUiModel,
    newUiModel: CalendarUiModel,
    navigateToNaverFriends: (NaverFriendsInfo) -> Unit,
    processCalendarDetailEvent: (CalendarDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shared by ShareLayer and OpenLayer; the fixed-height sheet below is composed only while this
    // state reports visible.
    val openSheetState = rememberCalendarSheetState()
    // Shared by the colour row, ReminderLayer and ShareLayer, and rendered by ExpandableModalSheet
    // at the end of this function.
    val colorSheetState = rememberCalendarSheetState(false)
    // Recomputed on every composition from newUiModel.categoryColorId, so the colour row and the
    // reminder tint change only after the model carries a new id.
    val selectedColor = colorOfCategory(newUiModel.categoryColorId)
    val scrimColor = BonUiTheme.colorScheme.green.neutral.background.default
    // 캘린더 이름 컴포넌트
    val textFieldValue = remember { mutableStateOf(TextFieldValue(newUiModel.title.replaceLineBreaks())) }
    // May be null; hideKeyboardAndClearFocus is declared on the nullable type, so the lambdas
    // below can call it without a check.
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // The caller's modifier is applied here, and the whole column scrolls as one unit.
    Box(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = Dimens.contentBottomPadding),
        ) {
            // 캘린더 이름 컴포넌트
            Box(
                modifier = Modifier
                    .padding(horizontal = CalendarTheme.appDimens.horizontalPadding)
                    .padding(
                        top = Dimens.paddingTop,
                    )
                    .pointerInput(Unit) {
                        // Keyed on Unit, so this coroutine survives recompositions; the loop
                        // re-enters awaitPointerEventScope for each event, and reading on the
                        // Initial pass without consuming lets the InputField still receive the
                        // touch.
                        while (true) {
                            awaitPointerEventScope {
                                val firstEvent = awaitPointerEvent(PointerEventPass.Initial)
                                // Only touch-down counts, so one press sends one analytics event,
                                // and this happens even when the field is disabled.
                                if (firstEvent.type == PointerEventType.Press) {
                                    Nds.sendEvent(
                                        NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
                                        NdsEvents.Category.MENU,
                                        NdsEvents.Action.TITLE,
                                    )
                                }
                            }
                        }
                    },
            ) {
                // The field reads the locally remembered value, which was seeded once from
                // newUiModel.title with line breaks replaced and has no remember key, so later
                // title changes in the model do not overwrite it. Editing is allowed only on the
                // internal calendar screen for MASTER or MANAGER roles.
                InputField(
                    value = textFieldValue.getTextFieldValue(),
                    onValueChange = {
                        textFieldValue.onCalendarNameChanged(processCalendarDetailEvent, it)
                    },
                    enabled = calendarDetailState.isInternalCalendarScreen &&
                        (newUiModel.aclRole == ACLRole.MASTER || newUiModel.aclRole == ACLRole.MANAGER),
                    singleLine = true,
                    maxLines = 1,
                )
            }

            // 캘린더 색상 컴포넌트
            val colorTitle = stringResource(id = R.string.calendar_color_title)

            // Clicking hides the keyboard, opens the colour sheet and logs the click, in that
            // order.
            OptionLineColor(
                modifier = Modifier
                    .padding(vertical = Dimens.paddingTop)
                    .padding(horizontal = CalendarTheme.appDimens.horizontalPadding)
                    .fillMaxWidth(),
                color = selectedColor,
                onClick = {
                    showCategoryColorModal(
                        sheetState = colorSheetState,
                        newUiModel,
                        scrimColor,
                        keyboard,
                        focusManager,
                        processCalendarDetailEvent,
                    )
                },
                title = colorTitle,
            )

            // 리마인더 컴포넌트
            ReminderLayer(
                alarmEnabled = calendarDetailState.isNotSubscribeScreen,
                newUiModel = newUiModel,
                baseColor = selectedColor,
                expandedModalSheetState = colorSheetState,
                hideKeyboardAndClearFocus = { keyboard.hideKeyboardAndClearFocus(focusManager) },
                processCalendarDetailEvent = processCalendarDetailEvent,
            )

            // 캘린더 공유 타이틀
            ShareCalendarCreationDescription(
                visible = calendarDetailState.isShareCalendarCreationScreen,
            )

            // 캘린더 공유 컴포넌트
            ShareLayer(
                isPublicCalendar = calendarDetailState.isShareCalendarScreen,
                isOwner = calendarDetailState.isOwnerScreen,
                needsToShowPublicCalendarMessage = calendarDetailState.isShareCalendarDetailScreen,
                oldUiModel = oldUiModel,
                newUiModel = newUiModel,
                fixedModalSheetState = openSheetState,
                expandedModalSheetState = colorSheetState,
                processCalendarDetailEvent = processCalendarDetailEvent,
                hideKeyboardAndClearFocus = {
                    keyboard.hideKeyboardAndClearFocus(focusManager)
                },
                navigateToNaverFriends = navigateToNaverFriends,
            )

            // 캘린더 오픈 설정 컴포넌트
            OpenLayer(
                supportedEmbeddedSns = calendarDetailState.isPrivateOrMasterScreen,
                newUiModel = newUiModel,
                fixedModalSheetState = openSheetState,
                processCalendarDetailEvent = processCalendarDetailEvent,
                hideKeyboardAndClearFocus = { keyboard.hideKeyboardAndClearFocus(focusManager) },
                navigateToNaverFriends = navigateToNaverFriends,
            )
        }
    }

    // The sheet is removed from composition while hidden; when shown it has a fixed 312 dp height
    // and dismisses itself on an outside tap or back request.
    if (openSheetState.isVisible) {
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(
                height = 312.dp,
            ),
            state = openSheetState,
            onDismissRequest = openSheetState::dismiss,
        )
    }

    // Composed unconditionally, unlike the fixed sheet; its content and visibility come from
    // colorSheetState as set by presentCategoryColorModal.
    ExpandableModalSheet(state = colorSheetState)
}

/**
 * The two checks are separate on purpose: the text comparison sends UpdateCalendarName only when
 * characters change, while the full comparison also stores cursor and selection moves. Typing "a"
 * into "Wor" gives "Wora", which sends the event and stores the value; moving the cursor from 3 to
 * 1 sends nothing but is still stored, so the caret moves.
 */
private fun MutableState<TextFieldValue>.onCalendarNameChanged(
    sendEvent: (CalendarDetailEvent) -> Unit,
    value: TextFieldValue,
) {
    if (this.getTextFieldValue().text != value.text) {
        sendEvent(CalendarDetailEvent.UpdateCalendarName(value.text))
    }
    if (this.getTextFieldValue() != value) {
        this.setTextFieldValue(value)
    }
}

/**
 * Plain read of the state's value; reading it inside composition subscribes the InputField to
 * changes.
 */
private fun MutableState<TextFieldValue>.getTextFieldValue(): TextFieldValue {
    return this.value
}

/**
 * Writing the state triggers recomposition of the field with the new text and selection.
 */
private fun MutableState<TextFieldValue>.setTextFieldValue(
    value: TextFieldValue,
) {
    this.value = value
}

/**
 * The keyboard is hidden first so it does not cover the sheet, then the sheet is filled and shown
 * with the current categoryColorId as its selected index, and the click is logged last.
 */
private fun showCategoryColorModal(
    sheetState: CalendarSheetState,
    newUiModel: CalendarUiModel,
    scrimColor: Color,
    keyboard: SoftwareKeyboardController?,
    focusManager: FocusManager,
    sendEvent: (CalendarDetailEvent) -> Unit,
) {
    keyboard.hideKeyboardAndClearFocus(focusManager)

    // Sets the sheet's colour items, then shows the sheet.
    presentCategoryColorModal(
        title = UiText.StringResource(R.string.calendar_color_title),
        state = sheetState,
        index = newUiModel.categoryColorId,
        onCategoryColorSelected = { onCategoryColorSelected(sheetState, it, sendEvent) },
        modifier = Modifier.background(scrimColor),
    )

    Nds.sendEvent(
        NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT,
        NdsEvents.Category.MENU,
        NdsEvents.Action.COLOR,
    )
}

/**
 * Called with the picked colour index: the index is sent upward, the sheet closes, and the palette
 * selection is logged. The colour row itself updates only when the new id comes back through
 * newUiModel.
 */
private fun onCategoryColorSelected(
    sheetState: CalendarSheetState,
    colorType: Int,
    sendEvent: (CalendarDetailEvent) -> Unit,
) {
    sendEvent(CalendarDetailEvent.UpdateCategoryColor(colorType))

    sheetState.dismiss()

    Nds.sendEvent(
        NdsEvents.Screen.MENU_CALENDAR_MANAGEMENT_COLOR,
        NdsEvents.Category.LIST,
        NdsEvents.Action.PALETTEVIEW_SELECT,
    )
}

/**
 * A null controller skips hiding the keyboard, but focus is cleared in every case, so a focused
 * name field loses focus even with no keyboard controller.
 */
private fun SoftwareKeyboardController?.hideKeyboardAndClearFocus(
    focusManager: FocusManager,
) {
    this?.hide()
    focusManager.clearFocus()
}

/**
 * Closes the sheet through the same dismiss call that onCategoryColorSelected uses.
 */
private fun CalendarSheetState.hideColorSheet() {
    dismiss()
}

@CalendarDefaultPreview
@Composable
private fun CalendarDetailContentPreview() {
    CalendarThemeContent {
        Surface {
        }
    }
}
