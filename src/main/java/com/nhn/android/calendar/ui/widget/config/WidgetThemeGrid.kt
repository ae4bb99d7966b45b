/*
 * Draws a grid of widget theme thumbnails that the user can select or, for themes that carry a
 * download state, download. WidgetThemeGrid measures its container, calculateMaxColumns picks a
 * column count, and widgetThemeThumbnailWidth splits the width evenly among those columns. Each
 * theme is then drawn by WidgetThemeThumbnail inside a keyed FlowRow. A thumbnail stacks the
 * framed image, an expiration strip and a download badge whose phase comes from
 * rememberDownloadBadgeState; the strip and the badge fade out together once that phase reaches
 * Done. Taps are turned into theme ids and passed to the caller's onSelect and onDownload
 * callbacks.
 */
package com.nhn.android.calendar.ui.widget.config

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.EaseInOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.datetime.format.DateTimeFormatters
import com.nhn.android.calendar.core.mobile.designsystem.component.common.DownloadBadgePhase
import com.nhn.android.calendar.core.mobile.designsystem.component.common.DownloadBadgePhase.Done
import com.nhn.android.calendar.core.mobile.designsystem.component.common.DownloadBadgePhase.Idle
import com.nhn.android.calendar.core.mobile.designsystem.component.common.DownloadBadgePhase.Loading
import com.nhn.android.calendar.core.mobile.designsystem.component.common.DownloadBadgeState
import com.nhn.android.calendar.core.mobile.designsystem.component.common.ThemeDownloadState
import com.nhn.android.calendar.core.mobile.designsystem.component.common.DownloadProgressArc
import com.nhn.android.calendar.core.mobile.designsystem.component.common.spinnerContentTransform
import com.nhn.android.calendar.core.mobile.designsystem.component.common.rememberDownloadBadgeState
import com.nhn.android.calendar.core.mobile.designsystem.icon.CalendarVectorIcons
import com.nhn.android.calendar.core.mobile.designsystem.icon.PweIconCheck16SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.icon.getPweIconDownload24SemiboldOutlined
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarTheme
import com.nhn.android.calendar.core.mobile.model.widget.WidgetImage
import com.nhn.android.calendar.core.mobile.resource.R as ResourceR
import com.nhn.android.calendar.core.mobile.ui.compose.placeStyleShimmerParams
import com.nhn.android.calendar.ui.widget.config.common.fixedDpTextStyle
import com.skydoves.landscapist.glide.GlideImage
import java.io.File
import java.time.LocalDateTime

/**
 * Floor for the column count, and the result calculateMaxColumns returns when the width is zero or
 * negative.
 */
private const val defaultMinColumns = 2

/**
 * Passed to spinnerContentTransform and to the crossfade pair in WidgetThemeBadgeContent, together
 * with badgeExitDurationMs.
 */
private const val badgeEnterDurationMs = 180

private const val badgeExitDurationMs = 220
/**
 * Shared by the expiration strip fade and the badge fade and scale, so both leave over the same
 * 300 ms once the phase is Done.
 */
private const val visibilityDurationMs = 300
/**
 * Scale the badge circle shrinks to while it fades out.
 */
private const val exitScale = 0.8f

/**
 * Nominal width used only to decide how many columns fit; the drawn width is recomputed from the
 * container by widgetThemeThumbnailWidth.
 */
private val thumbnailWidth = 101.dp
private val horizontalSpacing = 8.dp
private val verticalSpacing = 12.dp
private val cornerRadius = 4.dp
private val borderWidth = 1.dp
private val buttonSize = 24.dp
private val iconSize = 16.dp
private val framePadding = 6.dp
private val expirationHeight = 34.dp
private val progressSize = 14.dp
private val progressStrokeWidth = 2.dp
/**
 * Slide distance given to spinnerContentTransform after conversion to whole pixels.
 */
private val slideOffset = 5.dp

/**
 * 테마 애셋 이미지
 */
@Composable
private fun BoxScope.WidgetThemeImage(image: WidgetImage) {
    // Picks the loader by image source: bundled drawables go through painterResource, while file
    // paths and URLs go through Glide with a shimmer placeholder and the default theme drawable on
    // error. matchParentSize lets the image fill the frame without affecting its measured size.
    when (image) {
        is WidgetImage.Bundle -> Image(
            painter = painterResource(image.imageResId),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.Crop,
        )

        is WidgetImage.Downloaded -> GlideImage(
            imageModel = File(image.filePath),
            modifier = Modifier.matchParentSize(),
            shimmerParams = placeStyleShimmerParams(),
            error = ResourceR.drawable.default_widget_theme,
        )
        is WidgetImage.Server -> GlideImage(
            imageModel = image.imageUrl,
            modifier = Modifier.matchParentSize(),
            shimmerParams = placeStyleShimmerParams(),
            error = ResourceR.drawable.default_widget_theme,
        )
    }
}

@Composable
private fun WidgetThemeSelectedButton(modifier: Modifier = Modifier) {
    // Circular check mark overlaid on the currently selected thumbnail.
    val colorScheme = BonUiTheme.colorScheme.green

    Box(
        modifier = modifier
            .size(buttonSize)
            .background(
                color = colorScheme.neutral.background.static.alphaBlack.`1`,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            imageVector = CalendarVectorIcons.PweIconCheck16SemiboldOutlined,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = colorScheme.neutral.foreground.static.white,
        )
    }
}

@Composable
private fun WidgetThemeThumbnail(theme: WidgetThemeUiModel, selected: Boolean, thumbnailWidthDp: Dp, onSelect: () -> Unit, onDownload: () -> Unit) {
    // A theme with a non-null download state gets no tap-to-select modifier and never shows the
    // check mark; only its badge reacts to taps.
    val isServerIllust = theme.downloadState != null
    val downloadBadgeState = rememberDownloadBadgeState(theme.downloadState)
    // Remembered once per keyed item; the effect below writes it only while it is still null, so a
    // later change of theme.thumbnail to another non-null image leaves the picture already shown
    // in place.
    var themeImage by remember { mutableStateOf(theme.thumbnail) }

    LaunchedEffect(theme.thumbnail) {
        if (themeImage == null) themeImage = theme.thumbnail
    }

    WidgetThemeThumbnailFrame(
        thumbnailWidthDp = thumbnailWidthDp,
        modifier = if (!isServerIllust) {
            Modifier.clickableWithOutIndication(
                role = Role.Button,
                onClick = { onSelect() },
            )
        } else {
            Modifier
        },
    ) {
        // A null thumbnail leaves only the frame's background color visible.
        themeImage?.let { WidgetThemeImage(it) }
        // The strip appears with no animation and fades out over visibilityDurationMs when the
        // badge phase becomes Done, in step with the badge.
        AnimatedVisibility(
            visible = downloadBadgeState.phaseState != Done,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = EnterTransition.None,
            exit = fadeOut(animationSpec = tween(durationMillis = visibilityDurationMs, easing = EaseInOut)),
        ) {
            // 종료 시각 1초 전의 날짜를 만료일로 표시한다
            val expirationLabel = remember(theme.downloadEndDateTime) {
                // An end time of exactly midnight therefore shows the previous day. A null end
                // time gives a null label, and WidgetThemeDownloadExpiration then draws nothing.
                theme.downloadEndDateTime?.minusSeconds(1)?.toLocalDate()?.format(DateTimeFormatters.monthDay)
            }
            WidgetThemeDownloadExpiration(expirationLabel)
        }
        // The check mark and the badge are both aligned TopEnd with the same padding, so they
        // occupy the same corner spot.
        if (!isServerIllust && selected) {
            WidgetThemeSelectedButton(Modifier.align(Alignment.TopEnd).padding(top = framePadding, end = framePadding))
        }
        WidgetThemeDownloadBadge(
            state = downloadBadgeState,
            onClick = onDownload,
            modifier = Modifier.align(Alignment.TopEnd).padding(top = framePadding, end = framePadding),
        )
    }
}

@Composable
private fun WidgetThemeThumbnailFrame(
    thumbnailWidthDp: Dp,
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // Width is fixed by the caller and aspectRatio makes the frame square. The border is drawn
    // before the clip, and the caller's modifier is chained last, so a click modifier covers the
    // whole clipped square.
    val thumbnailShape = RoundedCornerShape(cornerRadius)
    val colorScheme = BonUiTheme.colorScheme.green
    Box(
        modifier = Modifier
            .width(thumbnailWidthDp)
            .aspectRatio(1f)
            .border(borderWidth, colorScheme.neutral.stroke.divider, thumbnailShape)
            .clip(thumbnailShape)
            .background(colorScheme.neutral.background.default)
            .then(modifier),
        content = content,
    )
}

@Composable
private fun WidgetThemeBadgeContent(phase: DownloadBadgePhase, progress: () -> Float, modifier: Modifier = Modifier) {
    // Starts as Loading or Idle and is only ever assigned non-Done phases, so when the phase
    // reaches Done the content keeps showing its last icon or arc while the parent fades it out.
    var displayPhase by remember { mutableStateOf(if (phase == Loading) Loading else Idle) }

    LaunchedEffect(phase) {
        if (phase != Done) {
            displayPhase = phase
        }
    }

    // Rounded to whole pixels because spinnerContentTransform takes the offset as an integer.
    val slideOffsetPx = with(LocalDensity.current) { slideOffset.roundToPx() }

    AnimatedContent(
        targetState = displayPhase,
        modifier = modifier,
        transitionSpec = {
            (
                if (initialState == DownloadBadgePhase.Idle && targetState == Loading) {
                    // Only the Idle to Loading change uses the spinner transform; every other
                    // change crossfades. SizeTransform with clip = false keeps content from being
                    // clipped while the size animates.
                    spinnerContentTransform(slideOffsetPx, badgeEnterDurationMs, badgeExitDurationMs, EaseInOut)
                } else {
                    fadeIn(animationSpec = tween(durationMillis = badgeExitDurationMs, easing = EaseInOut)) togetherWith
                        fadeOut(animationSpec = tween(durationMillis = badgeEnterDurationMs, easing = EaseInOut))
                }
            ) using SizeTransform(clip = false)
        },
        label = "widgetThemeBadgeContent",
    ) { targetPhaseState ->
        when (targetPhaseState) {
            DownloadBadgePhase.Idle -> {
                Icon(
                    imageVector = CalendarVectorIcons.getPweIconDownload24SemiboldOutlined(),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
                )
            }

            // Progress is passed as a lambda so the arc reads it when it draws, rather than this
            // composable reading it during composition.
            Loading -> {
                DownloadProgressArc(
                    progress = progress,
                    size = progressSize,
                    strokeWidth = progressStrokeWidth,
                    trackColor = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
                    arcColor = BonUiTheme.colorScheme.green.neutral.foreground.inverted.alpha,
                )
            }

            Done -> Unit
        }
    }
}

@Composable
private fun WidgetThemeDownloadBadge(state: DownloadBadgeState, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The outer visibility defines no transitions of its own; the children's animateEnterExit
    // specs set the exit: the circle fades and shrinks to exitScale, and the icon fades, both over
    // visibilityDurationMs.
    AnimatedVisibility(
        visible = state.phaseState != Done,
        modifier = modifier,
        enter = EnterTransition.None,
        exit = ExitTransition.None,
    ) {
        Box(
            modifier = Modifier.size(buttonSize),
            contentAlignment = Alignment.Center,
        ) {
            // Dark circular backdrop. It is clickable only in the Idle phase, so taps while
            // loading do not call onDownload again.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .animateEnterExit(
                        enter = EnterTransition.None,
                        exit = fadeOut(animationSpec = tween(durationMillis = visibilityDurationMs, easing = EaseInOut)) +
                            scaleOut(
                                animationSpec = tween(durationMillis = visibilityDurationMs, easing = EaseInOut),
                                targetScale = exitScale,
                            ),
                    )
                    .clip(CircleShape)
                    .background(
                        color = BonUiTheme.colorScheme.green.neutral.foreground.static.alphaBlack.`2`,
                        shape = CircleShape,
                    )
                    .then(
                        if (state.phaseState == Idle) {
                            Modifier.clickableWithOutIndication(
                                role = Role.Button,
                                onClick = { onClick() },
                            )
                        } else {
                            Modifier
                        },
                    ),
            )
            // The phase lambda is read here but progress is deferred to the arc through the lambda
            // below.
            WidgetThemeBadgeContent(
                phase = state.phaseState,
                progress = { state.progress },
                modifier = Modifier.animateEnterExit(
                    enter = EnterTransition.None,
                    exit = fadeOut(animationSpec = tween(durationMillis = visibilityDurationMs, easing = EaseInOut)),
                ),
            )
        }
    }
}

@Composable
private fun WidgetThemeDownloadExpiration(label: String?, modifier: Modifier = Modifier) {
    // A null label renders nothing, so the thumbnail has no strip at all.
    if (label == null) return

    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(expirationHeight)
            .background(color = BonUiTheme.colorScheme.green.neutral.background.dimmed.backdrop.`2`),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = stringResource(R.string.illust_download_expiration, label),
            color = BonUiTheme.colorScheme.green.neutral.foreground.static.white,
            textAlign = TextAlign.Center,
            style = BonUiTheme.typoScheme.detailSmall600.fixedDpTextStyle(),
        )
    }
}

/**
 * 컨테이너 너비에 맞춰 컬럼 수를 산출하고, 균등 분할 썸네일 그리드를 그린다.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
fun WidgetThemeGrid(
    widgetThemes: WidgetThemeUiState,
    selectedThemeUuid: String,
    onSelect: (String) -> Unit,
    onDownload: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // BoxWithConstraints supplies maxWidth, which drives both the column count and the per-item
    // width.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val density = LocalDensity.current
        val containerWidth = maxWidth
        // Example: a 320 dp container gives (320 + 8) / (101 + 8) = 3.0 and so 3 columns. At
        // density 2 that is 640 px, minus 2 gaps of 16 px, divided by 3 = 202 px, or 101 dp per
        // thumbnail.
        val maxColumns = calculateMaxColumns(width = containerWidth)
        val thumbnailWidthDp = density.widgetThemeThumbnailWidth(width = containerWidth, columns = maxColumns)

        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
            maxItemsInEachRow = maxColumns,
        ) {
            // Keying by id keeps each item's remembered badge state and image attached to its
            // theme when the list changes order or length.
            widgetThemes.themes.forEach { theme ->
                key(theme.id) {
                    // True only for the theme whose id equals selectedThemeUuid; tapping that
                    // theme again does not call onSelect.
                    val isSelectable = theme.id == selectedThemeUuid
                    WidgetThemeThumbnail(
                        theme = theme,
                        selected = isSelectable,
                        thumbnailWidthDp = thumbnailWidthDp,
                        onSelect = { if (!isSelectable) onSelect(theme.id) },
                        onDownload = { onDownload(theme.id) },
                    )
                }
            }
        }

    }
}

internal fun calculateMaxColumns(
    width: Dp,
    itemWidth: Dp = thumbnailWidth,
    spacing: Dp = horizontalSpacing,
    minColumns: Int = defaultMinColumns,
): Int {
    // A zero or negative width, as reported before a real measurement, falls back to minColumns.
    if (width <= 0.dp) return minColumns
    // n items need n × itemWidth + (n − 1) × spacing, so the largest fitting n is (width +
    // spacing) / (itemWidth + spacing), truncated. For a 150 dp width, 158 / 109 truncates to 1,
    // and the floor raises it to 2.
    return maxOf(
        a = minColumns,
        b = ((width + spacing) / (itemWidth + spacing)).toInt(),
    )
}

/**
 * Expects columns of at least 1; the value from calculateMaxColumns with its default floor is
 * always 2 or more.
 */
internal fun Density.widgetThemeThumbnailWidth(width: Dp, columns: Int, spacing: Dp = horizontalSpacing): Dp {
    val spacingPx = spacing.roundToPx()
    // Works in integer pixels, so the remainder is dropped. For example, 641 px minus 32 px of
    // gaps, divided by 3, gives 203 px with 0 left over, while 640 px gives 202 px with 2 px
    // unused.
    return ((width.roundToPx() - spacingPx * (columns - 1)) / columns).toDp()
}

/**
 * Previews two themes of each image kind, one server theme mid-download at 60 percent, and a
 * downloaded theme as the selected one.
 */
@Preview(name = "Bundle / Downloaded / Server", showBackground = true)
@Composable
private fun WidgetThemeGridPreview() {
    val themes = listOf(
        createBundleTheme("7f7aa1f0-6d5b-4d3a-a703-0a40a57b0c11"),
        createBundleTheme("7f7aa1f0-6d5b-4d3a-a703-0a40a57b0c12"),
        createDownloadedTheme("7f7aa1f0-6d5b-4d3a-a703-0a40a57b0c21"),
        createDownloadedTheme("7f7aa1f0-6d5b-4d3a-a703-0a40a57b0c22"),
        createServerTheme("7f7aa1f0-6d5b-4d3a-a703-0a40a57b0c31"),
        createServerTheme("7f7aa1f0-6d5b-4d3a-a703-0a40a57b0c32", state = ThemeDownloadState.Downloading(progress = 0.6f)),
    )

    CalendarTheme {
        WidgetThemeGrid(
            widgetThemes = WidgetThemeUiState.Loading(themes = themes),
            selectedThemeUuid = "7f7aa1f0-6d5b-4d3a-a703-0a40a57b0c21",
            onSelect = {},
            onDownload = {},
            modifier = Modifier.padding(horizontal = CalendarTheme.appDimens.horizontalPadding),
        )
    }
}

/**
 * A bundled theme with no download state, so it is selectable and shows the check mark when
 * chosen.
 */
private fun createBundleTheme(id: String): WidgetThemeUiModel {
    return WidgetThemeUiModel(
        id = id,
        image = WidgetImage.Bundle(ResourceR.drawable.default_widget_theme),
        thumbnail = WidgetImage.Bundle(ResourceR.drawable.default_widget_theme_thumbnail),
    )
}

/**
 * File-backed theme with no download state, so Glide loads from the path and shows the default
 * drawable if the file is absent.
 */
private fun createDownloadedTheme(id: String): WidgetThemeUiModel {
    return WidgetThemeUiModel(
        id = id,
        image = WidgetImage.Downloaded(filePath = "/preview/widget_theme_$id.png"),
        thumbnail = WidgetImage.Downloaded(filePath = "/preview/widget_theme_thumbnail_$id.png"),
    )
}

/**
 * A server theme defaults to NotDownloaded, so its badge starts in the download icon state. The
 * end time is set so the expiration strip has a label to show.
 */
private fun createServerTheme(id: String, state: ThemeDownloadState = ThemeDownloadState.NotDownloaded): WidgetThemeUiModel {
    return WidgetThemeUiModel(
        id = id,
        image = WidgetImage.Server(imageUrl = "https://example.com/widget_theme_$id.png"),
        thumbnail = WidgetImage.Server(imageUrl = "https://example.com/widget_theme_thumbnail_$id.png"),
        downloadEndDateTime = LocalDateTime.parse("2026-05-30T00:00:00"),
        downloadState = state,
    )
}
