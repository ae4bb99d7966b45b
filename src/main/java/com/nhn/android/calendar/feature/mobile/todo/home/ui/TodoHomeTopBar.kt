package com.nhn.android.calendar.feature.mobile.todo.home.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBarButton
import com.nhn.android.calendar.core.mobile.designsystem.component.CalendarTopBarDefaults
import com.nhn.android.calendar.core.mobile.designsystem.component.appTopBar
import com.nhn.android.calendar.feature.mobile.todo.home.R

/**
 * The back button ignores leadingIconRes and always shows its own fixed drawable; leadingIconRes
 * is drawn only inside the sort control, ahead of the sort icon, and passing noIconRes (-1) hides
 * it. sortLabelRes feeds only the accessibility description, never visible text.
 */
@Composable
internal fun TodoHomeTopBar(
    @DrawableRes leadingIconRes: Int,
    @DrawableRes sortIconRes: Int,
    @StringRes sortLabelRes: Int,
    modifier: Modifier = Modifier,
    onLeadingClick: () -> Unit = ::emptyLeadingClick,
    onSortClick: () -> Unit = ::emptySortClick,
) {
    CalendarTopBar(
        modifier = modifier.appTopBar(),
        leftIcon = {
            CalendarTopBarButton(
                iconRes = R.drawable.pwe_icon_back_24_semibold_outlined,
                contentDescription = "뒤로",
                onClick = onLeadingClick,
                modifier = Modifier
                    .size(CalendarTopBarDefaults.actionSize)
                    .align(Alignment.CenterStart),
            )
        },
        title = {
            Text(
                text = "할일",
                textAlign = TextAlign.Center,
                style = BonUiTheme.typoScheme.headingMedium600,
            )
        },
        rightIcon = {
            // Falls back to an empty label when the resource cannot be resolved
            val sortLabel = runCatching { stringResource(sortLabelRes) }.getOrElse { "" }
            Row(
                modifier = Modifier
                    .size(CalendarTopBarDefaults.actionSize)
                    .align(Alignment.CenterEnd)
                    .semantics(mergeDescendants = false) {
                        // The description is a fixed prefix plus the label, so an unresolved label
                        // still gives the prefix with an empty label in it. Because
                        // mergeDescendants is false and both icons pass null descriptions, this is
                        // the control's only spoken text.
                        sortLabelSemantics(
                            label = sortLabel,
                        )
                    }
                    .clickable(
                        role = Role.Button,
                    ) {
                        onSortClick()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // -1 is the only value that hides the leading icon; for example, passing 0 still
                // tries to draw it.
                if (leadingIconRes != noIconRes) {
                    Icon(
                        painter = painterResource(id = leadingIconRes),
                        contentDescription = null,
                        tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
                        modifier = Modifier.size(CalendarTopBarDefaults.iconSize),
                    )
                }
                // The sort icon is always drawn, at a fixed 8 dp rather than
                // CalendarTopBarDefaults.iconSize.
                Icon(
                    painter = painterResource(id = sortIconRes),
                    contentDescription = null,
                    tint = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`3`,
                    modifier = Modifier.size(8.dp),
                )
            }
        },
    )
}

/**
 * Used as the default callbacks; each returns Unit and does nothing.
 */
private fun emptySortClick(): Unit = Unit

private fun emptyLeadingClick(): Unit = Unit

private fun SemanticsPropertyReceiver.sortLabelSemantics(
    label: String,
) {
    this.contentDescription = "정렬, $label 선택됨"
}

private const val noIconRes = -1
