/*
 * Builds the Compose screen for configuring a home-screen widget. WidgetConfigContent collects the
 * view model's flows, turns them into plain values and callbacks, and hands them to
 * WidgetConfigList, which picks the rows to show from the widget type. Picks made in the bottom
 * sheets are kept in local state and written to the view model only when the sheet is dismissed.
 * Each setting toggle goes through one remembered WidgetConfigActions object, which sends a
 * WidgetNdsSender event before calling the matching view model setter. The previews render
 * WidgetConfigList with fixed sample data and no-op actions.
 */
package com.nhn.android.calendar.ui.widget.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.auth.LoginSupport
import com.nhn.android.calendar.core.mobile.database.widget.model.Widget
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.model.widget.WidgetCalendarViewType
import com.nhn.android.calendar.core.mobile.model.widget.WidgetSkin
import com.nhn.android.calendar.core.mobile.model.widget.WidgetTodoCompleteFilter
import com.nhn.android.calendar.core.mobile.model.widget.WidgetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.rememberCalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.core.mobile.uilogic.state.common.rememberSnackbarState
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.legacy.model.db.calendar.Calendar
import com.nhn.android.calendar.ui.widget.WidgetNdsSender
import com.nhn.android.calendar.ui.widget.config.alpha.WidgetAlphaRow
import com.nhn.android.calendar.ui.widget.config.calendar.WidgetCalendarRow
import com.nhn.android.calendar.ui.widget.config.color.WidgetColorRow
import com.nhn.android.calendar.ui.widget.config.common.WidgetRadioSelectItem
import com.nhn.android.calendar.ui.widget.config.common.WidgetRadioSelectModalSheet
import com.nhn.android.calendar.ui.widget.config.common.WidgetSwitchRow
import com.nhn.android.calendar.ui.widget.config.common.WidgetValueSelectRow
import com.nhn.android.calendar.ui.widget.config.font.WidgetFontSizeRow
import com.nhn.android.calendar.ui.widget.config.timetable.WidgetTimetableSelectModalSheet
import com.nhn.android.calendar.ui.widget.config.todo.WidgetTodoDueDateRow
import com.nhn.android.calendar.ui.widget.config.todo.rememberWidgetTodoFilterChoiceState
import com.nhn.android.calendar.ui.widget.dday.DdayItem

/**
 * Used twice: as the list's vertical padding and as the gap above and below every divider, so
 * changing it moves both.
 */
private val contentSpacing = Dimens.sectionSpacing

private val fixedSheetHeight = 359.dp

/**
 * Stateful entry point that owns the sheet states and the pending sheet picks. It delegates all
 * row layout to WidgetConfigList, which receives only values and lambdas.
 */
@Composable
fun WidgetConfigContent(
    widgetType: WidgetType,
    viewModel: WidgetConfigurationViewModel,
    dialogActions: WidgetConfigDialogActions,
    modifier: Modifier = Modifier,
) {
    val widget by viewModel.widgetFlow.collectAsStateWithLifecycle()
    // Nothing is drawn until widgetFlow emits a non-null widget. Returning here also skips both
    // bottom sheets, so no sheet can open before the widget is loaded.
    val currentWidget = widget ?: return
    val calendarList by viewModel.calendarList.collectAsStateWithLifecycle()
    val ddaySchedule by viewModel.ddaySchedule.collectAsStateWithLifecycle()
    val isDdayScheduleEmpty by viewModel.isDdayScheduleEmpty.collectAsStateWithLifecycle()
    val ddayItems by viewModel.ddayItems.collectAsStateWithLifecycle()
    // The State object is kept undelegated so CalendarSheetContent can read the choice itself. The
    // delegated calendarChoice below is read only when the sheet is dismissed.
    val calendarChoiceState = viewModel.calendarChoiceUiState.collectAsStateWithLifecycle()
    val calendarChoice by calendarChoiceState
    val selectionSummary by viewModel.selectionSummary.collectAsStateWithLifecycle()
    val themeUiState by viewModel.themeUiState.collectAsStateWithLifecycle()
    // One sheet state is shared by the calendar, timetable and D-day pickers. Each handler first
    // swaps in its own content with showCustom and then calls show(), so that order must be kept.
    val calendarSheetState = rememberCalendarSheetState(false)
    val todoFilterSheetState = rememberCalendarSheetState()
    val todoFilterChoiceState = rememberWidgetTodoFilterChoiceState()

    // These hold the id picked in an open sheet until dismissal. A non-null value is written to
    // the view model when the shared sheet closes.
    var timetableCalendarId by remember { mutableStateOf<Long?>(null) }
    var ddayScheduleId by remember { mutableStateOf<Long?>(null) }

    // The pick is seeded from the widget's calendarId parsed as a Long. A non-numeric id gives
    // null, so no timetable is preselected and none is written on dismiss unless the user taps
    // one.
    val onSelectTimetable: () -> Unit = {
        WidgetNdsSender.sendTimeTableSelectEvent()
        timetableCalendarId = currentWidget.calendarId.toLongOrNull()
        calendarSheetState.showCustom(CalendarSheetItem.Custom {
            WidgetTimetableSelectModalSheet(
                calendarList.orEmpty(),
                timetableCalendarId,
                { timetableCalendarId = it },
            )
        })
        calendarSheetState.show()
    }
    // fetchDdayList is requested before the sheet opens. The sheet content reads ddayItems each
    // time it composes, so items that arrive later appear as that state updates. A null list shows
    // as empty.
    val onSelectDdaySchedule: () -> Unit = {
        WidgetNdsSender.sendDdaySelectEvent()
        viewModel.fetchDdayList()
        ddayScheduleId = currentWidget.scheduleId
        calendarSheetState.showCustom(CalendarSheetItem.Custom {
            WidgetRadioSelectModalSheet(
                UiText.StringResource(R.string.dday_widget_select_layer_title),
                ddayItems.orEmpty().map { it.toWidgetRadioSelectItem() },
                ddayScheduleId,
                { ddayScheduleId = it },
            )
        })
        calendarSheetState.show()
    }
    // Unlike the timetable and D-day handlers, this one keeps no local pick. CalendarSheetContent
    // works on calendarChoiceState and the view model directly, and dismissal only refreshes the
    // summary.
    val onSelectCalendar: () -> Unit = {
        WidgetNdsSender.sendSelectCalendarEvent(widgetType)
        calendarSheetState.showCustom(CalendarSheetItem.Custom {
            CalendarSheetContent(calendarChoiceState, widgetType, viewModel).composeCalendarSheet()
        })
        calendarSheetState.show()
    }
    val onSelectTodoFilter: () -> Unit = {
        WidgetNdsSender.sendDueDateSelectEvent()
        todoFilterChoiceState.updateCheckedFilters(WidgetTodoCompleteFilter.parseFilters(currentWidget.todoCompleteFilterIds))
        todoFilterSheetState.showCustom(CalendarSheetItem.Custom {
            TodoFilterSheetContent(todoFilterChoiceState).composeTodoFilterSheet()
        })
        todoFilterSheetState.show()
    }
    // Keyed on viewModel and widgetType, so one object survives recompositions and is rebuilt only
    // when either key changes. Each method sends its event first and then updates the view model.
    val actions = remember(viewModel, widgetType) {
        object : WidgetConfigActions {
            override fun onOpacityChanged(value: Int) {
                viewModel.setBackgroundAlpha(value)
            }

            override fun onAppSameCalendarViewChanged(value: Boolean) {
                WidgetNdsSender.sendMirroringEvent(widgetType)
                viewModel.setAppSameCalendarView(value)
            }

            override fun onDdayModeChanged(value: Boolean) {
                WidgetNdsSender.sendDdaySetFirstDayEvent()
                viewModel.setDdayMode(value)
            }

            override fun onTodoFilterEnabledChanged(value: Boolean) {
                WidgetNdsSender.sendViewDueDateEvent()
                viewModel.setTodoFilterEnabled(value)
            }

            override fun onWhiteColorChanged(value: Boolean) {
                WidgetNdsSender.sendStyleEvent(widgetType)
                // true maps to the WHITE skin id and false to BLACK. WidgetColorRow reads the same
                // comparison back as isWhite.
                viewModel.setSkinId(if (value) WidgetSkin.WHITE.skinId else WidgetSkin.BLACK.skinId)
            }

            override fun onNormalFontSizeChanged(value: Boolean) {
                WidgetNdsSender.sendFontSizeEvent(widgetType)
                // Normal font is stored as 0 and large as 1. WidgetConfigList treats fontSize == 0
                // as normal, so both places must agree.
                viewModel.setFontSize(if (value) 0 else 1)
            }

            /**
             * While the slider moves, onOpacityChanged updates the alpha without sending an event.
             * The transparency event is sent once, here, when the change finishes.
             */
            override fun onAlphaChangeFinished() {
                WidgetNdsSender.sendTransparentEvent(widgetType)
            }
        }
    }

    // Login is checked again on every recomposition. A null D-day schedule gives an empty summary,
    // and the calendar row text is built from selectionSummary's name and extra.
    WidgetConfigList(
        widgetType = widgetType,
        widget = currentWidget,
        loggedIn = LoginSupport.isLoggedIn(),
        calendarCandidates = calendarList,
        ddaySelectionSummary = ddaySchedule?.content ?: "",
        hasDdaySchedule = !isDdayScheduleEmpty,
        todoFilterLabel = viewModel.getTodoFilterLabel(),
        themeUiState = themeUiState,
        selectedThemeUuid = currentWidget.themeUuid,
        onThemeSelected = { themeUuid ->
            WidgetNdsSender.sendSelectImageEvent(widgetType, themeUuid)
            viewModel.setThemeUuid(themeUuid)
        },
        onThemeDownload = { themeUuid ->
            WidgetNdsSender.sendSelectToDownloadEvent(widgetType, themeUuid)
            viewModel.downloadWidgetTheme(themeUuid)
        },
        dialogActions = dialogActions,
        actions = actions,
        onSelectCalendar = onSelectCalendar,
        onSelectTimetable = onSelectTimetable,
        onSelectDday = onSelectDdaySchedule,
        onSelectTodoFilter = onSelectTodoFilter,
        calendarName = selectionSummary.name,
        calendarExtraCount = selectionSummary.extra,
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = CalendarTheme.appDimens.horizontalPadding),
    )

    // The status bar's top inset in pixels is converted to dp and sheetTopSpacing is added, so the
    // expanded sheet starts below the status bar.
    if (calendarSheetState.isVisible) {
        val topPadding = WindowInsets.statusBars.getTop(LocalDensity.current).pxToDp() + Dimens.sheetTopSpacing
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
            modifier = Modifier.padding(top = topPadding),
            state = calendarSheetState,
            onDismissRequest = {
                // Applies the selections made in the sheet when it closes.
                if (calendarChoice != null) {
                    // The summary is refreshed only when a calendar choice exists. The timetable
                    // and D-day picks below are applied on the same dismissal, whichever picker
                    // was open.
                    viewModel.refreshSelectionSummary()
                }
                timetableCalendarId?.let { viewModel.setCalendarId(it) }
                ddayScheduleId?.let { viewModel.setDdayId(it) }
                calendarSheetState.dismiss()
            },
        )
    }
    if (todoFilterSheetState.isVisible) {
        CalendarModalBottomSheet(
            calendarModalBottomSheetType = CalendarModalBottomSheetType.Fixed(fixedSheetHeight),
            state = todoFilterSheetState,
            onDismissRequest = {
                viewModel.setTodoFilterIds(todoFilterChoiceState.getCheckedIds())
                todoFilterSheetState.dismiss()
            },
        )
    }
}

/**
 * Stateless layout: it reads only its parameters, so previews can drive it without a view model.
 * Each section adds a divider unless it is the last alpha row of a non-image widget.
 */
@Composable
private fun WidgetConfigList(
    widgetType: WidgetType,
    widget: Widget,
    loggedIn: Boolean,
    calendarCandidates: List<Calendar>?,
    ddaySelectionSummary: String,
    hasDdaySchedule: Boolean,
    todoFilterLabel: String,
    themeUiState: WidgetThemeUiState,
    selectedThemeUuid: String?,
    onThemeSelected: (String) -> Unit,
    onThemeDownload: (String) -> Unit,
    dialogActions: WidgetConfigDialogActions,
    actions: WidgetConfigActions,
    onSelectCalendar: () -> Unit,
    onSelectTimetable: () -> Unit,
    onSelectDday: () -> Unit,
    onSelectTodoFilter: () -> Unit,
    calendarName: String,
    calendarExtraCount: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(vertical = contentSpacing),
    ) {
        // The calendar view choice appears only for IMAGE_CALENDAR, MONTH and LIST; see
        // hasCalendarSetting.
        if (hasCalendarSetting(widgetType)) {
            WidgetConfigSection(showDivider = true) {
                // Unchecking the radio calls onAppSameCalendarViewChanged(true), which selects
                // APP_SAME. Checking it selects the custom view. Picking a calendar is offered only
                // while logged in.
                WidgetCalendarRow(
                    isSelected = widget.calendarViewType != WidgetCalendarViewType.APP_SAME,
                    selectedCalendarText = calendarName + calendarExtraCount,
                    onAppSameClick = { actions.onAppSameCalendarViewChanged(true) },
                    onDirectClick = { actions.onAppSameCalendarViewChanged(false) },
                    onCalendarClick = { if (loggedIn) onSelectCalendar() },
                )
            }
        }
        when (widgetType) {
            WidgetType.TODO -> {
                // Whether the filter is on is derived from the stored filter ids, not from a
                // separate flag.
                val isTodoFilterActive = WidgetTodoCompleteFilter.isFilterActive(widget.todoCompleteFilterIds)
                WidgetConfigSection(showDivider = true) {
                    // Each click fires a change only when it would flip the current state, so
                    // tapping the option that is already selected sends no event and no update.
                    WidgetTodoDueDateRow(
                        isOn = isTodoFilterActive,
                        selectedDueDateText = todoFilterLabel,
                        onOffClick = {
                            if (isTodoFilterActive) {
                                actions.onTodoFilterEnabledChanged(false)
                            }
                        },
                        onDirectClick = {
                            if (!isTodoFilterActive) {
                                actions.onTodoFilterEnabledChanged(true)
                            }
                        },
                        onDueDateClick = onSelectTodoFilter,
                    )
                }
            }
            WidgetType.TIME_TABLE -> {
                WidgetConfigSection(showDivider = true) {
                    // The match compares each candidate's Long id, as a string, with the widget's
                    // string calendarId. A null list or no match shows the not-exist text and
                    // disables the row.
                    val calendar = calendarCandidates?.firstOrNull {
                        it.calendarId.toString() == widget.calendarId
                    }
                    WidgetValueSelectRow(
                        title = stringResource(R.string.timetable_select),
                        value = if (calendar == null) {
                            stringResource(R.string.setting_not_exist_timetable)
                        } else {
                            // A matched calendar without a name shows an empty value instead of
                            // the not-exist text.
                            calendar.name ?: ""
                        },
                        enabled = calendar != null,
                        onClick = onSelectTimetable,
                    )
                }
            }
            WidgetType.DDAY -> {
                // With no schedule, tapping the row calls dialogActions.onDialogConfirmed instead
                // of opening the picker. The switch below is disabled when the view model reports
                // no D-day schedule.
                val isDdayEmpty = widget.isNoSchedule
                WidgetConfigSection(showDivider = true) {
                    WidgetValueSelectRow(
                        title = stringResource(R.string.schedule),
                        value = if (isDdayEmpty) {
                            stringResource(R.string.widget_setting_empty_dday)
                        } else {
                            ddaySelectionSummary
                        },
                        enabled = true,
                        onClick = if (isDdayEmpty) dialogActions::onDialogConfirmed else onSelectDday,
                    )
                }
                WidgetConfigSection(showDivider = true) {
                    WidgetSwitchRow(
                        title = stringResource(R.string.dday_start_1day),
                        checked = widget.ddayMode,
                        onCheckedChange = actions::onDdayModeChanged,
                        enabled = hasDdaySchedule,
                    )
                }
            }
            WidgetType.IMAGE_CALENDAR -> {
                WidgetConfigSection(showDivider = true) {
                    WidgetImageSection(
                        themeUiState = themeUiState,
                        selectedThemeUuid = selectedThemeUuid,
                        onThemeSelected = onThemeSelected,
                        onThemeDownload = onThemeDownload,
                    )
                }
            }
            else -> Unit
        }
        // The color choice is shown for every type except IMAGE_CALENDAR; see hasColorSetting.
        if (hasColorSetting(widgetType)) {
            WidgetConfigSection(showDivider = true) {
                WidgetColorRow(
                    isWhite = widget.skinId == WidgetSkin.WHITE.skinId,
                    onWhite = { actions.onWhiteColorChanged(true) },
                    onBlack = { actions.onWhiteColorChanged(false) },
                )
            }
        }
        if (hasFontSizeSetting(widgetType)) {
            WidgetConfigSection(showDivider = true) {
                WidgetFontSizeRow(
                    normalSelected = widget.fontSize == 0,
                    onNormal = { actions.onNormalFontSizeChanged(true) },
                    onLarge = { actions.onNormalFontSizeChanged(false) },
                )
            }
        }
        // Only the image calendar has more content (the guide) below the alpha row.
        WidgetConfigSection(showDivider = widgetType == WidgetType.IMAGE_CALENDAR) {
            // The image calendar caps alpha at 80 and all other types at 100. The current
            // skinAlpha is passed through as given.
            WidgetAlphaRow(
                alpha = widget.skinAlpha,
                onAlphaChange = actions::onOpacityChanged,
                onChangeFinish = actions::onAlphaChangeFinished,
                maxAlpha = if (widgetType == WidgetType.IMAGE_CALENDAR) 80 else 100,
            )
        }
        if (widgetType == WidgetType.IMAGE_CALENDAR) {
            WidgetImageCalendarGuide()
        }
    }
}

/**
 * Wraps a row in a Column and appends WidgetConfigDivider when asked, so spacing between sections
 * comes only from the divider.
 */
@Composable
private fun WidgetConfigSection(
    showDivider: Boolean,
    content: @Composable () -> Unit,
) {
    Column {
        content()
        if (showDivider) {
            WidgetConfigDivider()
        }
    }
}

@Composable
private fun WidgetImageSection(
    themeUiState: WidgetThemeUiState,
    selectedThemeUuid: String?,
    onThemeSelected: (String) -> Unit,
    onThemeDownload: (String) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(
            text = stringResource(R.string.widget_imagecal_setting_img),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.labelMedium600,
        )
        // A null selected uuid becomes an empty string before it reaches the grid.
        WidgetThemeGrid(
            widgetThemes = themeUiState,
            selectedThemeUuid = selectedThemeUuid.orEmpty(),
            onSelect = onThemeSelected,
            onDownload = onThemeDownload,
        )
    }
}

@Composable
private fun WidgetImageCalendarGuide(
    modifier: Modifier = Modifier,
) {
    Text(
        text = stringResource(R.string.illust_download_notice2_image),
        modifier = modifier.fillMaxWidth(),
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
        style = BonUiTheme.typoScheme.paragraphXsmall400,
    )
}

/**
 * Puts contentSpacing above and below a thin full-width line, which gives the gap between two
 * sections.
 */
@Composable
private fun WidgetConfigDivider() {
    Column {
        Spacer(modifier = Modifier.height(contentSpacing))
        appDivider(
            Dimens.dividerThickness,
            BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`,
            Modifier.fillMaxWidth(),
        )
        Spacer(modifier = Modifier.height(contentSpacing))
    }
}

/**
 * Kept apart from WidgetConfigContent so the caller can place the host. Messages come from the
 * view model's snackbarManager, with the context's resources passed along.
 */
@Composable
fun WidgetConfigSnackbarHost(
    viewModel: WidgetConfigurationViewModel,
    modifier: Modifier = Modifier,
) {
    val resources = LocalContext.current.resources
    val snackbarState = rememberSnackbarState(
        resources = resources,
        snackbarManager = viewModel.snackbarManager,
    )
    ComposeAppSnackbarHost(
        hostState = snackbarState.snackbarHostState,
        modifier = modifier,
    )
}

/**
 * The event id becomes the radio item's id, and the label is the display text, a space and the
 * title. For example, display text "D-3" and title "Trip" give "D-3 Trip".
 */
private fun DdayItem.toWidgetRadioSelectItem(): WidgetRadioSelectItem =
    WidgetRadioSelectItem(getEventId(), getDisplayText() + " " + getTitle())

/**
 * true only for IMAGE_CALENDAR, MONTH and LIST. Every other type skips the calendar section.
 */
private fun hasCalendarSetting(widgetType: WidgetType): Boolean =
    when (widgetType) {
        WidgetType.IMAGE_CALENDAR, WidgetType.MONTH, WidgetType.LIST -> true
        else -> false
    }

private fun hasFontSizeSetting(widgetType: WidgetType): Boolean =
    when (widgetType) {
        WidgetType.TODO,
        WidgetType.TIME_TABLE,
        WidgetType.IMAGE_CALENDAR,
        WidgetType.MONTH,
        WidgetType.LIST -> true
        else -> false
    }

/**
 * true for every type except IMAGE_CALENDAR.
 */
private fun hasColorSetting(widgetType: WidgetType): Boolean =
    widgetType != WidgetType.IMAGE_CALENDAR

/**
 * A no-op dialog handler, so previews can pass dialogActions without a screen.
 */
private val previewDialogActions = object : WidgetConfigDialogActions {
    override fun onDialogConfirmed() = Unit
}

/**
 * No-op actions, so toggling rows in a preview changes no state.
 */
private val previewActions = object : WidgetConfigActions {
    override fun onOpacityChanged(value: Int) = Unit

    override fun onAppSameCalendarViewChanged(value: Boolean) = Unit

    override fun onDdayModeChanged(value: Boolean) = Unit

    override fun onTodoFilterEnabledChanged(value: Boolean) = Unit

    override fun onWhiteColorChanged(value: Boolean) = Unit

    override fun onNormalFontSizeChanged(value: Boolean) = Unit

    override fun onAlphaChangeFinished() = Unit
}

/**
 * Builds a sample widget with the WHITE skin, the APP_SAME view type and the ALL filter id as a
 * string. Previews therefore show white selected and the app-same calendar option.
 */
private fun createPreviewWidget(
    widgetType: WidgetType,
): Widget =
    Widget(
        0,
        widgetType,
        WidgetSkin.WHITE.skinId,
        0,
        0,
        0,
        "1",
        null,
        null,
        100L,
        false,
        0,
        WidgetTodoCompleteFilter.ALL.id.toString(),
        WidgetCalendarViewType.APP_SAME,
    )

/**
 * Only the id and the name are set. Those are the only fields the timetable row reads.
 */
private fun createCalendar(
    calendarId: Long,
    name: String,
): Calendar =
    Calendar().apply {
        this.calendarId = calendarId
        this.name = name
    }

/**
 * Passes logged-in, a D-day schedule and sample texts to every preview. The calendar row shows
 * calendarName followed by calendarExtraCount, here "기본 캘린더 외 3개".
 */
@Composable
private fun WidgetConfigListPreview(
    widgetType: WidgetType,
) {
    WidgetConfigList(
        widgetType = widgetType,
        widget = createPreviewWidget(widgetType),
        loggedIn = true,
        calendarCandidates = listOf(createCalendar(calendarId = 1L, name = "1학기 시간표")),
        ddaySelectionSummary = "기념일",
        hasDdaySchedule = true,
        todoFilterLabel = "전체",
        themeUiState = WidgetThemeUiState.Ready(emptyList()),
        selectedThemeUuid = "",
        onThemeSelected = {},
        onThemeDownload = {},
        dialogActions = previewDialogActions,
        actions = previewActions,
        onSelectCalendar = {},
        onSelectTimetable = {},
        onSelectDday = {},
        onSelectTodoFilter = {},
        calendarName = "기본 캘린더",
        calendarExtraCount = " 외 3개",
    )
}

/**
 * One preview per widget type, all through WidgetConfigListPreview. For D-day the sample summary
 * is shown because isNoSchedule comes from the sample widget.
 */
@Preview(name = "DDAY", showBackground = true)
@Composable
private fun WidgetConfigContentDdayPreview() {
    WidgetConfigListPreview(widgetType = WidgetType.DDAY)
}

@Preview(name = "LIST", showBackground = true)
@Composable
private fun WidgetConfigContentListPreview() {
    WidgetConfigListPreview(widgetType = WidgetType.LIST)
}

/**
 * MINI_MONTH, like QUICK_ADD and TODAY, hits no type-specific branch. Its preview therefore shows
 * only the color row and the alpha row.
 */
@Preview(name = "MINI_MONTH", showBackground = true)
@Composable
private fun WidgetConfigContentMiniMonthPreview() {
    WidgetConfigListPreview(widgetType = WidgetType.MINI_MONTH)
}

@Preview(name = "MONTH", showBackground = true)
@Composable
private fun WidgetConfigContentMonthPreview() {
    WidgetConfigListPreview(widgetType = WidgetType.MONTH)
}

@Preview(name = "QUICK_ADD", showBackground = true)
@Composable
private fun WidgetConfigContentQuickAddPreview() {
    WidgetConfigListPreview(widgetType = WidgetType.QUICK_ADD)
}

@Preview(name = "TIME_TABLE", showBackground = true)
@Composable
private fun WidgetConfigContentTimeTablePreview() {
    // The sample calendar list holds one timetable with id 1. The row shows its name only if the
    // sample widget's calendarId matches that id as a string.
    WidgetConfigListPreview(widgetType = WidgetType.TIME_TABLE)
}

@Preview(name = "TODAY", showBackground = true)
@Composable
private fun WidgetConfigContentTodayPreview() {
    WidgetConfigListPreview(widgetType = WidgetType.TODAY)
}

@Preview(name = "TODO", showBackground = true)
@Composable
private fun WidgetConfigContentTodoPreview() {
    WidgetConfigListPreview(widgetType = WidgetType.TODO)
}
