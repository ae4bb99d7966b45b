/*
 * Builds the bottom sheet where the user picks which calendars a widget shows. The sheet has an
 * "all calendars" row at the top, then the user's own calendars, then groups for external
 * calendars, subscribed calendars and other options. Each of the last three groups appears only
 * when its list is non-empty, and each has a divider above it. Every row reports changes through
 * the single onSelectionChange callback as a calendar id plus the requested new state, so the
 * caller holds all selection state and recomposes with a fresh uiState. The section helpers are
 * LazyListScope extensions that append items in call order inside one LazyColumn.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.core.mobile.ui.component.common.modalSheetScaffold
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.SideMenuItemEach
import com.nhn.android.calendar.feature.main.drawer.ui.components.SideMenuSection
import com.nhn.android.calendar.feature.main.drawer.ui.components.calendarGroup

/**
 * The default callback ignores every change, so if the caller omits onSelectionChange, the sheet
 * still renders but no row can toggle. The top bar title comes from the R.string.empty resource.
 */
@Composable
internal fun WidgetCalendarChoiceModalSheetScaffold(
    uiState: WidgetCalendarChoiceUiState,
    modifier: Modifier = Modifier,
    onSelectionChange: (calendarId: Long, isSelected: Boolean) -> Unit = ::noOpSelectionChange,
) {
    modalSheetScaffold(
        modifier = modifier,
        topBar = {
            TopBar(
                topBarType = TopBarType.Basic,
                title = UiText.StringResource(R.string.empty),
            )
        },
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxHeight(),
                contentPadding = PaddingValues(
                    top = 12.dp,
                    bottom = 20.dp,
                ),
            ) {
                // WidgetChoiceOptionItem already negates the current state, so the lambda's
                // argument is the target state and is forwarded unchanged. The icon uses the
                // subtle foreground color while the row is visible and the default stroke color
                // otherwise.
                item {
                    WidgetChoiceOptionItem(
                        text = uiState.allCalendar.calendarName,
                        selected = uiState.allCalendar.isVisible,
                        onSelected = {
                            onSelectionChange(uiState.allCalendar.calendarId, it)
                        },
                        modifier = Modifier.padding(bottom = 12.dp),
                        color = if (uiState.allCalendar.isVisible) {
                            BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
                        } else {
                            BonUiTheme.colorScheme.green.neutral.stroke.default
                        },
                    )
                }

                addDividerSection()

                // Unlike the sections below, the user's own calendars are added without an
                // emptiness check, so their group and its preceding divider are always emitted.
                addCalendarSection(
                    tag = MyCalendarTag,
                    label = R.string.my_calendar,
                    calendarList = uiState.myCalendars,
                    onSelectionChange = onSelectionChange,
                )

                // Each optional section adds its own leading divider, so dividers appear only
                // between sections that are actually shown. For example, with only external
                // calendars present, the order is all row, divider, own calendars, divider,
                // external calendars.
                if (uiState.externalCalendars.isNotEmpty()) {
                    addDividerSection()
                    addCalendarSection(
                        tag = ExternalCalendarTag,
                        label = R.string.google_calendar,
                        calendarList = uiState.externalCalendars,
                        onSelectionChange = onSelectionChange,
                    )
                }

                if (uiState.subscribeCalendars.isNotEmpty()) {
                    addDividerSection()
                    addCalendarSection(
                        tag = SubscribeCalendarTag,
                        label = R.string.subscribe_calendar,
                        calendarList = uiState.subscribeCalendars,
                        onSelectionChange = onSelectionChange,
                    )
                }

                if (uiState.etcOptions.isNotEmpty()) {
                    addDividerSection()
                    widgetEtcOptionGroup(
                        calendarList = uiState.etcOptions,
                        onSelectionChange = onSelectionChange,
                    )
                }
            }
        },
    )
}

/**
 * Both the row click and the checkbox click pass !selected. The callback therefore receives the
 * state the user wants, not the state currently shown.
 */
@Composable
private fun WidgetChoiceOptionItem(
    text: String,
    selected: Boolean,
    onSelected: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    color: Color = BonUiTheme.colorScheme.green.neutral.stroke.default,
) {
    SideMenuItemEach(
        modifier = modifier.padding(horizontal = 10.dp),
        text = text,
        bgColor = Color.Transparent,
        icColor = color,
        isChecked = selected,
        onClick = {
            onSelected(!selected)
        },
        onCheckBoxClick = {
            onSelected(!selected)
        },
    )
}

private fun LazyListScope.addDividerSection() {
    item {
        appDivider(
            thickness = 1.dp,
            color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
        )
    }
}

/**
 * The tag becomes the group id. onCalendarSelected flips the calendar's current visible flag,
 * while onCalendarVisibleChanged forwards the checked value it receives, so both paths reach
 * onSelectionChange as (id, new state). The add action does nothing and the tooltip is off.
 */
private fun LazyListScope.addCalendarSection(
    tag: String,
    @StringRes label: Int,
    calendarList: List<CalendarUiState>,
    onSelectionChange: (Long, Boolean) -> Unit,
) {
    calendarGroup(
        groupId = tag,
        titleResId = label,
        calendarUiStates = calendarList,
        showTooltip = false,
        onAddClick = {},
        onCalendarSelected = { calendarUiState ->
            onSelectionChange(calendarUiState.id, !calendarUiState.visible)
        },
        onCalendarVisibleChanged = { _, calendarUiState, isChecked ->
            onSelectionChange(calendarUiState.id, isChecked)
        },
    )
}

private fun LazyListScope.widgetEtcOptionGroup(
    calendarList: List<WidgetCalendarChoiceModel>,
    onSelectionChange: (Long, Boolean) -> Unit,
) {
    // The header key ends in "_Header" and row keys use "tag:id", so they cannot clash with each
    // other. Calendar ids must still be unique within etcOptions, because a lazy list rejects
    // duplicate keys.
    item(
        key = "${EtcCalendarTag}_Header"
    ) {
        SideMenuSection(
            title = stringResource(id = R.string.others),
            showAddButton = false,
        )
    }
    // Only the last row gets bottom padding. For example, with three options, index 2 equals
    // lastIndex and gets 10.dp, while indices 0 and 1 get 0.dp.
    itemsIndexed(
        items = calendarList,
        key = { _, option -> "$EtcCalendarTag:${option.calendarId}" },
    ) { index, item ->
        WidgetChoiceOptionItem(
            text = item.calendarName,
            selected = item.isVisible,
            onSelected = {
                onSelectionChange(item.calendarId, it)
            },
            modifier = Modifier.padding(bottom = if (index == calendarList.lastIndex) 10.dp else 0.dp),
            color = BonUiTheme.colorScheme.green.neutral.foreground.static.gray.`3`
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun WidgetCalendarChoiceModalSheetScaffoldPreview() {
    CalendarThemeContent {
    }
}

/**
 * Matches the callback's signature so it can be passed by reference as the default value; it
 * ignores both arguments.
 */
private fun noOpSelectionChange(calendarId: Long, isSelected: Boolean) = Unit

/**
 * These tags serve as group ids for calendarGroup, and the etc tag also prefixes that group's item
 * keys.
 */
private const val MyCalendarTag = "WidgetMyCalendar"
private const val ExternalCalendarTag = "WidgetExternalCalendar"
private const val SubscribeCalendarTag = "WidgetSubscribeCalendar"
private const val EtcCalendarTag = "WidgetEtcCalendar"
