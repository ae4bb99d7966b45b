/*
 * Renders the habit management screen, where the user switches a reminder alarm on or off and
 * picks a habit color, all backed by HabitCalendarDetailViewModel. The entry composable reads the
 * current values from the view model and passes them down to a stateless scaffold, binding each
 * callback to a view model method. It then watches the edit state and navigates back once a save
 * or cancel has been recorded. Inside the scaffold, one sheet state is shared by the color row,
 * which presents a color picker into it, and by the modal sheet that shows it. Each user action
 * sends an Nds event before its callback runs.
 */
package com.nhn.android.calendar.feature.mobile.habit.calendar.detail.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.SectionTitle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.colorOfCategory
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.ExpandableModalSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarCategoryColor
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBar
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBarEndIcon
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDivider
import com.nhn.android.calendar.core.mobile.ui.component.category.presentCategoryColorModal
import com.nhn.android.calendar.core.mobile.ui.component.settingitems.OptionMultiLines2
import com.nhn.android.calendar.core.ui.compose.NdsScreenHandler
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.habit.calendar.detail.logic.HabitCalendarDetailViewModel

/**
 * 습관 색상 관리
 */
@Composable
internal fun HabitCalendarDetailScreen(
    model: HabitCalendarDetailViewModel = hiltViewModel(),
    navigateBack: () -> Unit = {},
) {
    // The edit state is read on each composition, and its flags drive both whether the Save icon
    // is shown and when the screen leaves.
    val editState = model.getEditState()
    // The scaffold holds no edit state of its own, so every value it shows comes from these view
    // model reads and every change goes back through the bound methods.
    HabitCalendarDetailScaffold(
        isReminder = model.isReminderNotification(),
        colorId = model.getSelectedValue(),
        visibleSaveButton = editState.isVisibleSaveButton,
        onReminderToggled = model::updateReminderNotification,
        onColorChanged = model::changeSelectedValue,
        onSave = model::save,
        onCancel = model::cancelEdit,
    )

    // The effect is keyed on editState, so it restarts whenever a different state arrives. The
    // screen closes only after the view model reports isSaved or isCanceled, not directly when the
    // button is clicked.
    LaunchedEffect(editState) {
        if (editState.isSaved || editState.isCanceled) {
            navigateBack()
        }
    }

    // Reports that the habit management screen is being viewed, using the same screen name that
    // the click events below use.
    NdsScreenHandler(screen = NdsEvents.Screen.MENU_HABIT_MANAGEMENT.eventName)
}

/**
 * 습관 색상 관리 scaffold
 * @param isReminder 리마인더 여부
 * @param colorId 습관 색상 id
 * @param visibleSaveButton 저장 버튼 노출 여부
 * @param onReminderToggled 리마인더 토글 시
 * @param onColorChanged 습관 색상 변경 시
 * @param onSave 저장 버튼 클릭 시
 * @param onCancel 취소 버튼 클릭 시
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HabitCalendarDetailScaffold(
    isReminder: Boolean,
    colorId: Int,
    visibleSaveButton: Boolean = false,
    onReminderToggled: (isReminder: Boolean) -> Unit = {},
    onColorChanged: (Int) -> Unit = {},
    onSave: () -> Unit = {},
    onCancel: () -> Unit = {},
) {
    // The same color is used for the Scaffold container and for the color picker modal's
    // background, so the two look alike.
    val backgroundColor = BonUiTheme.colorScheme.green.neutral.background.default
    // The sheet state starts hidden (false) and is remembered across recompositions. Both
    // presentCategoryColorModal and ExpandableModalSheet use it.
    val categoryColorState = rememberCalendarSheetState(false)

    // Declared as a local function so it can be passed by reference. It forwards the chosen id and
    // then hides the sheet, so picking a color also closes the picker.
    fun onCalendarCategoryColorIdChanged(newCalendarCategoryColorId: Int) {
        onColorChanged(newCalendarCategoryColorId)
        categoryColorState.hide()
    }

    Scaffold(
        topBar = {
            CalendarDetailTopBar(
                titleResId = R.string.calendar_setting_habit_title,
                endIcon = when {
                    // The Save icon appears only while visibleSaveButton is true; otherwise no end
                    // icon is shown and the save path cannot be reached from the top bar.
                    visibleSaveButton -> CalendarDetailTopBarEndIcon.Save
                    else -> CalendarDetailTopBarEndIcon.None
                },
                modifier = Modifier.statusBarsPadding(),
                onLeadingClick = {
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU_HABIT_MANAGEMENT,
                        category = NdsEvents.Category.HEADER,
                        action = NdsEvents.Action.CANCEL
                    )
                    onCancel()
                },
                onSaveClick = {
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU_HABIT_MANAGEMENT,
                        category = NdsEvents.Category.HEADER,
                        action = NdsEvents.Action.SAVE
                    )
                    onSave()
                },
            )
        },
        containerColor = backgroundColor,
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Adds the default spacing between the top bar area and the alarm section title.
            VSpacer(Dimens.defaultSpacing)
            SectionTitle(
                title = stringResource(id = R.string.setting_alarm),
                modifier = Modifier
                    .padding(
                        start = CalendarTheme.appDimens.horizontalPadding,
                        end = CalendarTheme.appDimens.horizontalPadding,
                    )
                    .fillMaxWidth()
            )
            // This inner column adds its own horizontal padding and top spacing around the alarm
            // switch, and trailing spacing sits before the divider.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CalendarTheme.appDimens.horizontalPadding)
                    .padding(top = Dimens.defaultSpacing),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 알림 설정
                HabitNotificationSettingSwitch(
                    colorId = colorId,
                    checked = isReminder,
                    onCheckedChange = onReminderToggled,
                )
                VSpacer(Dimens.defaultSpacing)
            }
            // Separates the alarm section from the color section.
            LayerDivider()

            // 습관 색상 관리
            CalendarCategoryColor(
                modifier = Modifier
                    .padding(
                        horizontal = CalendarTheme.appDimens.horizontalPadding,
                        vertical = Dimens.defaultSpacing,
                    )
                    .fillMaxWidth()
                    .clickableWithOutIndication {
                        // The COLOR menu event is logged before the picker opens, on every tap of
                        // the row.
                        Nds.sendEvent(
                            screen = NdsEvents.Screen.MENU_HABIT_MANAGEMENT,
                            category = NdsEvents.Category.MENU,
                            action = NdsEvents.Action.COLOR
                        )
                        // Places the picker's content into categoryColorState and passes the
                        // current colorId as the selected index. A selection flows through
                        // onCalendarCategoryColorIdChanged, which updates the view model and hides
                        // the sheet.
                        presentCategoryColorModal(
                            title = UiText.StringResource(R.string.management_habit_color),
                            state = categoryColorState,
                            index = colorId,
                            onCategoryColorSelected = ::onCalendarCategoryColorIdChanged,
                            modifier = Modifier.background(backgroundColor)
                        )
                    },
                color = colorOfCategory(colorId),
                titleRes = R.string.management_habit_color,
            )
        }
    }

    // The sheet is declared outside the Scaffold and bound to the same state, so it displays
    // whatever the color row presented into it.
    ExpandableModalSheet(
        state = categoryColorState
    )

    // The system back action calls onCancel, just like the top bar's leading button. Back
    // therefore goes through the view model's cancel path, and navigation happens only through the
    // LaunchedEffect above.
    BackHandler(onBack = onCancel)
}

/**
 * Wraps OptionMultiLines2 as the reminder switch. The checked track color follows
 * colorOfCategory(colorId), so picking a new color also recolors the switch.
 */
@Composable
private fun HabitNotificationSettingSwitch(
    colorId: Int,
    checked: Boolean = true,
    onCheckedChange: (Boolean) -> Unit = {},
) {
    OptionMultiLines2(
        optionTitle = stringResource(R.string.encouragement_alarm),
        optionSubtext = stringResource(R.string.management_habit_guide),
        checked = checked,
        onCheckedChange = { isEnabled ->
            Nds.sendEvent(
                screen = NdsEvents.Screen.MENU_HABIT_MANAGEMENT,
                category = NdsEvents.Category.MENU,
                action = when {
                    // A switch to true logs ALARM_ON and a switch to false logs ALARM_OFF; after
                    // the event is sent, the new value is passed on to onCheckedChange.
                    isEnabled -> NdsEvents.Action.ALARM_ON
                    else -> NdsEvents.Action.ALARM_OFF
                }
            )
            onCheckedChange(isEnabled)
        },
        checkedTrackColor = colorOfCategory(colorId),
        contentDescription = stringResource(R.string.alarm),
    )
}

/**
 * Shows the scaffold with the reminder on and color id 0. The callbacks stay as default no-ops,
 * and visibleSaveButton defaults to false, so no Save icon appears.
 */
@CalendarDefaultPreview
@Composable
private fun HabitCalendarScreenPreview() {
    CalendarThemeContent {
        HabitCalendarDetailScaffold(
            isReminder = true,
            colorId = 0,
        )
    }
}
