/*
 * Renders the album settings bottom sheet. A modal sheet scaffold holds a close-button top bar and
 * a lazy list with, in order, a section title, a select-all row, one checkable row per calendar, a
 * spacer and a device photo link row. Every value shown comes from AlbumSettingUiState, and every
 * tap is forwarded to a caller-supplied callback, so the sheet keeps no state and a change appears
 * only when the caller passes a new uiState. On a calendar row, tapping the row or its checkbox
 * both call onCalendarSelected with that calendar's id. The previews at the end render the sheet
 * with default, long, empty, partly unselected and long-name calendar lists.
 */
package com.nhn.android.calendar.feature.mobile.album.setting.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.common.modalSheetScaffold
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.SideMenuItemEach
import com.nhn.android.calendar.feature.mobile.album.R
import com.nhn.android.calendar.feature.mobile.album.setting.logic.AlbumSettingUiState
import com.nhn.android.calendar.feature.mobile.album.setting.logic.createDummyAlbumCalendars


/**
 * Shared fixed height for the select-all row and every calendar row, so the two kinds of row line
 * up at the same size.
 */
private val itemHeight = 44.dp

/**
 * Bottom Sheet 기반 앨범 설정 바텀시트.
 *
 * @param uiState           현재 화면 상태
 * @param onCalendarSelected 캘린더 체크/체크해제 콜백 (calendarId)
 * @param onSelectAllClick  전체 선택 콜백
 * @param onCloseClick      닫기 버튼 콜백
 * @param onDevicePhotoLinkClick 단말기 사진 연동 행 클릭 콜백
 */
@Composable
fun AlbumSettingSheet(
    uiState: AlbumSettingUiState,
    modifier: Modifier = Modifier,
    onCalendarSelected: (calendarId: Long) -> Unit = {},
    onSelectAllClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onDevicePhotoLinkClick: () -> Unit = {},
) {
    // testTagsAsResourceId is set on the sheet root, so the test tags set here and on descendant
    // rows are exposed as resource ids to UI test tools that read the view hierarchy.
    modalSheetScaffold(
        topBar = { AlbumSettingTopBar(onCloseClick = onCloseClick) },
        modifier = modifier
            .semantics { testTagsAsResourceId = true }
            .testTag("album_setting_sheet"),
    ) {
        // Calendar rows are keyed by identifier, so each identifier must be unique in
        // calendars. Lazy lists reject duplicate keys, and stable keys keep per-row state
        // attached to the right calendar when the list changes.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("album_setting_list"),
            contentPadding = PaddingValues(vertical = 12.dp),
        ) {
            // The section title is the first list item, so it scrolls away with the rows instead
            // of staying pinned under the top bar.
            item {
                SectionTitle()
            }

            // 전체 선택
            item {
                // Checked state is read from isAllCalendarsSelected, and a tap only calls
                // onSelectAllClick. The row does not flip itself, so it stays checked until the
                // caller supplies a uiState where that flag is false.
                SelectAllRow(
                    checked = uiState.isAllCalendarsSelected,
                    onClick = onSelectAllClick,
                )
            }

            // 캘린더 목록
            items(
                items = uiState.calendars,
                key = { calendar -> calendar.id },
            ) { item ->
                SideMenuItemEach(
                    calendarUiState = item,
                    onClick = { onCalendarSelected(item.id) },
                    onCheckBoxClick = { onCalendarSelected(item.id) },
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .testTag("album_setting_calendar"),
                    height = itemHeight,
                )
            }

            // This gap separates the calendar rows from the device photo row. With an empty
            // calendars list it sits directly under the select-all row.
            item {
                Spacer(modifier = Modifier.height(12.dp))
            }

            // 단말기 사진 연동
            item {
                // The linked state comes straight from devicePhotoLinked. Taps are only forwarded,
                // so any permission or linking flow belongs to the caller.
                DevicePhotoLinkRow(
                    isLinked = uiState.devicePhotoLinked,
                    onClick = onDevicePhotoLinkClick,
                    modifier = Modifier
                        .testTag("album_setting_device_photo"),
                )
            }
        }
    }
}

/** 바텀시트 타이틀 **/
@Composable
fun AlbumSettingTopBar(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The title is passed as a string resource wrapped in UiText, while the close icon's content
    // description is resolved here. Screen readers therefore announce the leading close icon, and
    // tapping it calls onCloseClick.
    TopBar(
        topBarType = TopBarType.Basic,
        title = UiText.StringResource(R.string.album_setting_title),
        modifier = modifier,
        leadingIcon = CalendarIcons.topbarCloseIcon,
        leadingContentDescription = stringResource(R.string.accessibility_close),
        onLeadingClick = onCloseClick,
    )
}

/** 캘린더 섹션 제목 **/
@Composable
internal fun SectionTitle(modifier: Modifier = Modifier) {
    // Height is applied before padding, so the 20dp horizontal inset sits inside the fixed 26dp
    // band. The title's left edge is thus inset further than the rows, which use 10dp.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(26.dp)
            .padding(horizontal = 20.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        Text(
            text = stringResource(R.string.calendar_select_layer_title),
            style = BonUiTheme.typoScheme.detailLarge500,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
        )
    }
}

/** 전체 선택 행 **/
@Composable
private fun SelectAllRow(
    checked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A checked row uses foreground subtle 1 and an unchecked row uses stroke default. For
    // example, checked = false gives the stroke default color, which is passed as icColor.
    val nameColor =
        if (checked) BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1` else BonUiTheme.colorScheme.green.neutral.stroke.default

    // Both the row tap and the checkbox tap call the same onClick, so the whole row acts as one
    // toggle target. The transparent background lets the sheet color show through.
    SideMenuItemEach(
        text = stringResource(R.string.all_select),
        bgColor = Color.Transparent,
        icColor = nameColor,
        onClick = { onClick() },
        onCheckBoxClick = { onClick() },
        isChecked = checked,
        modifier = modifier
            .padding(horizontal = 10.dp)
            .testTag("album_setting_select_all"),
        height = itemHeight,
    )
}

// ─────────────────────────────────────────────────────────────────────────────
// Preview
// ─────────────────────────────────────────────────────────────────────────────

@CalendarDefaultPreview
@Composable
private fun AlbumSettingSheetPreview(

) {
    CalendarThemeContent {
        // Renders the default dummy calendar list with the device photo row in its default state.
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(
                calendars = createDummyAlbumCalendars(),
            ),
        )
    }
}

/**
 * Adds 20 extra dummy calendars, giving a list long enough to check scrolling and key handling
 * across many rows.
 */
@CalendarDefaultPreview
@Composable
private fun AlbumSettingSheetManyPreview() {
    CalendarThemeContent {
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(
                calendars = createDummyAlbumCalendars(extraCount = 20),
            ),
        )
    }
}

/**
 * With no calendars, only the title, the select-all row, the spacer and the device photo row are
 * laid out.
 */
@CalendarDefaultPreview
@Composable
private fun AlbumSettingSheetEmptyPreview() {
    CalendarThemeContent {
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(
                calendars = emptyList(),
            ),
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun AlbumSettingSheetUnselectedPreview() {
    CalendarThemeContent {
        // This preview leaves the first calendar unselected to show the unchecked
        // select-all styling.
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(
                calendars = createDummyAlbumCalendars().map { it.copy(visible = it.id != 1L) },
            ),
        )
    }
}

/**
 * Each name is repeated five times, so "Work" becomes "WorkWorkWorkWorkWork". This shows how long
 * names behave inside the fixed 44dp row height.
 */
@CalendarDefaultPreview
@Composable
private fun AlbumSettingSheetLongNamePreview() {
    CalendarThemeContent {
        AlbumSettingSheet(
            uiState = AlbumSettingUiState(
                calendars = createDummyAlbumCalendars().map { it.copy(name = it.name.repeat(5)) },
            ),
        )
    }
}
