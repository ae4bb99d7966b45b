/*
 * Diary management settings screen in two layers: a view-model overload collects the notification
 * time and reads the edit state and edit count, then hands them with bound view-model callbacks to
 * a stateless overload that draws the top bar, alarm switch, optional time picker and guide text.
 * The alarm counts as on exactly when the time is non-null, and the picker appears only then.
 * Switch toggles and header cancel or save clicks send an analytics event before calling their
 * callback. When the edit state reports a save, the screen calls its cancel callback to close
 * itself.
 */
package com.nhn.android.calendar.feature.mobile.diary.calendar.detail.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.optionMultiLines2
import com.nhn.android.calendar.core.mobile.designsystem.component.settingitems.SectionTitle
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBar
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.CalendarDetailTopBarEndIcon
import com.nhn.android.calendar.core.mobile.ui.component.calendar.detail.LayerDivider
import com.nhn.android.calendar.core.mobile.ui.picker.DefaultWheelTimePicker
import com.nhn.android.calendar.core.ui.compose.NdsScreenHandler
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.R
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendarDetailEditState
import com.nhn.android.calendar.feature.mobile.diary.calendar.detail.logic.DiaryCalendareDetailViewModel
import java.time.LocalTime

/**
 * Maps the new switch value to the logged action: true gives ALARM_ON, false gives ALARM_OFF.
 */
private fun alarmAction(checked: Boolean): NdsEvents.Action =
    if (checked) NdsEvents.Action.ALARM_ON else NdsEvents.Action.ALARM_OFF

/**
 * 알람 설정 on/off 스위치 및 설명 텍스트
 */
@Composable
private fun DiaryAlarmSettingSwitch(checked: Boolean = true, onCheckedChange: (Boolean) -> Unit = {}) {
    // The toggle handler passes the new value on first and only then logs it, so the logged action
    // always matches the value just forwarded.
    optionMultiLines2(
        optionTitle = stringResource(R.string.alarm),
        optionSubtext = stringResource(R.string.management_diary_guide_alarm),
        checked = checked,
        onCheckedChange = {
            onCheckedChange(it)
            Nds.sendEvent(
                screen = NdsEvents.Screen.MENU_DIARY_MANAGEMENT,
                category = NdsEvents.Category.MENU,
                action = alarmAction(it),
            )
        },
        trackColor = colorResource(id = R.color.theme_calendar_purple),
    )
}

/**
 * 알람 시간 설정(WheelTimePicker) 영역
 */
@Composable
private fun DiaryAlarmPicker(
    color: Long = 0L,
    time: LocalTime = LocalTime.now(),
    onTimeChange: (LocalTime) -> Unit = {},
) {
    // The value received as color goes to the picker's syncKey; in the view-model path it is the
    // view model's edit count. The default time of LocalTime.now() applies only to callers that
    // omit it, which the main screen never does.
    DefaultWheelTimePicker(
        modifier = Modifier
            .fillMaxWidth()
            .height(180.dp)
            .border(1.dp, CalendarTheme.calendarColors.border, RoundedCornerShape(12.dp)),
        syncKey = color,
        time = time,
        onTimeChanged = onTimeChange,
    )
}

/**
 * 하단 안내 텍스트
 */
@Composable
private fun ManageDiaryGuide() {
    // Uses the same horizontal padding as the alarm section, with item spacing above and the
    // larger section spacing below to end the page.
    Text(
        text = stringResource(R.string.management_diary_guide),
        modifier = Modifier
            .padding(horizontal = CalendarTheme.appDimens.horizontalPadding)
            .padding(top = Dimens.itemSpacing, bottom = Dimens.sectionSpacing),
        style = CalendarTheme.calendarTypography.description.copy(
            color = CalendarTheme.calendarColors.descriptionText,
        ),
    )
}

/**
 * Diary 관리 상세화면 Composable
 *
 * @param model Diary 관련된 초기 정보 값 및 편집 상태 제어
 * @param onBack Diary 상세화면을 종료한다.
 */
@Composable
fun DiaryCalendarDetailScreen(
    model: DiaryCalendareDetailViewModel = hiltViewModel(),
    onBack: () -> Unit = {},
) {
    // A null value means the alarm is off; the lifecycle-aware collection pauses while the screen
    // is below the started state.
    val time by model.diaryNotificationTime.collectAsStateWithLifecycle()
    val state = model.editState
    // The edit count is passed on under the name color and reaches the picker as its syncKey.
    val color = model.editCount
    NdsScreenHandler(screen = NdsEvents.Screen.MENU_DIARY_MANAGEMENT.eventName)

    // Binding the view-model functions as references keeps the stateless overload free of any view
    // model, which is what lets the previews call it with plain values.
    DiaryCalendarDetailScreen(
        time = time,
        state = state,
        color = color,
        onCancel = onBack,
        onSave = model::save,
        onAlarmToggle = model::setNotificationEnabled,
        onTimeChange = model::setNotificationTime,
    )
}

/**
 * Diary 관리 상세화면 메인 UI
 *
 * @param time 알람 시간
 * @param state deatil의 편집 상태 정의
 * @param color 알람 시간 설정 색상
 * @param onCancel '취소' 또는 '뒤로가기' 액션 시 동작 정의
 * @param onSave '저장' 액션 시 동작 정의
 * @param onAlarmToggle 알람 설정 on/off 스위치
 * @param onTimeChange 알람 시간 변경 시 동작 정의
 */
@Composable
fun DiaryCalendarDetailScreen(
    time: LocalTime? = null,
    state: DiaryCalendarDetailEditState = DiaryCalendarDetailEditState.INIT,
    color: Long = 0L,
    onCancel: () -> Unit = {},
    onSave: () -> Unit = {},
    onAlarmToggle: (Boolean) -> Unit = {},
    onTimeChange: (LocalTime) -> Unit = {},
) {
    Scaffold(
        topBar = {
            CalendarDetailTopBar(
                titleResId = R.string.calendar_setting_diary_title,
                endIcon = if (state.saveButtonVisible) {
                    // The save icon is shown only while the edit state allows saving; otherwise
                    // the bar has no end icon and onSaveClick cannot fire.
                    CalendarDetailTopBarEndIcon.Save
                } else {
                    CalendarDetailTopBarEndIcon.None
                },
                modifier = Modifier.statusBarsPadding(),
                onLeadingClick = {
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU_DIARY_MANAGEMENT,
                        category = NdsEvents.Category.HEADER,
                        action = NdsEvents.Action.CANCEL,
                    )
                    onCancel()
                },
                onSaveClick = {
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.MENU_DIARY_MANAGEMENT,
                        category = NdsEvents.Category.HEADER,
                        action = NdsEvents.Action.SAVE,
                    )
                    onSave()
                },
            )
        },
        containerColor = BonUiTheme.colorScheme.green.neutral.background.default,
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
        ) {
            VSpacer(Dimens.sectionSpacing)
            SectionTitle(
                title = stringResource(R.string.setting_alarm),
                modifier = Modifier
                    .padding(horizontal = CalendarTheme.appDimens.horizontalPadding)
                    .fillMaxWidth(),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = CalendarTheme.appDimens.horizontalPadding)
                    .padding(top = Dimens.sectionSpacing),
            ) {
                // The switch's checked value comes only from time, so it changes on screen only
                // after the caller supplies a new time or null in response to onAlarmToggle.
                DiaryAlarmSettingSwitch(checked = time != null, onCheckedChange = onAlarmToggle)
                VSpacer(Dimens.sectionSpacing)
                // The picker and its trailing spacer are emitted only for a non-null time; with
                // null, for example after switching off, the section ends with the switch and one
                // spacer.
                time?.let {
                    DiaryAlarmPicker(color, it, onTimeChange)
                    VSpacer(Dimens.itemSpacing)
                }
            }
            LayerDivider()
            ManageDiaryGuide()
        }
    }

    // Keyed on state, so the effect restarts for each new state value; once one has saved set,
    // onCancel runs and closes the screen through the same path as the cancel button.
    LaunchedEffect(state) {
        if (state.saved) onCancel()
    }
    // System back calls onCancel directly, so unlike the top bar's leading button it sends no
    // CANCEL event.
    BackHandler(onBack = onCancel)
}

/**
 * Diary 관리 화면 프리뷰
 */
@CalendarDefaultPreview
@Composable
private fun DiaryCalendarDetailScreenPreview1() {
    // Preview with the alarm on: the current time makes the switch checked and shows the picker.
    CalendarThemeContent {
        DiaryCalendarDetailScreen(
            time = LocalTime.now(),
            state = DiaryCalendarDetailEditState.INIT,
        )
    }
}

/**
 * 알람 설정 off 시 화면 프리뷰
 */
@CalendarDefaultPreview
@Composable
private fun DiaryCalendarDetailScreenPreview2() {
    // Preview with the alarm off: a null time leaves the switch unchecked and hides the picker.
    CalendarThemeContent {
        DiaryCalendarDetailScreen(
            time = null,
            state = DiaryCalendarDetailEditState.INIT,
        )
    }
}
