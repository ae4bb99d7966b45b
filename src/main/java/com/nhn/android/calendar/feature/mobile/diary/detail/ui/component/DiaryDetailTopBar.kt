/*
 * Draws the diary detail screen's top bar, with a close action on the left and a trailing action
 * that is either save (complete icon) or more. The state's isSave() picks the trailing icon, its
 * accessibility text and the click handler. When no state is passed, one is remembered that starts
 * in SAVE.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.feature.mobile.diary.detail.R

@Composable
internal fun DiaryDetailTopBar(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {},
    onSave: () -> Unit = {},
    onMore: () -> Unit = {},
    state: DiaryDetailTopBarState = rememberDiaryDetailTopBar(DiaryDetailTopBarValue.SAVE),
) {
    // All three trailing choices read the same snapshot-backed state, so a setSave call recomposes
    // them together and they stay in agreement; only one of onSave or onMore is wired at a time.
    TopBar(
        topBarType = TopBarType.Basic,
        title = UiText.StringResource(R.string.diary),
        modifier = modifier,
        leadingIcon = R.drawable.ic_action_close,
        leadingContentDescription = stringResource(R.string.accessibility_close),
        trailingIcon = if (state.isSave()) R.drawable.ic_action_complete else R.drawable.ic_action_more,
        trailingContentDescription = stringResource(
                if (state.isSave()) R.string.accessibility_save else R.string.accessibility_map_view_more
        ),
        onLeadingClick = onClose,
        onTrailingClick = if (state.isSave()) onSave else onMore,
    )
}

/**
 * The saver keeps the SAVE/MORE value across configuration changes; initialValue is used only when
 * nothing was saved, so later changes to it are ignored.
 */
@Composable
internal fun rememberDiaryDetailTopBar(initialValue: DiaryDetailTopBarValue): DiaryDetailTopBarState {
    return rememberSaveable(saver = DiaryDetailTopBarState.saver()) {
        DiaryDetailTopBarState(initialValue)
    }
}

/**
 * The MORE variant, rendered in light and dark mode, with a plain unremembered state.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DiaryDetailTopBarMorePreview() {
    DiaryDetailTopBar(
        onClose = {},
        onSave = {},
        onMore = {},
        state = DiaryDetailTopBarState(DiaryDetailTopBarValue.MORE),
    )
}

/**
 * The SAVE variant, the same as the default state.
 */
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DiaryDetailTopBarPreview() {
    DiaryDetailTopBar(
        onClose = {},
        onSave = {},
        onMore = {},
        state = DiaryDetailTopBarState(DiaryDetailTopBarValue.SAVE),
    )
}
