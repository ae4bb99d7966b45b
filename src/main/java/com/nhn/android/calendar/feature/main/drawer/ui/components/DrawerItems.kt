/*
 * Builds the side drawer's scrolling list inside one LazyColumn, in a fixed order: profile header,
 * a view-all entry, my calendars, external calendars, banners, subscribed calendars and a footer.
 * DrawerItems lays out that order, and calendarGroup emits one header row plus one row per
 * calendar for each group. Every row gets a key from DrawerItemContentType, so keys stay apart
 * across groups, and a content type, so rows of the same kind can be reused. No state changes
 * here: the private helpers turn clicks into DrawerViewModelEvent or DrawerEvent values, and the
 * selection helpers send an Nds event first.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendar
import com.nhn.android.calendar.core.mobile.appstate.SelectedCalendarType
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.CalendarUiState
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.SideMenuItemAll
import com.nhn.android.calendar.core.mobile.ui.component.sidemenu.SideMenuItemEach
import com.nhn.android.calendar.core.model.calendar.CalendarType
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerEvent
import com.nhn.android.calendar.feature.main.drawer.ui.DrawerViewModelEvent
import com.nhn.android.calendar.feature.main.drawer.ui.model.BannerUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.DrawerItemsUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.FooterUiState
import com.nhn.android.calendar.feature.main.drawer.ui.model.HeaderUiState

/**
 * Stateless list of drawer rows: every piece of data comes in through the three ui states and the
 * flags, and every user action leaves through the callbacks. The callbacks default to no-ops, so a
 * caller that passes none gets a list that shows data but reacts to nothing, as the preview below
 * does.
 */
@Composable
internal fun DrawerItems(
    headerUiState: HeaderUiState,
    drawerItemsUiState: DrawerItemsUiState,
    footerUiState: FooterUiState,
    modifier: Modifier = Modifier,
    timetableEventCount: Long = -1L,
    showCalendarCoachMark: Boolean = false,
    showCalendarManageCoachMark: Boolean = false,
    showSideMenuCoachMark: Boolean = false,
    onDrawerEvent: (DrawerEvent) -> Unit = {},
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit = {},
    onFooterClick: () -> Unit = {},
) {
    LazyColumn(
        modifier = modifier,
    ) {
        // Header, view-all button and footer each pass null to getItemKeyForThisType, so each type
        // yields one fixed key and there is one such row per list.
        item(
            key = DrawerItemContentType.DrawerHeader.INSTANCE.getItemKeyForThisType(null),
            contentType = DrawerItemContentType.DrawerHeader.INSTANCE,
        ) {
            // Tapping the profile clears the calendar-manage coach mark through the view model;
            // other header actions go straight out through onEvent as DrawerEvent values.
            SideMenuProfile(
                headerUiState = headerUiState,
                showCalendarSettingCoachMark = showCalendarManageCoachMark,
                onProfileClick = {
                    onDrawerViewModelEvent(
                        DrawerViewModelEvent.RemoveCalendarManageCoachMark,
                    )
                },
                onEvent = onDrawerEvent,
            )
            appDivider(
                thickness = 1.dp,
                color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
            )
        }
        item(
            key = DrawerItemContentType.ViewAllCalendarButton.INSTANCE.getItemKeyForThisType(null),
            contentType = DrawerItemContentType.ViewAllCalendarButton.INSTANCE,
        ) {
            // Shown as selected only when no calendar is selected, so a null selectedCalendar
            // means "all events" and any single selection unselects this row.
            SideMenuItemAll(
                text = stringResource(R.string.view_all_events),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 10.dp),
                selected = drawerItemsUiState.selectedCalendar == null,
                onClick = {
                    onDrawerViewModelEvent(DrawerViewModelEvent.SelectAllCalendars)
                    Nds.sendEvent(
                        Screen.MENU,
                        Category.LIST,
                        Action.ALL,
                    )
                },
            )
        }
        // Always emitted, even with no calendars, so the "my calendar" header stays visible. This
        // is the only group that gets the timetable count and the coach mark flags; its add click
        // goes to onFooterClick.
        calendarGroup(
            groupId = myCalendarGroupId,
            titleResId = R.string.my_calendar,
            calendarUiStates = drawerItemsUiState.myCalendars,
            selectedCalendar = drawerItemsUiState.selectedCalendar,
            timetableEventCount = timetableEventCount,
            showAddButton = showCalendarCoachMark,
            showFirstItemCoachMark = showSideMenuCoachMark,
            showTooltip = true,
            customJson = "캘린더 만들기",
            onCalendarSelected = { selectedCalendarUiState -> onMyCalendarSelected(onDrawerViewModelEvent, selectedCalendarUiState) },
            onRemoveCalendarAddCoachMark = { onRemoveCalendarAddCoachMark(onDrawerViewModelEvent) },
            onRemoveSideMenuCoachMark = { onRemoveSideMenuCoachMark(onDrawerViewModelEvent) },
            onCalendarVisibleChanged = { index, calendarUiState, isVisible ->
                onMyCalendarVisibilityChanged(
                    onDrawerViewModelEvent,
                    index,
                    calendarUiState,
                    isVisible,
                )
            },
            onAddClick = onFooterClick,
        )
        // Unlike the other two groups, this one is left out entirely, header included, when there
        // are no external calendars. Its add click does nothing.
        if (drawerItemsUiState.externalCalendars.isNotEmpty()) {
            calendarGroup(
                groupId = externalCalendarGroupId,
                titleResId = R.string.google_calendar,
                calendarUiStates = drawerItemsUiState.externalCalendars,
                selectedCalendar = drawerItemsUiState.selectedCalendar,
                showTooltip = false,
                onCalendarSelected = { selectedCalendarUiState -> onGoogleCalendarSelected(onDrawerViewModelEvent, selectedCalendarUiState) },
                onCalendarVisibleChanged = { index, calendarUiState, isVisible ->
                    onExternalCalendarVisibilityChanged(
                        onDrawerViewModelEvent,
                        index,
                        calendarUiState,
                        isVisible,
                    )
                },
                onAddClick = { },
            )
        }
        // Banners sit between the external and subscribed groups. Each banner key comes from its
        // own BannerUiState.key, so two banners with the same key would collide in the LazyColumn.
        if (drawerItemsUiState.banners.isNotEmpty()) {
            items(
                items = drawerItemsUiState.banners,
                key = { item -> bannerKey(item) },
                contentType = { bannerContentType(it) },
            ) { banner ->
                SideMenuBanner(
                    bannerUiState = banner,
                    onClickBanner = { onDrawerEvent(DrawerEvent.ShowBanner(it)) },
                    onCancelBanner = { onDrawerViewModelEvent(DrawerViewModelEvent.CancelBanner(it)) },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.bannerHorizontalPadding),
                )
            }
        }
        // Always emitted, like the "my calendar" group; its add click opens the subscribe screen
        // through a DrawerEvent instead of a view model event.
        calendarGroup(
            groupId = subscribeCalendarGroupId,
            titleResId = R.string.subscribe_calendar,
            calendarUiStates = drawerItemsUiState.subscribeCalendars,
            selectedCalendar = drawerItemsUiState.selectedCalendar,
            showTooltip = true,
            customJson = "캘린더 구독",
            onCalendarSelected = { selectedCalendarUiState -> onPublicCalendarSelected(onDrawerViewModelEvent, selectedCalendarUiState) },
            onCalendarVisibleChanged = { index, calendarUiState, isVisible ->
                onSubscribeCalendarVisibilityChanged(
                    onDrawerViewModelEvent,
                    index,
                    calendarUiState,
                    isVisible,
                )
            },
            onAddClick = { onSubscribeCalendarsClick(onDrawerEvent) },
        )
        item(
            key = DrawerItemContentType.DrawerFooter.INSTANCE.getItemKeyForThisType(null),
            contentType = DrawerItemContentType.DrawerFooter.INSTANCE,
        ) {
            DrawerFooter(
                footerUiState = footerUiState,
                onDrawerViewModelEvent = onDrawerViewModelEvent,
                modifier = Modifier.padding(bottom = 10.dp),
            )
        }
    }
}

/**
 * Group ids feed both the header key and every item key of a group, so they must differ from each
 * other for keys to stay unique across groups.
 */
private const val myCalendarGroupId = "MyCalendar"

private const val externalCalendarGroupId = "ExternalCalendar"

private const val subscribeCalendarGroupId = "SubscribeCalendar"

/**
 * Adds one calendar group to a LazyListScope: a section header, then one row per entry in
 * calendarUiStates, in list order. The index handed to onCalendarVisibleChanged is the row's
 * position within this group, not within the whole list. A checkbox click passes the negation of
 * the item's current visible flag, so the new value is computed here from the state as drawn.
 */
fun LazyListScope.calendarGroup(
    groupId: Any,
    @StringRes titleResId: Int,
    calendarUiStates: List<CalendarUiState>,
    selectedCalendar: SelectedCalendar? = null,
    timetableEventCount: Long = -1L,
    showAddButton: Boolean = false,
    showFirstItemCoachMark: Boolean = false,
    showTooltip: Boolean,
    isEditable: Boolean = true,
    customJson: String? = null,
    onRemoveCalendarAddCoachMark: () -> Unit = {},
    onRemoveSideMenuCoachMark: () -> Unit = {},
    onAddClick: () -> Unit,
    onCalendarSelected: (CalendarUiState) -> Unit = {},
    onCalendarVisibleChanged: (Int, CalendarUiState, Boolean) -> Unit,
) {
    // The header key includes groupId, so three groups with the same CalendarGroupHeader type
    // still get three different keys.
    item(
        key = DrawerItemContentType.CalendarGroupHeader.INSTANCE.getItemKeyForThisType(groupId),
        contentType = DrawerItemContentType.CalendarGroupHeader.INSTANCE,
    ) {
        SideMenuSection(
            title = stringResource(titleResId),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 10.dp),
            showAddButton = showTooltip,
            showCoachMark = showAddButton,
            onAddClick = onAddClick,
            onCoachMarkDismiss = onRemoveCalendarAddCoachMark,
            addButtonDescription = customJson,
        )
    }
    // Item keys do not use the index, so a row keeps its key when calendars are reordered. Compose
    // rejects duplicate keys in one list, so two entries in one group with the same calendar type
    // and id are not allowed.
    itemsIndexed(
        items = calendarUiStates,
        key = { index, item -> calendarItemKey(groupId, index, item) },
        contentType = { _, _ -> DrawerItemContentType.CalendarGroupItem.INSTANCE },
    ) { index, item ->
        val isCalendarItemSelected = isCalendarSelected(item, selectedCalendar)
        // Only the first row of a group can show the coach mark, and only when the caller asked
        // for it; an empty group shows none.
        val isFirstCalendarItem = showFirstItemCoachMark && index == 0
        // Only the last row gets 10dp of bottom padding, which spaces the group from whatever
        // follows; an empty group has no rows and so no such gap.
        val isLastCalendarItem = index == calendarUiStates.lastIndex
        SideMenuItemEach(
            calendarUiState = item,
            modifier = Modifier
                .padding(horizontal = 10.dp)
                .padding(
                    bottom = if (isLastCalendarItem) {
                        10.dp
                    } else {
                        0.dp
                    },
                ),
            newCalendarIdentifier = timetableEventCount,
            isEventPage = isEditable,
            selected = isCalendarItemSelected,
            showCoachMark = isFirstCalendarItem,
            onClick = { onCalendarSelected(item) },
            onCheckBoxClick = { onCalendarVisibleChanged(index, item, !item.visible) },
            onCoachMarkDismiss = onRemoveSideMenuCoachMark,
        )
    }
}

private fun isCalendarSelected(
    item: CalendarUiState,
    selectedCalendar: SelectedCalendar?,
) = selectedCalendar?.let { selected ->
    selected.calendarId == item.id && selected.type == item.toSelectedCalendarType()
} ?: false

private fun bannerKey(item: BannerUiState): Any = DrawerItemContentType.Banner.INSTANCE.getItemKeyForThisType(item.key)

/**
 * Builds a text key such as "groupId: MyCalendar, calendarType: <type>, itemId: 42" and wraps it
 * by type, so the same calendar id can appear in two groups without a clash.
 */
private fun calendarItemKey(groupId: Any, index: Int, item: CalendarUiState): Any {
    val calendarType = item.calendarType
    val itemId = item.id
    return DrawerItemContentType.CalendarGroupItem.INSTANCE.getItemKeyForThisType(
        "groupId: $groupId, calendarType: $calendarType, itemId: $itemId",
    )
}

private fun CalendarUiState.toSelectedCalendarType(): SelectedCalendarType {
    return if (isNewTodoType()) SelectedCalendarType.TODO else SelectedCalendarType.SCHEDULE
}

/**
 * All banners share one content type, so their rows can be reused for each other whatever their
 * key.
 */
private fun bannerContentType(it: BannerUiState): Any = DrawerItemContentType.Banner.INSTANCE

private fun onRemoveSideMenuCoachMark(onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit) {
    onDrawerViewModelEvent(DrawerViewModelEvent.RemoveSideMenuCoachMark)
}

private fun onSubscribeCalendarsClick(onDrawerEvent: (DrawerEvent) -> Unit) {
    onDrawerEvent(DrawerEvent.ShowSubscribeCalendars)
}

private fun onSubscribeCalendarVisibilityChanged(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    index: Int,
    calendarUiState: CalendarUiState,
    isVisible: Boolean,
) {
    onDrawerViewModelEvent(
        DrawerViewModelEvent.UpdateSubscribeCalendarVisible(
            index,
            calendarUiState,
            isVisible,
        ),
    )
}

private fun onRemoveCalendarAddCoachMark(onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit) {
    onDrawerViewModelEvent(DrawerViewModelEvent.RemoveCalendarAddCoachMark)
}

/**
 * Subscribed and external selections log a fixed CALENDAR action under their own category. All
 * three select helpers then send the same SelectCalendar event built from the calendar's selected
 * type, calendar type, id and name.
 */
private fun onPublicCalendarSelected(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    calendarUiState: CalendarUiState,
) {
    Nds.sendEvent(
        Screen.MENU,
        Category.LIST_PUBLIC,
        Action.CALENDAR,
    )
    onDrawerViewModelEvent(
        DrawerViewModelEvent.SelectCalendar(
            calendarUiState.toSelectedCalendarType(),
            calendarUiState.calendarType,
            calendarUiState.id,
            calendarUiState.name,
        ),
    )
}

/**
 * Logs before selecting, with an action picked by toNdsAction, so "my calendar" is the only group
 * whose log tells calendar kinds apart.
 */
private fun onMyCalendarSelected(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    calendarUiState: CalendarUiState,
) {
    Nds.sendEvent(
        Screen.MENU,
        Category.LIST_MY,
        calendarUiState.toNdsAction(),
    )
    onDrawerViewModelEvent(
        DrawerViewModelEvent.SelectCalendar(
            calendarUiState.toSelectedCalendarType(),
            calendarUiState.calendarType,
            calendarUiState.id,
            calendarUiState.name,
        ),
    )
}

private fun CalendarUiState.toNdsAction(): Action {
    // The first check that matches wins, so a calendar for which more than one check held would
    // log the earliest one; anything that matches none logs CALENDAR.
    return when {
        isNewTodoType() -> Action.TASK
        isTimetableType() -> Action.TIMETABLE
        isDiaryType() -> Action.DIARY
        isHabitType() -> Action.HABIT
        else -> Action.CALENDAR
    }
}

/**
 * The three visibility helpers differ only in which update event they send, which tells the view
 * model which of its lists the index refers to.
 */
private fun onMyCalendarVisibilityChanged(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    index: Int,
    calendarUiState: CalendarUiState,
    isVisible: Boolean,
) {
    onDrawerViewModelEvent(
        DrawerViewModelEvent.UpdateMyCalendarVisible(
            index,
            calendarUiState,
            isVisible,
        ),
    )
}

private fun onGoogleCalendarSelected(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    calendarUiState: CalendarUiState,
) {
    Nds.sendEvent(
        Screen.MENU,
        Category.LIST_GOOGLE,
        Action.CALENDAR,
    )
    onDrawerViewModelEvent(
        DrawerViewModelEvent.SelectCalendar(
            calendarUiState.toSelectedCalendarType(),
            calendarUiState.calendarType,
            calendarUiState.id,
            calendarUiState.name,
        ),
    )
}

private fun onExternalCalendarVisibilityChanged(
    onDrawerViewModelEvent: (DrawerViewModelEvent) -> Unit,
    index: Int,
    calendarUiState: CalendarUiState,
    isVisible: Boolean,
) {
    onDrawerViewModelEvent(
        DrawerViewModelEvent.UpdateExternalCalendarVisible(
            index,
            calendarUiState,
            isVisible,
        ),
    )
}

/**
 * Preview of the full list from dummy header, items and footer data; all callbacks are no-ops, so
 * taps do nothing.
 */
@CalendarDefaultPreview
@Composable
fun DrawerItemsPreview() {
    CalendarThemeContent {
        DrawerItems(
            onDrawerEvent = { },
            headerUiState = DrawerDummiesKt.getHeader(),
            drawerItemsUiState = DrawerDummiesKt.getDrawerItems(),
            footerUiState = DrawerDummiesKt.getFooter(),
        )
    }
}
