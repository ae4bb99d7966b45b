/*
 * Shows a rounded, shadowed banner of privacy text with an embedded tappable link and a close
 * button on its right. The public composable lays out a Row: its styling comes from
 * aIPrivacyPolicyBoxModifier and its text from buildPrivacyText. isCompact changes only the
 * paddings. Link taps call onTextClick and button taps call onCloseClick.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.ui.compose.drawShadow
import com.nhn.android.calendar.feature.mobile.ai.write.R

/**
 * Both callbacks default to no-ops, so the box can be shown with no arguments, as the preview
 * does.
 */
@Composable
fun AIPrivacyPolicyBox(
    isCompact: Boolean = false,
    modifier: Modifier = Modifier,
    onTextClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
) {
    Row(
        modifier = modifier.aIPrivacyPolicyBoxModifier(isCompact),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) gives the text whatever width the 40dp button leaves. The 132dp height cap
        // combined with verticalScroll makes taller text scroll instead of growing the banner.
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 12.dp)
                .heightIn(max = 132.dp)
                .verticalScroll(
                    rememberScrollState(),
                    flingBehavior = ScrollableDefaults.flingBehavior(),
                ),
            text = buildPrivacyText(onLinkClick = onTextClick),
            style = BonUiTheme.typoScheme.detailLarge500,
            color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`2`,
        )

        IconButton(
            modifier = Modifier
                .padding(top = 1.dp)
                .size(40.dp),
            onClick = onCloseClick,
        ) {
        }
    }
}

/**
 * Rendering at fontScale 3f grows the text past the 132dp cap, which exercises the scrolling path.
 */
@Preview(widthDp = 800)
@Preview(widthDp = 800, fontScale = 3f)
@Composable
private fun AIPrivacyPolicyBoxPreview() {
    CalendarThemeContent {
        AIPrivacyPolicyBox()
    }
}

/**
 * Modifier order sets the geometry. The padding before the shadow and background becomes margin
 * outside the painted card. The padding after the background becomes inset inside it. Compact mode
 * uses a 12dp side margin and an 8dp bottom margin. Otherwise it uses the dimension resource and
 * no bottom margin.
 */
@Composable
private fun Modifier.aIPrivacyPolicyBoxModifier(isCompact: Boolean): Modifier {
    // Taps on the box are swallowed without an indication
    val paddingModifier = this
        .clickableWithOutIndication(
            onClick = {},
        )
        .padding(
            horizontal = if (isCompact) 12.dp else dimensionResource(R.dimen.ai_write_privacy_policy_horizontal_margin),
        ).padding(bottom = if (isCompact) 8.dp else 0.dp)

    // Clip and background share the same 28dp corner shape. The card is capped at 540dp wide. Its
    // content is inset 20dp at the start and 4dp or 6dp at the end.
    return paddingModifier
        .drawShadow(
            alpha = 0.2f,
            blurRadius = 28.dp,
            offsetX = 1.dp,
            offsetY = 2.dp,
        )
        .clip(RoundedCornerShape(28.dp))
        .background(
            color = BonUiTheme.colorScheme.green.function.general.cobaltBlue.subtle,
            shape = RoundedCornerShape(28.dp),
        ).widthIn(max = 540.dp)
        .padding(
            start = 20.dp,
            end = if (isCompact) 4.dp else 6.dp,
        )
}

@Composable
private fun buildPrivacyText(
    onLinkClick: () -> Unit = {},
): AnnotatedString {
    val fullText = stringResource(id = R.string.quickevent_help)
    val linkText = stringResource(id = R.string.quickevent_help_link)
    // Only the first occurrence of linkText becomes a link, and indexOf returns -1 when it is
    // absent.
    val startIndex = fullText.indexOf(linkText)

    return if (startIndex >= 0) {
        // For example, if fullText is "Read the terms now" and linkText is "terms", startIndex is
        // 9 and endIndex is 14. That splits the text into "Read the ", "terms" and " now".
        val endIndex = startIndex + linkText.length
        val linkStyles = TextLinkStyles(
            style = SpanStyle(
                color = BonUiTheme.colorScheme.green.neutral.foreground.subtle.`1`,
                textDecoration = TextDecoration.Underline,
            ),
        )

        buildAnnotatedString {
            append(fullText.substring(0, startIndex))
            // Tapping the link span runs linkInteractionListener, which forwards to onLinkClick.
            // The span is drawn underlined in the subtle 1 color.
            withLink(
                link = LinkAnnotation.Clickable(
                    tag = "URL",
                    styles = linkStyles,
                    linkInteractionListener = {
                        onLinkClick()
                    },
                ),
            ) {
                append(linkText)
            }
            append(fullText.substring(endIndex))
        }
    } else {
        // When the link text is not found, the whole string is plain and onLinkClick can never
        // fire.
        buildAnnotatedString {
            append(fullText)
        }
    }
}
