/*
 * Renders a schedule confirmation card and its calendar picker with Jetpack Compose. The model
 * overload passes its fields to the parameter overload. That overload lays out a time column, a
 * category color bar and an info column through ScheduleCardRow, with an optional conflict band
 * below. A saveable isExpanded flag drives scheduleCardModifier, which animates the card in when
 * it first appears and shrinks, blurs and fades it once a delete is confirmed in CardButtons'
 * dialog. Tapping the calendar name opens FixedPositionDropdownMenu in a Popup, and its
 * MutableTransitionState keeps the Popup composed until the close animation ends; each tap, cancel
 * and selection also sends an Nds event.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.BlurredEdgeTreatment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.VSpacer
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.DialogState
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.showDialog
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconArrowDown12RegularOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconCheck20BoldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconClose16RegularOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconEdit16RegularOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.core.ui.compose.drawShadow
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.ai.write.R
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.longFloatSpec
import com.nhn.android.calendar.feature.mobile.ai.write.confirm.ui.shortFloatSpec
import kotlinx.coroutines.launch

private const val MAX_LINE_COUNT = 120

private const val TIME_GAP_DEFAULT = 75

/**
 * CalendarSelector converts this to pixels and subtracts it from calendarMenuMaxWidth to get the
 * dropdown's allowed height.
 */
private val ROW_MIN_HEIGHT = 60.dp

@Composable
fun ScheduleCard(
    modifier: Modifier = Modifier,
    model: ScheduleCardModel = ScheduleCardModel(),
    showCalendarSelector: Boolean = true,
    calendarList: List<CalendarInfo> = emptyList(),
    calendarMenuMaxWidth: Float = 0f,
    onEditClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onCalendarSelected: (CalendarInfo) -> Unit = {},
) {
    // calendarList, calendarMenuMaxWidth, the three callbacks and showCalendarSelector go to the
    // parameter overload unchanged.
    ScheduleCard(
        modifier = modifier,
        title = model.title,
        // The card's parameters are one step on from the model's (see the preview): its first line
        // header is the date line under the title, and its repeatInfo is the end time.
        timeColumnFirstLineHeader = model.scheduleInfo,
        categoryColor = model.categoryColor,
        timeColumnFirstLineContent = model.timeColumnFirstLineHeader,
        timeColumnSecondLineHeader = model.timeColumnFirstLineContent,
        timeColumnSecondLineContent = model.timeColumnSecondLineHeader,
        repeatInfo = model.timeColumnSecondLineContent,
        scheduleInfo = model.repeatInfo,
        conflictInfo = model.conflictInfo,
        calendarInfo = model.calendarInfo,
        calendarList = calendarList,
        calendarMenuMaxWidth = calendarMenuMaxWidth,
        onEditClick = onEditClick,
        onDeleteClick = onDeleteClick,
        onCalendarSelected = onCalendarSelected,
        showCalendarSelector = showCalendarSelector,
    )
}

/**
 * Only the delete path changes local state. Confirming a delete sets isExpanded to false and then
 * launches onDeleteClick. showCalendarSelector decides only whether the delete button appears.
 */
@Composable
fun ScheduleCard(
    modifier: Modifier = Modifier,
    title: String = "",
    timeColumnFirstLineHeader: String = "",
    categoryColor: Color = Color(0xFF3D71E6),
    timeColumnFirstLineContent: String = "",
    timeColumnSecondLineHeader: String = "",
    timeColumnSecondLineContent: String = "",
    repeatInfo: String = "",
    scheduleInfo: String? = "",
    conflictInfo: List<String> = emptyList(),
    calendarInfo: CalendarInfo = CalendarInfo(),
    calendarList: List<CalendarInfo> = emptyList(),
    calendarMenuMaxWidth: Float = 0f,
    onEditClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    onCalendarSelected: (CalendarInfo) -> Unit = {},
    showCalendarSelector: Boolean = true,
) {
    // Starts true and is saved across recreation. Only the delete confirmation writes it, setting
    // it to false. No code in this card sets it back to true, so a deleted card stays collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(true) }
    // Scope tied to this card's composition, used to launch onDeleteClick from inside the click
    // handler.
    val coroutineScope = rememberCoroutineScope()

    Column(
        modifier = modifier.scheduleCardModifier(isExpanded),
    ) {
        // ScheduleCardRow measures its children by index, so they must stay in this order: time
        // column, color bar, info column.
        ScheduleCardRow {
            // The first row shows timeColumnFirstLineContent and timeColumnSecondLineHeader; the
            // second row shows timeColumnSecondLineContent and repeatInfo. In the first preview
            // this gives a full first row and a second row whose first slot is empty and whose
            // second slot holds repeatInfo.
            TimeColumn(
                timeColumnFirstLineContentTimeHeader = timeColumnFirstLineContent,
                timeColumnFirstLineContentTimeContent = timeColumnSecondLineHeader,
                timeColumnSecondLineContentTimeHeader = timeColumnSecondLineContent,
                timeColumnSecondLineContentTimeContent = repeatInfo,
            )

            CategoryColorBar(color = categoryColor)

            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    Title(
                        modifier = Modifier.weight(1f),
                        text = title,
                    )
                    HSpacer(4.dp)
                    CardButtons(
                        onEditClick = onEditClick,
                        onDeleteClick = {
                            isExpanded = false
                            coroutineScope.launch {
                                // Runs in the card's composition scope after isExpanded has turned
                                // false, and that change starts the collapse animation in
                                // scheduleCardModifier.
                                onDeleteClick()
                            }
                        },
                        isPossibleDelete = showCalendarSelector,
                    )
                }

                VSpacer(2.dp)

                // timeColumnFirstLineHeader is the first text line under the title and
                // scheduleInfo is the second. Each line and its 2dp gap appear only when the text
                // is non-empty, and a null scheduleInfo counts as empty.
                if (timeColumnFirstLineHeader.isNotEmpty()) {
                    ScheduleInfo(
                        text = timeColumnFirstLineHeader,
                    )
                    VSpacer(2.dp)
                }
                if (!scheduleInfo.isNullOrEmpty()) {
                    ScheduleInfo(
                        text = scheduleInfo,
                    )
                    VSpacer(2.dp)
                }

                // Drawn regardless of showCalendarSelector.
                CalendarSelector(
                    selectedCalendar = calendarInfo,
                    calendarList = calendarList,
                    onSelected = onCalendarSelected,
                    parentWidth = calendarMenuMaxWidth,
                )
            }
        }

        VSpacer(16.dp)

        // Sits outside ScheduleCardRow, under the 16dp gap, and spans the card's full width inside
        // its rounded clip.
        if (conflictInfo.isNotEmpty()) {
            ConflictInfo(
                list = conflictInfo,
            )
        }
    }
}

@Composable
private fun Modifier.scheduleCardModifier(visible: Boolean): Modifier {
    // The saved value comes from visible, not from the animation's current progress. A restored
    // card therefore lands at its end state: 1 when shown, 0 when collapsed.
    val saver = Saver<Animatable<Float, AnimationVector1D>, Float>(
        save = { if (visible) 1f else 0f },
        restore = { value -> Animatable(value) },
    )
    // On first composition the value starts at 0, so a shown card animates in from invisible and
    // scaled down. After a restore it starts at the saved value, so animateTo 1 has no distance
    // left to cover.
    val visibilityAnim = rememberSaveable(saver = saver) { Animatable(0f) }
    // In inspection mode the effect snaps to the target, so a static preview shows the finished
    // state rather than the first frame.
    val isInPreview = LocalInspectionMode.current

    // Keyed on visible, so each change cancels the running coroutine and animates on from the
    // current value.
    LaunchedEffect(visible) {
        if (!isInPreview) {
            visibilityAnim.animateTo(
                targetValue = if (visible) 1f else 0f,
                animationSpec = if (visible) longFloatSpec else shortFloatSpec,
            )
        } else {
            visibilityAnim.snapTo(if (visible) 1f else 0f)
        }
    }

    // While hiding, the card shrinks its height with the animation and slides up by half of it.
    return layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // While shown, the full measured height is reported even during the entry animation; only
        // a collapse shrinks it. For example, 200px at value 0.5 gives 100px. The rest of the
        // chain follows the same value: at 0.5, scale is 1 - 0.5 * 0.4 = 0.8, blur is 4dp and
        // alpha is 0.5; at 0 the card is 60% size, blurred 8dp and invisible.
        val animatedHeight = if (visible) {
            placeable.height
        } else {
            (placeable.height * visibilityAnim.value).toInt().coerceAtLeast(0)
        }
        // Typed Number because it is either Int 0 or a Float. The height is halved with integer
        // division before the float factor is applied. For example, height 201 at value 0.5 gives
        // -201 / 2 = -100, times 0.5 = -50.
        val offsetY: Number = if (visible) 0 else -placeable.height / 2 * (1 - visibilityAnim.value)
        layout(placeable.width, animatedHeight) {
            // The negative y moves the content upward while the reported height shrinks, so the
            // card slides up as it collapses.
            placeable.placeWithLayer(0, offsetY.toInt())
        }
    }.scale(1f - (1f - visibilityAnim.value) * 0.4f)
        .padding(horizontal = 20.dp, vertical = 4.dp)
        .blur((8.dp * (1f - visibilityAnim.value)), edgeTreatment = BlurredEdgeTreatment.Unbounded)
        .alpha(visibilityAnim.value)
        .clip(RoundedCornerShape(12.dp))
        .background(
            BonUiTheme.colorScheme.green.neutral.background.raised.`1`,
            RoundedCornerShape(12.dp)
        )
        .fillMaxWidth()
}

/**
 * Shows the selected calendar's name with an arrow. Tapping logs an Nds event and opens
 * CalendarDropdownMenu inside the same Box. The menu's height limit is computed here.
 */
@Composable
private fun CalendarSelector(
    selectedCalendar: CalendarInfo,
    calendarList: List<CalendarInfo>,
    onSelected: (CalendarInfo) -> Unit,
    modifier: Modifier = Modifier,
    parentWidth: Float = 0f,
) {
    var expanded by remember { mutableStateOf(false) }
    val density = LocalDensity.current
    val windowHeight = LocalView.current.rootView.height.toFloat()
    val bottomInsetPx = WindowInsets.systemBars.getBottom(density).toFloat()
    val topInsetPx = WindowInsets.systemBars.getTop(density).toFloat()

    // With parentWidth > 0, the allowed height is parentWidth minus ROW_MIN_HEIGHT in pixels;
    // otherwise it is the root view's height minus the top system-bar inset. For example,
    // parentWidth 0, a 2400px root view and an 80px top inset give 2320. A 48px bottom inset then
    // makes menuMaxHeight 2272px in dp, never below 0.
    val allowedHeight = (if (parentWidth > 0f) {
        parentWidth - with(density) { ROW_MIN_HEIGHT.toPx() }
    } else {
        windowHeight - topInsetPx
    }).toInt()
    val menuMaxHeight = with(density) { (allowedHeight - bottomInsetPx).coerceAtLeast(0f).toDp() }

    Box(modifier = modifier) {
        // The padding sits outside clickable, so the 16dp end gap is not part of the touch area.
        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .clickable(
                    onClickLabel = "캘린더 선택",
                    role = Role.Button,
                ) {
                    Nds.sendEvent(
                        NdsEvents.Screen.QUICK_ADD_CONFIRM,
                        NdsEvents.Category.LIST,
                        NdsEvents.Action.CALENDAR,
                    )
                    expanded = true
                },
        ) {
            // Half of the first line's height, so the text is centered with the arrow icon.
            var textNetWidth by remember { mutableIntStateOf(0) }
            // weight with fill = false lets a long name take only the width left after the spacer
            // and arrow, so the arrow stays on screen. alignBy matches half the first line's
            // height to half the icon's height.
            Text(
                modifier = Modifier
                    .padding(end = 2.dp)
                    .weight(1f, fill = false)
                    .alignBy { textNetWidth },
                text = selectedCalendar.calendarName,
                style = BonUiTheme.typoScheme.labelXsmall400,
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                onTextLayout = {
                    if (it.lineCount > 0) {
                        textNetWidth = ((it.getLineBottom(0) - it.getLineTop(0)) / 2).toInt()
                    }
                },
            )

            HSpacer(2.dp)

            Icon(
                imageVector = CalendarVectorIcons.PweIconArrowDown12RegularOutlined,
                contentDescription = null,
                modifier = Modifier
                    .size(12.dp)
                    .alignBy { it.measuredHeight / 2 },
                tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
            )
        }

        // allowedHeight also goes to the position provider as maxMenuItem. Choosing an item closes
        // the menu but reports only a calendar with a different calendarId, so picking the current
        // calendar just closes it.
        CalendarDropdownMenu(
            expanded = expanded,
            onDismiss = { expanded = false },
            calendarList = calendarList,
            selectedCalendar = selectedCalendar,
            maxHeight = menuMaxHeight,
            maxMenuItem = allowedHeight,
            onItemSelected = { newCalendar ->
                expanded = false
                if (newCalendar.calendarId != selectedCalendar.calendarId) {
                    onSelected(newCalendar)
                }
            },
        )
    }
}

/**
 * Wraps FixedPositionDropdownMenu with a 250dp width, an optional height cap and Nds logging.
 * Dismissing logs a cancel, and choosing an item logs a change before onItemSelected. Selection
 * does not go through onDismiss, so it never logs the cancel.
 */
@Composable
private fun CalendarDropdownMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    calendarList: List<CalendarInfo>,
    selectedCalendar: CalendarInfo,
    onItemSelected: (CalendarInfo) -> Unit,
    modifier: Modifier = Modifier,
    maxHeight: Dp = Dp.Unspecified,
    maxMenuItem: Int = Int.MAX_VALUE,
) {
    val state = rememberUpdatedState(expanded)
    val density = LocalDensity.current
    val anchorGapPx = with(density) { 4.dp.roundToPx() }
    // Negative: -40dp in pixels, for example -120 at density 3.
    val verticalAdjustPx = -with(density) { 40.dp.roundToPx() }
    // Rebuilt only when anchorGapPx or maxMenuItem changes. verticalAdjustPx is not a key, though
    // it comes from the same density as anchorGapPx.
    val positionProvider = remember(anchorGapPx, maxMenuItem) {
        CalendarDropdownPositionProvider(
            anchorGapPx,
            verticalAdjustPx,
            maxMenuItem,
        )
    }

    FixedPositionDropdownMenu(
        expanded = state.value,
        onDismiss = {
            Nds.sendEvent(
                NdsEvents.Screen.QUICK_ADD_CONFIRM,
                NdsEvents.Category.LIST_CAL,
                NdsEvents.Action.CANCEL,
            )
            onDismiss()
        },
        positionProvider = positionProvider,
        modifier = modifier
            .width(250.dp)
            .then(
                if (maxHeight != Dp.Unspecified) {
                    Modifier.heightIn(max = maxHeight)
                } else {
                    Modifier
                }
            )
    ) {
        Column(modifier = Modifier) {
            // An entry is marked when its calendarId matches the selected one. A divider follows
            // every item but the last, so three calendars get two dividers and an empty list draws
            // nothing.
            calendarList.forEachIndexed { index, calendar ->
                val isSelected = calendar.calendarId == selectedCalendar.calendarId
                CalendarDropdownItem(
                    info = calendar,
                    isSelected = isSelected,
                    onClick = {
                        Nds.sendEvent(
                            NdsEvents.Screen.QUICK_ADD_CONFIRM,
                            NdsEvents.Category.LIST_CAL,
                            NdsEvents.Action.CHANGE_CAL,
                        )
                        onItemSelected(calendar)
                    },
                    modifier = Modifier.calendarDropdownItemStyleModifier(),
                )
                if (index != calendarList.lastIndex) {
                    appDivider(
                        Dimens.dividerThickness,
                        CalendarTheme.appColors.divider,
                    )
                }
            }
        }
    }
}

/**
 * The check icon is always laid out and is only tinted transparent when unselected, so every name
 * starts at the same x.
 */
@Composable
private fun CalendarDropdownItem(
    info: CalendarInfo,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before the style modifier, so the item's padding is part of the touch target
    // and ripple.
    Row(
        modifier = Modifier
            .clickable(onClick = onClick)
            .then(modifier),
    ) {
        // Half of the first line's height, so the text is centered with the check icon.
        var textCenterOffset by remember { mutableIntStateOf(0) }
        val checkColor = if (isSelected) {
            BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`
        } else {
            Color.Transparent
        }
        Icon(
            imageVector = CalendarVectorIcons.PweIconCheck20BoldOutlined,
            contentDescription = null,
            modifier = Modifier
                .padding(horizontal = 7.dp)
                .size(20.dp)
                .alignBy { it.measuredHeight / 2 },
            tint = checkColor,
        )

        Text(
            modifier = Modifier.alignBy { textCenterOffset },
            text = info.calendarName,
            style = BonUiTheme.typoScheme.labelMedium500,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
            onTextLayout = {
                textCenterOffset = ((it.getLineBottom(0) - it.getLineTop(0)) / 2).toInt()
            },
        )
    }
}

/**
 * The 7dp start padding plus the icon's 7dp side padding puts the check 14dp from the edge; 11dp
 * above and below set the item's height.
 */
@Composable
private fun Modifier.calendarDropdownItemStyleModifier(): Modifier {
    return this
        .fillMaxWidth()
        .padding(start = 7.dp, end = 16.dp)
        .padding(vertical = 11.dp)
}

/**
 * The Popup's position comes entirely from positionProvider, and focusable defaults to true so
 * back presses reach onDismissRequest. The default scrollState is remembered here, outside the
 * Popup, so the scroll position survives closing and reopening while this composable stays
 * composed.
 */
@Composable
private fun FixedPositionDropdownMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    positionProvider: PopupPositionProvider,
    modifier: Modifier = Modifier,
    scrollState: ScrollState = rememberScrollState(),
    properties: PopupProperties = PopupProperties(focusable = true),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Remembered once. currentState follows the running transition, so after expanded turns false
    // the Popup remains until the exit animation reaches false.
    val state = remember { MutableTransitionState(false) }
    // Reassigned on every recomposition so the transition target always follows expanded.
    state.targetState = expanded
    // Composed while opening, open or closing; once both states are false the Popup leaves the
    // composition.
    if (state.currentState || state.targetState) {
        Popup(
            popupPositionProvider = positionProvider,
            onDismissRequest = onDismiss,
            properties = properties,
        ) {
            FixedPositionDropdownMenuContent(
                expandedState = state,
                scrollState = scrollState,
                modifier = modifier,
                content = content,
            )
        }
    }
}

@Composable
private fun FixedPositionDropdownMenuContent(
    expandedState: MutableTransitionState<Boolean>,
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The animation, shadow, background and clip wrap verticalScroll, so the caller's heightIn cap
    // bounds the scroll viewport, not the content, and longer lists scroll.
    val finalModifier = modifier
        .dropDownMenuModifier(expandedState)
        .verticalScroll(scrollState)

    Column(
        modifier = finalModifier,
        content = content,
    )
}

/**
 * Edit is always shown; delete appears only when isPossibleDelete is true. Delete goes through a
 * confirmation dialog held in dialogState, and onDeleteClick runs only from its confirm button.
 */
@Composable
private fun CardButtons(
    onEditClick: () -> Unit = {},
    onDeleteClick: () -> Unit = {},
    isPossibleDelete: Boolean = true,
) {
    // null means no dialog is requested; each dialog button logs its event and then resets this to
    // null.
    var dialogState by remember { mutableStateOf<DialogState.Normal?>(null) }

    Row(
        modifier = Modifier
            .padding(end = 4.dp, top = 2.dp)
    ) {
        EditButton(
            onClick = {
                Nds.sendEvent(
                    NdsEvents.Screen.QUICK_ADD_CONFIRM,
                    NdsEvents.Category.LIST,
                    NdsEvents.Action.EDIT,
                )
                onEditClick()
            }
        )
        if (isPossibleDelete) {
            DelButton(
                onClick = {
                    Nds.sendEvent(
                        NdsEvents.Screen.QUICK_ADD_CONFIRM,
                        NdsEvents.Category.LIST,
                        NdsEvents.Action.DELETE,
                    )
                    dialogState = DialogState.Normal(
                        title = null,
                        message = UiText.StringResource(R.string.untranslated_delete_alert),
                        hasDismissButton = true,
                        onConfirmClick = {
                            Nds.sendEvent(
                                NdsEvents.Screen.QUICK_ADD_CONFIRM,
                                NdsEvents.Category.ALERT,
                                NdsEvents.Action.DELETE,
                            )
                            dialogState = null
                            onDeleteClick()
                        },
                        onDismissClick = {
                            Nds.sendEvent(
                                NdsEvents.Screen.QUICK_ADD_CONFIRM,
                                NdsEvents.Category.ALERT,
                                NdsEvents.Action.CANCEL,
                            )
                            dialogState = null
                        },
                        confirmText = UiText.StringResource(R.string.delete),
                    )
                }
            )
        }
    }

    // 삭제 확인 다이얼로그
    showDialog(dialogState)
}

/**
 * A 32dp touch target around a 16dp icon in the decorative tint.
 */
@Composable
private fun CardButton(
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    contentDescription: String? = null,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier.size(32.dp),
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = contentDescription,
            modifier = Modifier.size(16.dp),
            tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
        )
    }
}

@Composable
private fun EditButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    CardButton(
        imageVector = CalendarVectorIcons.PweIconEdit16RegularOutlined,
        modifier = modifier,
        onClick = onClick,
        contentDescription = "수정",
    )
}

@Composable
private fun DelButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    CardButton(
        imageVector = CalendarVectorIcons.PweIconClose16RegularOutlined,
        modifier = modifier,
        onClick = onClick,
        contentDescription = "삭제",
    )
}

/**
 * Uses the same 16dp top padding as TimeColumn and CategoryColorBar, so the title starts level
 * with the time rows and the color strip.
 */
@Composable
private fun Title(
    modifier: Modifier = Modifier,
    text: String = "",
) {
    val textStyle = BonUiTheme.typoScheme.labelMedium500
    Text(
        modifier = modifier
            .padding(top = 16.dp),
        text = text,
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
        style = textStyle,
    )
}

/**
 * Driven by the shared transition: scale goes from 0.8 to 1 and alpha from 0 to 1 with the default
 * tween, and both reverse on close.
 */
@Composable
private fun Modifier.dropDownMenuModifier(
    expandedState: MutableTransitionState<Boolean>,
): Modifier {
    val transition = updateTransition(expandedState, "DropDownMenu")
    val scale by transition.animateFloat(
        transitionSpec = { tween() },
        label = "drop down scale",
    ) { state ->
        if (state) 1f else 0.8f
    }
    val alpha by transition.animateFloat(
        transitionSpec = { tween() },
        label = "drop down alpha",
    ) { state ->
        if (state) 1f else 0f
    }

    // The 4dp padding wraps the caller's modifier, so a 250dp width yields 258dp overall.
    // graphicsLayer comes before the shadow and background so both scale and fade with the items,
    // and the final clip keeps scrolled items inside the rounded corners.
    return Modifier
        .padding(4.dp)
        .then(this)
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
            this.alpha = alpha
        }
        .drawShadow(
            color = Color(0),
            alpha = 0.2f,
            cornerRadius = 12.dp,
            offsetY = 2.dp,
            blurRadius = 4.dp,
        )
        .background(
            color = BonUiTheme.colorScheme.green.neutral.background.raised.`2`,
            shape = RoundedCornerShape(12.dp)
        )
        .clip(RoundedCornerShape(12.dp))
}

/**
 * The first row is always drawn, even when both of its texts are empty. The second row appears
 * only when at least one of its texts is non-empty, so an all-day entry with only the first row
 * filled shows a single row.
 */
@Composable
private fun TimeColumn(
    timeColumnFirstLineContentTimeHeader: String,
    timeColumnFirstLineContentTimeContent: String,
    timeColumnSecondLineContentTimeHeader: String,
    timeColumnSecondLineContentTimeContent: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(start = 16.dp, top = 16.dp)
            .padding(vertical = 1.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        TimeInfoRow {
            TimeInfoInRow1(timeColumnFirstLineContentTimeHeader)
            TimeInfoInRow1(timeColumnFirstLineContentTimeContent)
        }

        if (timeColumnSecondLineContentTimeHeader.isNotEmpty() || timeColumnSecondLineContentTimeContent.isNotEmpty()) {
            VSpacer(2.dp)

            TimeInfoRow {
                TimeInfoInRow2(timeColumnSecondLineContentTimeHeader)
                TimeInfoInRow2(timeColumnSecondLineContentTimeContent)
            }
        }
    }
}

/**
 * Measures two slots: a sample time text that sets the minimum width, then the row content.
 */
@Composable
private fun TimeInfoRow(
    modifier: Modifier = Modifier,
    content: @Composable RowScope.() -> Unit,
) {
    SubcomposeLayout(
        modifier = modifier,
    ) { constraints ->
        // A sample text gives every row the same minimum width.
        val columnWidth = maxOf(
            subcompose(TimeInfoRowSlot.Measure) {
                Text(
                    text = "00:00",
                    style = BonUiTheme.typoScheme.labelXsmall400,
                    maxLines = 1,
                )
            }.first().measure(constraints.copy(minWidth = 0)).width,
            constraints.minWidth,
        )

        // The content Row is at least as wide as the sample and may exceed the incoming maxWidth
        // when the sample is wider. Every time row therefore shares one minimum width, and a short
        // two-character label still takes the sample's width.
        val contentPlaceables = subcompose(TimeInfoRowSlot.Content) {
            Row(content = content)
        }.map {
            it.measure(
                constraints.copy(
                    minWidth = columnWidth,
                    maxWidth = maxOf(columnWidth, constraints.maxWidth),
                )
            )
        }

        // Sizes to the largest placeable, or 0 by 0 if the content produced none.
        val boxWidth = contentPlaceables.maxOfOrNull { it.width } ?: 0
        val boxHeight = contentPlaceables.maxOfOrNull { it.height } ?: 0

        layout(
            width = boxWidth,
            height = boxHeight,
        ) {
            // The content is a single Row, so placing at the origin overlaps nothing.
            contentPlaceables.forEach {
                it.place(0, 0)
            }
        }
    }
}

/**
 * An empty text becomes a Spacer, so the Row still has its two slots in order.
 */
@Composable
private fun TimeInfoInRow1(
    text: String,
    modifier: Modifier = Modifier,
) {
    if (text.isEmpty()) {
        Spacer(modifier = modifier)
    } else {
        Text(
            modifier = modifier,
            text = text,
            style = BonUiTheme.typoScheme.labelXsmall400,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
            maxLines = 1,
        )
    }
}

/**
 * Same as TimeInfoInRow1 except for the decorative color; used for the second time row.
 */
@Composable
private fun TimeInfoInRow2(
    text: String,
    modifier: Modifier = Modifier,
) {
    if (text.isEmpty()) {
        Spacer(modifier = modifier)
    } else {
        Text(
            modifier = modifier,
            text = text,
            style = BonUiTheme.typoScheme.labelXsmall400,
            color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
            maxLines = 1,
        )
    }
}

/**
 * There is no maxLines, so long text wraps; the 16dp end padding keeps it off the card's edge.
 */
@Composable
private fun ScheduleInfo(
    modifier: Modifier = Modifier,
    text: String = "",
) {
    Text(
        modifier = modifier
            .padding(end = 16.dp)
            .fillMaxWidth(),
        text = text,
        style = BonUiTheme.typoScheme.labelXsmall400,
        color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
    )
}

/**
 * A full-width tinted band with one Text per conflict string, in list order. ScheduleCard skips it
 * for an empty list.
 */
@Composable
private fun ConflictInfo(
    modifier: Modifier = Modifier,
    list: List<String> = emptyList(),
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(BonUiTheme.colorScheme.green.extended.calendarLightPurpleAlpha)
            .padding(horizontal = 16.dp, vertical = 9.dp),
    ) {
        Column {
            list.forEach {
                Text(
                    text = it,
                    style = BonUiTheme.typoScheme.detailLarge400,
                    color = BonUiTheme.colorScheme.green.function.specific.calendarPurple,
                )
            }
        }
    }
}

/**
 * Padding comes before width, so the bar takes 12 + 4 + 10 = 26dp across, with the colored 4dp
 * strip starting 16dp below the top. ScheduleCardRow measures it with a fixed height, so the strip
 * runs to the bottom of the taller neighbor.
 */
@Composable
private fun CategoryColorBar(
    modifier: Modifier = Modifier,
    color: Color = Color(0xFF3D71E6),
) {
    Box(
        modifier = modifier
            .padding(
                start = 12.dp,
                end = 10.dp,
            )
            .width(4.dp)
            .fillMaxHeight()
            .padding(top = 16.dp)
            .background(
                color = color,
                shape = RoundedCornerShape(4.dp)
            )
    )
}

/**
 * Two cards. The first hides the delete button and has a second time row filled only in its second
 * slot; the second shows schedule info and a conflict band.
 */
@CalendarDefaultPreview
@Composable
private fun ScheduleCardPreview() {
    val calendarList = listOf(
        CalendarInfo(
            calendarId = 1L,
            calendarName = "[기본] 내캘린더",
            categoryColorId = 1
        ),
        CalendarInfo(
            calendarId = 2L,
            calendarName = "🏋️",
            categoryColorId = 3
        ),
        CalendarInfo(
            calendarId = 3L,
            calendarName = "🚗🌴👫",
            categoryColorId = 5
        )
    )
    CalendarTheme {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            ScheduleCard(
                title = "필라테스, 아주 긴 일정 제목입니다.",
                timeColumnFirstLineHeader = "25. 7. 12.(토), 강남역",
                timeColumnFirstLineContent = "오후",
                timeColumnSecondLineHeader = "1:00",
                repeatInfo = "2:00",
                scheduleInfo = null,
                conflictInfo = emptyList(),
                calendarInfo = calendarList[2],
                calendarList = calendarList,
                showCalendarSelector = false
            )

            VSpacer(20.dp)

            ScheduleCard(
                title = "필라테스",
                timeColumnFirstLineHeader = "25. 7. 12.(토), 강남역",
                timeColumnFirstLineContent = "종일",
                scheduleInfo = "매주 월,수,금요일 반복",
                conflictInfo = listOf("오전 11시 - 오후 12시 ‘점심’ 일정과 겹쳐요."),
                calendarInfo = calendarList[0],
                calendarList = calendarList,
            )
        }
    }
}

/**
 * Needs exactly three children, in order. Fewer make measurables[2] throw; extra children are
 * never measured or placed.
 */
@Composable
private fun ScheduleCardRow(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // remember with no keys is enough because the policy reads nothing from composition.
    val measurePolicy = remember {
        // Places the time column, the color bar and the info column side by side;
        // the color bar gets the height of the taller of the other two.
        MeasurePolicy { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            // The time column is measured first, with no minimum, at its own size.
            val timePlaceable = measurables[0].measure(looseConstraints)
            // The bar is not measured yet: its intrinsic width reserves space now, and it is
            // measured once the row height is known.
            val barWidth = measurables[1].maxIntrinsicWidth(0)
            // The info column gets the width that is left, never negative. For example, maxWidth
            // 320px, a 60px time column and a 26px bar leave 234px.
            val infoMaxWidth = if (constraints.hasBoundedWidth) {
                (constraints.maxWidth - timePlaceable.width - barWidth).coerceAtLeast(0)
            } else {
                Constraints.Infinity
            }
            val infoPlaceable = measurables[2].measure(looseConstraints.copy(maxWidth = infoMaxWidth))
            // Row height is the taller of the time and info columns, clamped to the incoming
            // constraints.
            val height = constraints.constrainHeight(maxOf(timePlaceable.height, infoPlaceable.height))
            val barPlaceable = measurables[1].measure(Constraints.fixed(barWidth, height))
            // The width can fall short of maxWidth when the info column is narrower than its
            // share; it is then clamped to the incoming bounds.
            val width = constraints.constrainWidth(timePlaceable.width + barWidth + infoPlaceable.width)

            // Left to right: time column, bar, info column, all top-aligned.
            layout(width, height) {
                timePlaceable.place(0, 0)
                barPlaceable.place(timePlaceable.width, 0)
                infoPlaceable.place(timePlaceable.width + barWidth, 0)
            }
        }
    }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}
