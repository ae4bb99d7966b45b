/*
 * Draws a full-width top bar with a centered title that is marked as an accessibility heading.
 * Optional icon buttons can be pinned to the start and end. A button is added only when its icon
 * id is non-null, and it is built by TopBarButton with the matching enabled flag, click callback
 * and content description. The caller's modifier comes first, then the type's modifier, then
 * width, background, the optional border and horizontal padding.
 */
package com.nhn.android.calendar.core.mobile.designsystem.component.topbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.outsideBorder
import com.nhn.android.calendar.core.mobile.designsystem.R
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.asUiText
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent

@Composable
fun TopBar(
    topBarType: TopBarType,
    title: UiText,
    modifier: Modifier = Modifier,
    showBorder: Boolean = true,
    backgroundColor: Color = BonUiTheme.colorScheme.green.neutral.background.default,
    leadingIcon: Int? = null,
    leadingContentDescription: String? = null,
    leadingEnabled: Boolean = true,
    trailingIcon: Int? = null,
    trailingContentDescription: String? = null,
    trailingEnabled: Boolean = true,
    onLeadingClick: () -> Unit = {},
    onTrailingClick: () -> Unit = {},
) {
    // Marks the title node as a heading, so screen readers can jump to it as the bar's heading.
    val titleSemantics =
        Modifier.semantics {
            heading()
        }

    // Background and border are applied before the padding, so both span the full width while only
    // the children are inset.
    Box(
        modifier =
            modifier
                .then(topBarType.modifier)
                .fillMaxWidth()
                .background(backgroundColor)
                .then(
                    if (showBorder) {
                        // With top, start and end switched off, only the bottom side is left
                        // enabled for the 1 dp stroke.
                        Modifier.outsideBorder(
                            width = 1.dp,
                            color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`2`,
                            top = false,
                            start = false,
                            end = false,
                        )
                    } else {
                        // A bare Modifier adds nothing, so the chain goes on unchanged when
                        // showBorder is false.
                        Modifier
                    },
                ).padding(horizontal = dimensionResource(R.dimen.toolbar_horizontal_padding)),
    ) {
        // A null icon leaves out the button entirely, whereas TopBarButton's NO_ICON keeps an
        // empty clickable button in place.
        if (leadingIcon != null) {
            TopBarButton(
                icon = leadingIcon,
                enabled = leadingEnabled,
                onClick = onLeadingClick,
                contentDescription = leadingContentDescription,
                modifier = Modifier.align(Alignment.CenterStart),
            )
        }

        // Box aligns each child on its own, so the title stays centered in the bar whether zero,
        // one or two buttons are present.
        Text(
            modifier = Modifier.align(Alignment.Center).then(titleSemantics),
            text = title.asString(),
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            style = BonUiTheme.typoScheme.headingXsmall700,
        )

        if (trailingIcon != null) {
            TopBarButton(
                icon = trailingIcon,
                enabled = trailingEnabled,
                onClick = onTrailingClick,
                contentDescription = trailingContentDescription,
                modifier = Modifier.align(Alignment.CenterEnd),
            )
        }
    }
}

@CalendarDefaultPreview
@Composable
private fun BasicTopBarPreview() {
    CalendarThemeContent {
        // Every icon is left at its null default, so this preview shows only the title, background
        // and border.
        TopBar(
            topBarType = TopBarType.Basic,
            title = asUiText("타이틀"),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@CalendarDefaultPreview
@Composable
private fun ModalTopBarPreview() {
    CalendarThemeContent {
        // The content matches the basic preview except for TopBarType, so the two type modifiers
        // can be compared.
        TopBar(
            topBarType = TopBarType.Modal,
            title = asUiText("타이틀"),
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
