/*
 * Renders the expanded floating-action menu as a full-screen overlay: a dimmed backdrop plus a
 * bottom-end stack of two rounded cards, one holding the AI entry and help button and one holding
 * four create-item rows. FABScreen owns the open/closed flag. It switches the flag on once after
 * entering composition, and any selection, backdrop tap or back press switches it off and forwards
 * the event to the caller 100 ms later. Badge and coach-mark visibility come from FABViewModel
 * flows, and the coach mark is told to dismiss as soon as it is shown. Menu rows, the AI row, the
 * help button and the backdrop also report an analytics action through sendQuickAction.
 */
package com.nhn.android.calendar.feature.main.fab.ui

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconDiary24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconHabit24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconSchedule24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconTodo24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.ui.compose.drawShadow
import com.nhn.android.calendar.feature.main.base.ui.MainNdsScreen
import com.nhn.android.calendar.feature.main.fab.logic.FABViewModel
import com.nhn.android.calendar.feature.main.fab.ui.component.AIWriteCoachMark
import com.nhn.android.calendar.feature.main.fab.ui.component.fadeInTransition
import com.nhn.android.calendar.feature.main.fab.ui.component.fadeOutTransition
import com.nhn.android.calendar.feature.main.fab.ui.component.slideInTransition
import com.nhn.android.calendar.feature.main.fab.ui.component.slideOutTransition
import com.nhn.android.calendar.feature.main.fab.ui.component.MenuRow
import com.nhn.android.calendar.feature.main.fab.ui.component.horizontalPadding
import com.nhn.android.calendar.feature.main.fab.ui.component.iconSpacing
import com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component.AIPrivacyPolicyBox

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateful entry point that wires FABScreenContent to the ViewModel and the caller. Every exit
 * path sets isExpanded to false first and calls the caller only after a 100 ms delay in a
 * coroutine tied to this composition.
 */
@Composable
internal fun FABScreen(
    modifier: Modifier = Modifier,
    onEvent: (FABClickEvent) -> Unit = {},
    onPrivacyAgree: () -> Unit = {},
    model: FABViewModel = hiltViewModel(),
) {
    // Collected with lifecycle awareness, so flow updates are only picked up while the lifecycle
    // is at least STARTED.
    val isNewHabitBadgeVisible by model.isNewHabitBadgeVisible.collectAsStateWithLifecycle()
    // The ViewModel's flag only triggers the coach mark. FABScreenContent latches it locally, so
    // it can turn false without hiding a mark already on screen.
    val isCoachMarkVisible by model.coachMarkVisible.collectAsStateWithLifecycle()
    val scope = rememberCoroutineScope()

    // Starts false on purpose, so the LaunchedEffect below produces a false-to-true change that
    // AnimatedVisibility can animate.
    var isExpanded by rememberSaveable { mutableStateOf(false) }

    // 버튼 누른 후 펼쳐지는 화면
    FABScreenContent(
        modifier = modifier,
        onEvent = { event ->
            isExpanded = false
            scope.launch {
                // Gives the exit transitions a 100 ms head start before the caller reacts to the
                // chosen event.
                delay(100)
                onEvent(event)
            }
        },
        onDimmedClick = {
            isExpanded = false
            scope.launch {
                // A backdrop tap closes the menu the same way as a selection and reports it to the
                // caller as FABClickEvent.CANCEL.
                delay(100)
                onEvent(FABClickEvent.CANCEL)
            }
        },
        onPrivacyAgree = onPrivacyAgree,
        onCoachMarkDismiss = model::dismissCoachMark,
        isMenuOpen = isExpanded,
        isNewHabitBadgeVisible = isNewHabitBadgeVisible,
        isCoachMarkVisible = isCoachMarkVisible,
    )

    // Active whenever FABScreen is composed, so back presses always go here while the overlay is
    // shown. Unlike the backdrop tap, this path sends no CANCEL analytics action.
    BackHandler {
        isExpanded = false
        scope.launch {
            delay(100)
            onEvent(FABClickEvent.CANCEL)
        }
    }

    // Runs once after the first composition, flipping isExpanded from false to true so the enter
    // transitions actually play; content that starts visible would appear without animating in.
    LaunchedEffect(Unit) {
        isExpanded = true
    }
}

/**
 * Draws the overlay from the open flag and callbacks it is given. Its only state is two local
 * flags for the privacy box and the latched coach mark.
 */
@Composable
private fun FABScreenContent(
    modifier: Modifier = Modifier,
    onEvent: (FABClickEvent) -> Unit = {},
    onDimmedClick: () -> Unit = {},
    onPrivacyAgree: () -> Unit = {},
    onCoachMarkDismiss: () -> Unit = {},
    isMenuOpen: Boolean = false,
    isNewHabitBadgeVisible: Boolean = false,
    isCoachMarkVisible: Boolean = false,
) {
    // Fills the whole screen, so the backdrop covers everything behind it and the menu can pin
    // itself to the bottom-end corner.
    Box(
        modifier = modifier
            .fillMaxSize()
            .semantics { contentDescription = "일정 추가 메뉴" },
    ) {
        // 배경
        DimmedBackground(
            onClick = onDimmedClick,
            visible = isMenuOpen,
        )

        // 컨텐츠
        AnimatedVisibility(
            visible = isMenuOpen,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .systemBarsPadding(),
            enter = fadeInTransition + slideInTransition,
            exit = fadeOutTransition + slideOutTransition,
        ) {
            // Stacks, top to bottom: the optional privacy box, the optional coach mark, then the
            // two menu cards, all aligned to the end edge.
            Column(
                horizontalAlignment = Alignment.End,
                verticalArrangement = Arrangement.Top,
            ) {
                // Remembered inside the AnimatedVisibility content, so it lives only while that
                // content is in composition. The help button sets it true and the box's close
                // button sets it false.
                var isPrivacyPolicyVisible by rememberSaveable { mutableStateOf(false) }

                // AI 정책 동의 팝업
                if (isPrivacyPolicyVisible) {
                    // Agreeing is handled by the caller, and closing only hides the box here.
                    AIPrivacyPolicyBox(
                        onTextClick = onPrivacyAgree,
                        onCloseClick = { isPrivacyPolicyVisible = false },
                    )
                }

                // Latch that keeps the coach mark up once triggered. For example, with the
                // ViewModel true and the latch false, the mark composes and the SideEffect sets
                // the latch true and calls dismiss. The ViewModel then drops to false, but the
                // mark stays until onClose or the help button clears the latch.
                var isCoachMarkVisibleState by rememberSaveable { mutableStateOf(false) }

                // AI 쓰기 코치마크
                if (isCoachMarkVisibleState || isCoachMarkVisible) {
                    AIWriteCoachMark(
                        onClose = { isCoachMarkVisibleState = false }
                    )

                    // A SideEffect runs after every successful composition that includes this
                    // branch, so the latch write and the ViewModel dismiss repeat on each
                    // recomposition while the mark is shown.
                    SideEffect {
                        isCoachMarkVisibleState = true
                        onCoachMarkDismiss() // ViewModel
                    }
                }

                // IntrinsicSize.Max sizes this column to its widest child. The AI card keeps at
                // least 160 dp, and MenuColumn fills that width so both cards line up. The help
                // callback opens the privacy box and clears the coach-mark latch together.
                Column(
                    modifier = Modifier.width(IntrinsicSize.Max),
                    horizontalAlignment = Alignment.End,
                ) {
                    // AI 아이콘 뷰
                    AIMenuColumn(
                        onAiEventClicked = onEvent,
                        onHelpClicked = {
                            isPrivacyPolicyVisible = true
                            isCoachMarkVisibleState = false
                        },
                    )

                    // 하단 메뉴 render
                    MenuColumn(
                        modifier = Modifier.fillMaxWidth(),
                        onEvent = onEvent,
                        showNewBadge = isNewHabitBadgeVisible,
                    )
                }
            }
        }
    }
}

/**
 * Full-screen scrim that fades with the menu. A tap sends the CANCEL analytics action first and
 * then runs the close callback.
 */
@Composable
private fun DimmedBackground(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    visible: Boolean = false,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeInTransition,
        exit = fadeOutTransition,
    ) {
        // Uses a click handler without an indication, so tapping anywhere on the scrim shows no
        // ripple over the whole screen.
        Spacer(
            modifier = Modifier
                .fillMaxSize()
                .background(BonUiTheme.colorScheme.green.neutral.background.dimmed.backdrop.`2`)
                .clickableWithOutIndication(
                    onClickLabel = "뒤로가기",
                    onClick = {
                        sendQuickAction(NdsEvents.Action.CANCEL)
                        onClick()
                    },
                )
        )
    }
}

/**
 * Card with the four create-item rows. Each row calls the caller's onEvent first and then sends
 * its analytics action.
 */
@Composable
private fun MenuColumn(
    modifier: Modifier = Modifier,
    onEvent: (FABClickEvent) -> Unit = {},
    showNewBadge: Boolean = false,
) {
    // Gets 12 dp of bottom padding, compared with 8 dp for the AI card, and 6 dp of inner vertical
    // padding.
    Column(
        modifier = modifier.menuColumnStyleModifier(
            bottomPadding = 12.dp,
            verticalPadding = 6.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each content description is the localized title plus a fixed Korean suffix, so screen
        // readers hear more than the visible label.
        MenuRow(
            title = stringResource(id = R.string.diary),
            imageVector = CalendarVectorIcons.PweIconDiary24SemiboldOutlined,
            onClick = {
                onEvent(FABClickEvent.DIARY)
                sendQuickAction(NdsEvents.Action.ADD_DIARY)
            },
            contentDescription = stringResource(id = R.string.diary) + " 쓰기",
        )
        // The only row that takes the badge flag, which comes from the ViewModel's habit-badge
        // flow.
        MenuRow(
            title = stringResource(id = R.string.habit),
            imageVector = CalendarVectorIcons.PweIconHabit24SemiboldOutlined,
            showNewBadge = showNewBadge,
            onClick = {
                onEvent(FABClickEvent.HABIT)
                sendQuickAction(NdsEvents.Action.ADD_HABIT)
            },
            contentDescription = stringResource(id = R.string.habit) + " 쓰기",
        )
        MenuRow(
            title = stringResource(id = R.string.todo),
            imageVector = CalendarVectorIcons.PweIconTodo24SemiboldOutlined,
            onClick = {
                onEvent(FABClickEvent.TODO)
                sendQuickAction(NdsEvents.Action.ADD_TASK)
            },
            contentDescription = stringResource(id = R.string.todo) + " 쓰기",
        )
        MenuRow(
            title = stringResource(id = R.string.schedule),
            imageVector = CalendarVectorIcons.PweIconSchedule24SemiboldOutlined,
            onClick = {
                onEvent(FABClickEvent.SCHEDULE)
                sendQuickAction(NdsEvents.Action.ADD_EVENT)
            },
            contentDescription = stringResource(id = R.string.schedule) + " 쓰기",
        )
    }
}

/**
 * Card holding the AI-event shortcut and a help button. The help button only changes local UI and
 * never notifies the caller.
 */
@Composable
private fun AIMenuColumn(
    modifier: Modifier = Modifier,
    onAiEventClicked: (FABClickEvent) -> Unit = {},
    onHelpClicked: () -> Unit = {},
) {
    Column(
        modifier = modifier.menuColumnStyleModifier(
            bottomPadding = 8.dp,
            verticalPadding = 6.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The 160 dp minimum width and SpaceBetween push the help button to the far end even when
        // the label is short.
        Row(
            modifier = Modifier
                .widthIn(min = 160.dp)
                .padding(start = horizontalPadding, end = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Padding applied after the click modifier falls inside the clickable area and
            // enlarges the touch target. This row sends analytics before calling the caller, the
            // reverse of MenuColumn.
            Row(
                modifier = Modifier
                    .clickableWithOutIndication(
                        onClickLabel = "ai 일정 등록",
                        onClick = {
                            sendQuickAction(NdsEvents.Action.ADD_EVENT_AI)
                            onAiEventClicked(FABClickEvent.AI_TEXT)
                        },
                    )
                    .padding(vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Decorative icon with no content description. Color.Unspecified keeps the
                // drawable's own colors instead of tinting it.
                Icon(
                    painter = painterResource(CalendarIcons.aiSymbolIcon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified,
                )
                HSpacer(width = iconSpacing)
                Text(
                    text = stringResource(R.string.aievent),
                    color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                    style = BonUiTheme.typoScheme.labelXsmall500
                )
            }
            HSpacer(8.dp)
            // Sends the HELP action, then runs onHelpClicked, which shows the privacy box and
            // hides the coach mark while the menu stays open.
            IconButton(
                onClick = {
                    sendQuickAction(NdsEvents.Action.HELP)
                    onHelpClicked()
                },
                modifier = Modifier.size(40.dp)
            ) {
                Icon(
                    painter = painterResource(CalendarIcons.infoIcon),
                    contentDescription = null,
                )
            }
        }
    }
}

/**
 * Resolves the current screen each time it is called, so the analytics event is tagged with the
 * screen active at tap time. Every event uses the VIEW_QUICK category.
 */
private fun sendQuickAction(action: NdsEvents.Action) {
    val screen = MainNdsScreen.resolveCurrentScreen()
    Nds.sendEvent(
        screen = screen,
        category = NdsEvents.Category.VIEW_QUICK,
        action = action
    )
}

/**
 * Shared card styling. The empty click handler swallows taps on the card so they do not reach the
 * dimmed backdrop beneath and close the menu. The outer padding sits outside the shadow, and the
 * clip and background give 28 dp rounded corners. The inner vertical padding sits inside the
 * background.
 */
@Composable
private fun Modifier.menuColumnStyleModifier(
    bottomPadding: Dp = 8.dp,
    verticalPadding: Dp = 8.dp,
): Modifier = this
    .clickableWithOutIndication(
        onClick = {},
    )
    .padding(horizontal = 12.dp)
    .padding(bottom = bottomPadding)
    .drawShadow(
        alpha = 0.2f,
        cornerRadius = 28.dp,
        blurRadius = 2.dp,
        offsetY = 1.dp,
    )
    .clip(RoundedCornerShape(28.dp))
    .background(
        color = BonUiTheme.colorScheme.green.neutral.background.default,
        shape = RoundedCornerShape(28.dp),
    )
    .padding(vertical = verticalPadding)

/**
 * Renders the content with default arguments at normal and doubled font scale.
 */
@Composable
@Preview(showBackground = true)
@Preview(fontScale = 2.0f, showBackground = true)
private fun FABScreenPreview() = CalendarThemeContent {
    FABScreenContent()
}

/**
 * Previews the create-item card alone, without the badge.
 */
@Composable
@Preview(showBackground = true)
private fun MenuColumnPreview() = CalendarThemeContent {
    MenuColumn()
}

/**
 * Previews the AI card alone, with no-op callbacks.
 */
@Composable
@Preview(showBackground = true)
private fun AIMenuColumnPreview() = CalendarThemeContent {
    AIMenuColumn()
}
