/*
 * Renders one row of a theme list: a tappable info area with thumbnail, localized name, optional
 * author and expiration line, beside a trailing control that is a download icon, a progress arc or
 * a radio button. SkinThemeItem holds no state of its own; SkinButton turns the passed
 * ThemeDownloadState into a badge phase through rememberDownloadBadgeState and animates between
 * phases with AnimatedContent, picking the transition from the pair of phases involved. Every
 * click handler calls the caller's callback first and then sends an Nds event whose action name is
 * formatted with the theme id. The expiration line is hidden once the theme is Downloaded, and its
 * color depends on how near the due date is.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui.component

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.common.locale.LangMap
import com.nhn.android.calendar.core.common.locale.toLocalizedString
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.datetime.support.LocalDateTimeSupport
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.common.DownloadBadgePhase
import com.nhn.android.calendar.core.mobile.designsystem.component.common.DownloadProgressArc
import com.nhn.android.calendar.core.mobile.designsystem.component.common.RadioButton
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ThemeDownloadState
import com.nhn.android.calendar.core.mobile.designsystem.component.common.rememberDownloadBadgeState
import com.nhn.android.calendar.core.mobile.designsystem.component.common.spinnerContentTransform
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconDownload24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconForward12RegularOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.designsystem.theme.holidayTextColor
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.ui.compose.placeStyleShimmerParams
import com.nhn.android.calendar.feature.mobile.setting.R
import com.skydoves.landscapist.glide.GlideImage

import java.time.LocalDateTime

/**
 * SLIDE_DURATION_MILLIS times both halves of defaultTransition; ENTER_DURATION_MILLIS times the
 * fade and scale in of doneTransition, and EXIT_DURATION_MILLIS its fade out.
 */
private const val SLIDE_DURATION_MILLIS = 200
private const val ENTER_DURATION_MILLIS = 300
private const val EXIT_DURATION_MILLIS = 250
private const val SCALE_IN_INITIAL_SCALE = 0.6f
/**
 * The second control point's y of 1.56 is above 1, so the curve passes its end value before
 * settling; scaleIn from 0.6 briefly grows past full size and then comes back.
 */
private val BOUNCE_EASING = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)

/**
 * id is used only to format the analytics action names; display comes from the other arguments and
 * all three click callbacks default to doing nothing.
 */
@Composable
fun SkinThemeItem(
    id: String,
    thumbnailUrl: String,
    name: LangMap,
    authorName: LangMap?,
    dueDate: LocalDateTime?,
    isSelected: Boolean,
    skinDownloadState: ThemeDownloadState,
    modifier: Modifier = Modifier,
    onInfoClick: () -> Unit = {},
    onDownloadClick: () -> Unit = {},
    onSelectClick: () -> Unit = {},
) {
    ThemeItemRow(modifier = modifier) {
        // The click modifier is placed on the info row alone, so taps on SkinButton reach its own
        // clickable and do not open the preview.
        ThemeItemInfoRow(
            modifier = Modifier.clickableInfoRow(id = id, onClick = onInfoClick),
        ) {
            Thumbnail(url = thumbnailUrl)
            ThemeInfo(
                name = name,
                author = authorName,
                dueDate = dueDate,
                state = skinDownloadState,
            )
        }
        SkinButton(
            id = id,
            state = skinDownloadState,
            isSelected = isSelected,
            onDownloadClick = onDownloadClick,
            onSelectClick = onSelectClick,
        )
    }
}

/**
 * The caller's onClick runs before the preview event is sent; onClickLabel is the label
 * accessibility services announce for this action.
 */
@Composable
private fun Modifier.clickableInfoRow(
    id: String,
    onClick: () -> Unit,
): Modifier = clickable(
    role = Role.Button,
    onClickLabel = "테마 미리보기",
    onClick = {
        onClick()
        Nds.sendEvent(
            screen = NdsEvents.Screen.SETTINGS,
            category = NdsEvents.Category.MENU,
            action = NdsEvents.Action.THEME_ILLUST_ID_PREVIEW.eventName.format(id),
        )
    },
)

@Composable
private fun Thumbnail(
    url: String,
    modifier: Modifier = Modifier,
) {
    // Glide loads the URL and shows the shimmer placeholder until the image arrives.
    GlideImage(
        imageModel = url,
        modifier = modifier.themeThumbnailShape(),
        shimmerParams = placeStyleShimmerParams(),
    )
}

@Composable
private fun ThemeInfo(
    name: LangMap,
    author: LangMap?,
    dueDate: LocalDateTime?,
    state: ThemeDownloadState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        ThemeName(name = name)
        ThemeSubInfo(author = author, dueDate = dueDate, state = state)
    }
}

@Composable
private fun ThemeName(
    name: LangMap,
) {
    val context = LocalContext.current
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, fill = false) lets a long name shrink and ellipsize so the forward icon stays
        // visible, while a short name keeps only its own width and the icon sits right after it.
        Text(
            text = name.toLocalizedString(context),
            style = BonUiTheme.typoScheme.labelMedium500,
            color = BonUiTheme.colorScheme.green.neutral.foreground.default,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f, fill = false),
        )
        Icon(
            imageVector = CalendarVectorIcons.getPweIconForward12RegularOutlined,
            contentDescription = null,
            tint = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
        )
    }
}

@Composable
private fun ThemeSubInfo(
    author: LangMap?,
    dueDate: LocalDateTime?,
    state: ThemeDownloadState,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // With a null author no line is emitted, so the column holds only the expiration line or
        // nothing.
        author?.let {
            Text(
                text = "by ${it.toLocalizedString(LocalContext.current)}",
                style = BonUiTheme.typoScheme.labelXsmall400,
                color = BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // A downloaded theme never shows the expiration line, even when dueDate is set.
        if (dueDate != null && state !is ThemeDownloadState.Downloaded) {
            Text(
                text = stringResource(
                    id = R.string.illust_download_expiration_inline,
                    remember(dueDate) {
                        // One second is subtracted so a dueDate at the very start of a day prints
                        // the previous day's date, the last day the theme is still usable;
                        // remember keeps the formatted text until dueDate changes.
                        dueDate.minusSeconds(1).format(DateTimeFormatters.dottedDate)
                    },
                ),
                style = BonUiTheme.typoScheme.labelXsmall400,
                color = getDueDateColor(dueDate),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

@Composable
private fun SkinButton(
    id: String,
    state: ThemeDownloadState,
    isSelected: Boolean,
    onDownloadClick: () -> Unit,
    onSelectClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // phaseState chooses which control is shown, while progress is read separately by the arc
    // during Loading.
    val badgeState = rememberDownloadBadgeState(downloadState = state)
    // The same 8.dp used as padding around the download icon and the arc is converted to pixels
    // here for spinnerContentTransform.
    val iconPaddingPx = with(LocalDensity.current) { IconPadding.roundToPx() }
    AnimatedContent(
        targetState = badgeState.phaseState,
        modifier = modifier,
        transitionSpec = {
            when {
                // Only the Idle to Loading step uses the spinner transform.
                initialState == DownloadBadgePhase.Idle &&
                    targetState == DownloadBadgePhase.Loading -> {
                    spinnerContentTransform(iconPaddingPx)
                }

                // Loading to Done gets the bouncing entrance; the reverse steps and any other pair
                // fall to the plain cross-fade.
                initialState == DownloadBadgePhase.Loading &&
                    targetState == DownloadBadgePhase.Done -> {
                    doneTransition()
                }

                else -> {
                    defaultTransition()
                }
            }.using(
                SizeTransform(clip = false),
            )
        },
        contentAlignment = Alignment.Center,
        label = "skinButton",
    ) { targetPhase ->
        when (targetPhase) {
            DownloadBadgePhase.Idle -> {
                SkinDownloadButton(
                    id = id,
                    onDownloadClick = onDownloadClick,
                )
            }

            DownloadBadgePhase.Loading -> {
                // progress is passed as a lambda, so its value is read when the arc asks for it
                // rather than when SkinButton composes.
                DownloadProgressArc(
                    progress = { badgeState.progress },
                    size = ArcSize,
                    strokeWidth = ArcStrokeWidth,
                    arcColor = BonUiTheme.colorScheme.green.neutral.foreground.default,
                    trackColor = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
                    modifier = Modifier.padding(8.dp),
                )
            }

            DownloadBadgePhase.Done -> {
                // The radio reflects isSelected as given; the click calls onSelectClick and then
                // sends the select event.
                RadioButton(
                    selected = isSelected,
                    onClick = {
                        onSelectClick()
                        Nds.sendEvent(
                            screen = NdsEvents.Screen.SETTINGS,
                            category = NdsEvents.Category.MENU,
                            action = NdsEvents.Action.THEME_ILLUST_ID_SELECT.eventName.format(id),
                        )
                    },
                )
            }
        }
    }
}

/**
 * Both sides last 200 ms with EaseInOut, so old and new content cross-fade in step.
 */
private fun defaultTransition(): ContentTransform = fadeIn(
    animationSpec = tween(
        durationMillis = SLIDE_DURATION_MILLIS,
        easing = EaseInOut,
    ),
) togetherWith fadeOut(
    animationSpec = tween(
        durationMillis = SLIDE_DURATION_MILLIS,
        easing = EaseInOut,
    ),
)

/**
 * The new content fades in over 300 ms while scaling from 0.6 with the bounce easing; the old
 * content fades out in 250 ms, so it is gone 50 ms before the entrance ends.
 */
private fun doneTransition(): ContentTransform = fadeIn(
    animationSpec = tween(durationMillis = ENTER_DURATION_MILLIS),
) + scaleIn(
    animationSpec = tween(
        durationMillis = ENTER_DURATION_MILLIS,
        easing = BOUNCE_EASING,
    ),
    initialScale = SCALE_IN_INITIAL_SCALE,
) togetherWith fadeOut(
    animationSpec = tween(durationMillis = EXIT_DURATION_MILLIS),
)

@Composable
private fun SkinDownloadButton(
    id: String,
    onDownloadClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clip comes before clickable so the ripple is circular, and padding comes after it so the 8
    // dp margin is part of the touch area.
    Icon(
        imageVector = CalendarVectorIcons.getPweIconDownload24SemiboldOutlined(),
        contentDescription = null,
        tint = BonUiTheme.colorScheme.green.neutral.foreground.default,
        modifier = modifier
            .clip(CircleShape)
            .clickable(
                role = Role.Button,
                onClickLabel = "테마 다운로드",
                onClick = {
                    onDownloadClick()
                    Nds.sendEvent(
                        screen = NdsEvents.Screen.SETTINGS,
                        category = NdsEvents.Category.MENU,
                        action = NdsEvents.Action.THEME_ILLUST_ID_DOWN.eventName.format(id),
                    )
                },
            )
            .padding(8.dp),
    )
}

// Unspecified once expired, holiday color within the last 30 days.
@Composable
private fun getDueDateColor(
    dueDate: LocalDateTime,
): Color {
    // The clock is read on each composition and not remembered. Example: 10 days before dueDate,
    // now is not after dueDate but is at or after dueDate minus 30 days, giving holidayTextColor;
    // 45 days before gives the decorative color; exactly at dueDate is still not "now > dueDate",
    // so the holiday color applies; one second later Unspecified lets Text use its default color.
    val now = LocalDateTimeSupport.now()
    return when {
        now > dueDate -> Color.Unspecified
        now >= dueDate.minusDays(30) -> holidayTextColor
        else -> BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`
    }
}

/**
 * With NotDownloaded and a dueDate of the current moment, the preview shows the download icon and
 * the expiration line.
 */
@Preview(locale = "en", showBackground = true)
@CalendarDefaultPreview
@Composable
private fun SkinThemeItemPreview() {
    CalendarThemeContent {
        SkinThemeItem(
            id = "id",
            thumbnailUrl = "",
            name = LangMap(ko = "테마명", en = "Theme Name", ja = "", rcn = "", rtw = ""),
            authorName = LangMap(ko = "저자", en = "Author", ja = "", rcn = "", rtw = ""),
            dueDate = LocalDateTime.now(),
            skinDownloadState = ThemeDownloadState.NotDownloaded,
            modifier = Modifier
                .fillMaxWidth()
                .height(86.dp),
            isSelected = false,
        )
    }
}

/**
 * IconPadding feeds the pixel value for the spinner transform; with padding(8.dp) on each side the
 * 24 dp arc takes 40 dp in total.
 */
private val IconPadding = 8.dp
private val ArcSize = 24.dp
private val ArcStrokeWidth = 3.dp
