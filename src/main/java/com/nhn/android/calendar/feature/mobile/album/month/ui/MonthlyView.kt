/*
 * Draws one month of album photos as a calendar grid in Compose. MonthlyView gets the week matrix
 * for the month and draws one Week row per entry, with dividers between rows. Each Week draws a
 * DayCell for dates inside the month and an empty weighted slot for dates outside it. A DayCell
 * stacks a DayNumber (circle marker and colored number) over an ImageArea, which appears only when
 * uiState holds a photo for that date. ImageArea passes its measured bounds to PhotoThumbnail,
 * which loads with Glide, switches once from the uploaded URL to the thumbnail URL on failure,
 * then retries with backoff, then shows a placeholder.
 */
package com.nhn.android.calendar.feature.mobile.album.month.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.HSpacer
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.compose.common.extension.dpToSp
import com.nhn.android.calendar.core.mobile.data.ext.thumbnailUrlOf
import com.nhn.android.calendar.core.mobile.data.ext.uploadedThumbnailUrlOf
import com.nhn.android.calendar.core.mobile.model.album.Photo
import com.nhn.android.calendar.core.mobile.ui.component.album.AlbumThumbnailRetry
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.core.mobile.ui.compose.getTextColorByDayOfWeekWithBonUi
import com.nhn.android.calendar.feature.mobile.album.R
import com.nhn.android.calendar.feature.mobile.album.feed.ui.component.isContentUri
import com.nhn.android.calendar.feature.mobile.album.month.logic.AlbumMonthPages
import com.nhn.android.calendar.feature.mobile.album.month.logic.AlbumMonthUiState
import com.nhn.android.calendar.feature.mobile.album.month.logic.AlbumMonthlyMetrics
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumThumbnailReveal
import com.nhn.android.calendar.feature.mobile.album.ui.component.ProvideAlbumSkeletonSweep
import com.skydoves.landscapist.glide.GlideImage

import kotlinx.coroutines.delay

import java.time.LocalDate
import java.time.YearMonth

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Opacity for recommended photos; every other photo is drawn at full opacity (1f).
 */
private const val DIMMED_ALPHA = 0.4F

/**
 * Every row takes weight 1f in the parent column, so the month's height is split evenly among
 * however many weeks the matrix returns; within the row every slot also has weight 1f, giving
 * equal-width day columns.
 */
@Composable
private fun ColumnScope.Week(
    week: List<LocalDate>,
    yearMonth: YearMonth,
    uiState: AlbumMonthUiState,
    uploadedLocalUris: Map<String, String>,
    selectedDate: LocalDate?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onDateClick: (LocalDate) -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(horizontal = AlbumMonthlyMetrics.smallGap),
    ) {
        week.forEachIndexed { index, date ->
            if (YearMonth.from(date) == yearMonth) {
                DayCell(
                    date = date,
                    photo = uiState.photos[date],
                    uploadedLocalUris = uploadedLocalUris,
                    isToday = date == uiState.today,
                    isSelected = date == selectedDate,
                    hasEvent = date in uiState.holidays,
                    enabled = enabled,
                    onClick = { onDateClick(date) },
                    modifier = Modifier.weight(1f),
                )
            } else {
                // Days from the neighbouring months still take a weighted slot, so the weekday
                // columns of partial first and last weeks stay aligned with full weeks.
                Spacer(modifier = Modifier.weight(1f))
            }
            // Gaps go only between slots, so a seven-day week gets six borderWidth spacers and no
            // trailing gap.
            if (index != week.lastIndex) {
                HSpacer(AlbumMonthlyMetrics.borderWidth)
            }
        }
    }
}

/**
 * The whole column is clickable without a ripple, including cells with no photo; enabled is only
 * passed on to DayNumber for the text color, and the click handler is attached either way.
 */
@Composable
private fun DayCell(
    date: LocalDate,
    photo: Photo?,
    uploadedLocalUris: Map<String, String>,
    isToday: Boolean,
    isSelected: Boolean,
    hasEvent: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxHeight()
            .clickableWithOutIndication(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DayNumber(
            date = date,
            isToday = isToday,
            isSelected = isSelected,
            hasEvent = hasEvent,
            enabled = enabled,
        )
        // Without a photo for the date, the cell shows only the day number and the rest of its
        // height stays empty.
        if (photo != null) {
            // The uploaded URL, resolved through uploadedLocalUris, is loaded first; thumbnailUrl
            // is held as the single fallback used by PhotoThumbnail on failure.
            ImageArea(
                uploadedUrl = photo.uploadedThumbnailUrlOf(uploadedLocalUris),
                thumbnailUrl = photo.thumbnailUrlOf(),
                isRecommended = photo.isRecommended,
                alpha = if (photo.isRecommended) DIMMED_ALPHA else 1f,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

/**
 * Today takes priority over selection, so a date that is both gets the default fill; in every
 * other case a transparent circle of the same size is still laid out.
 */
@Composable
private fun DayMarker(isToday: Boolean, isSelected: Boolean) {
    val background = when {
        isToday -> BonUiTheme.colorScheme.green.neutral.foreground.default
        isSelected -> BonUiTheme.colorScheme.green.neutral.foreground.decorative.`3`
        else -> Color.Transparent
    }
    Box(
        modifier = Modifier
            .size(AlbumMonthlyMetrics.iconSize)
            .background(background, CircleShape),
    )
}

/**
 * Box draws later children on top, so the marker circle sits behind the centered day number within
 * the fixed rowHeight.
 */
@Composable
private fun DayNumber(
    date: LocalDate,
    isToday: Boolean,
    isSelected: Boolean,
    hasEvent: Boolean,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .height(AlbumMonthlyMetrics.rowHeight)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        DayMarker(isToday, isSelected)
        Text(
            text = date.dayOfMonth.toString(),
            color = dayNumberTextColor(
                isToday = isToday,
                date = date,
                hasEvent = hasEvent,
                enabled = enabled,
            ),
            textAlign = TextAlign.Center,
            style = dayNumberTextStyle(),
        )
    }
}

/**
 * Precedence is today, then holiday, then weekday color. For example, a holiday that is also today
 * gets the inverted color that sits on the filled marker, not red.
 */
@Composable
private fun dayNumberTextColor(
    isToday: Boolean,
    date: LocalDate,
    hasEvent: Boolean,
    enabled: Boolean,
): Color = when {
    isToday -> BonUiTheme.colorScheme.green.neutral.foreground.inverted.default
    hasEvent -> BonUiTheme.colorScheme.green.function.general.red.default
    else -> getTextColorByDayOfWeekWithBonUi(date.dayOfWeek, enabled)
}

/**
 * The theme's sp values are read as plain numbers, treated as dp and passed through dpToSp; for
 * example, a 12sp size becomes dpToSp(12.dp), and the line height goes through the same step.
 */
@Composable
private fun dayNumberTextStyle(): TextStyle {
    val base = BonUiTheme.typoScheme.detailMedium500
    return base.copy(
        fontSize = dpToSp(base.fontSize.value.dp),
        lineHeight = dpToSp(base.lineHeight.value.dp),
    )
}

/**
 * The matrix is remembered per yearMonth, so it is rebuilt only when the month changes, not on
 * every recomposition.
 */
@Composable
private fun getWeeks(yearMonth: YearMonth): List<List<LocalDate>> {
    return remember(yearMonth) {
        AlbumMonthPages.matrixOf(yearMonth).matrix
    }
}

@Composable
private fun BoxWithConstraintsScope.PhotoThumbnail(
    uploadedUrl: Any?,
    thumbnailUrl: Any?,
    isRecommended: Boolean,
    modifier: Modifier = Modifier,
) {
    // Resets to the uploaded URL whenever uploadedUrl changes; the failure branch may later
    // replace it with the fallback.
    val currentUrl = remember(uploadedUrl) { mutableStateOf<Any?>(uploadedUrl) }
    // Keyed on the current URL, so switching to the fallback starts that URL's retries again from
    // zero.
    val retryCount = remember(currentUrl.value) { mutableIntStateOf(0) }
    // Null once the fallback is being shown or when none exists. This makes the swap happen at
    // most once: after it, currentUrl equals thumbnailUrl.
    val pendingFallback = thumbnailUrl.takeIf { it != null && it != currentUrl.value }
    // Content URIs cache the source data on disk, while other models cache the decoded,
    // transformed resource.
    val cacheStrategy = if (isContentUri(currentUrl.value)) {
        DiskCacheStrategy.DATA
    } else {
        DiskCacheStrategy.RESOURCE
    }
    // Passed to override() as the pixel size, so Glide decodes at the cell's size instead of the
    // full image size.
    val targetSize = thumbnailSize()

    // Keying on the retry count restarts the image request on each retry.
    key(retryCount.intValue) {
        // Recommended photos also skip Glide's memory cache.
        GlideImage(
            imageModel = currentUrl.value ?: "",
            modifier = squareModifier(modifier)
                .clip(RoundedCornerShape(4.dp)),
            requestOptions = RequestOptions()
                .override(targetSize)
                .centerCrop()
                .diskCacheStrategy(cacheStrategy)
                .skipMemoryCache(isRecommended),
            loading = {
                Box(modifier = Modifier.fillMaxSize()) { AlbumThumbnailReveal(revealed = false, image = {}) }
            },
            success = { imageState ->
                imageState.drawable?.toBitmap()?.asImageBitmap()?.let { bitmap ->
                    Image(
                        bitmap = bitmap,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop,
                    )
                }
            },
            failure = {
                when {
                    // A failed recommended photo shows nothing: no fallback, no retry and no
                    // placeholder.
                    isRecommended -> Unit
                    pendingFallback != null -> {
                        // Keyed on the fallback value, so the swap runs once; the new currentUrl
                        // also resets retryCount through its remember key.
                        LaunchedEffect(pendingFallback) {
                            currentUrl.value = pendingFallback
                        }
                        // Keeps the loading skeleton in place while the fallback request starts.
                        Box(modifier = Modifier.fillMaxSize()) { AlbumThumbnailReveal(revealed = false, image = {}) }
                    }
                    // Retries a failed load up to three times before showing the placeholder.
                    retryCount.intValue < 3 -> {
                        // Trace: count 0 waits backoffDelay(0) ms and sets the count to 1. The key
                        // block then rebuilds GlideImage, and a new request starts. After failures
                        // at counts 1 and 2, the failure at count 3 falls through to the
                        // placeholder.
                        LaunchedEffect(retryCount.intValue) {
                            delay(
                                AlbumThumbnailRetry.backoffDelay(retryCount.intValue)
                                    .toDuration(DurationUnit.MILLISECONDS),
                            )
                            retryCount.intValue += 1
                        }
                    }
                    else -> {
                        // Static no-image drawable, shown once retries for the current URL are
                        // used up.
                        Image(
                            painter = painterResource(R.drawable.ic_thumb_noimage_small),
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
            },
        )
    }
}

/**
 * The smaller bound in pixels, for example 90 for a 120×90 slot. It is kept at least 1 so
 * override() never gets zero.
 */
private fun BoxWithConstraintsScope.thumbnailSize(): Int {
    val sizePx = minOf(constraints.maxWidth, constraints.maxHeight)
    return sizePx.coerceAtLeast(1)
}

/**
 * Fills the shorter side and forces a 1:1 ratio. For example, maxWidth 120 and maxHeight 90 gives
 * fillMaxHeight and a 90×90 square; with 90×120, width drives and the square is again 90×90.
 */
private fun BoxWithConstraintsScope.squareModifier(modifier: Modifier): Modifier {
    val drivesWidth = constraints.maxHeight >= constraints.maxWidth
    return if (drivesWidth) {
        modifier.fillMaxWidth()
    } else {
        modifier.fillMaxHeight()
    }.aspectRatio(1f)
}

/**
 * Dimming is applied through the thumbnail's modifier, so the loading skeleton and placeholder are
 * dimmed along with the image.
 */
@SuppressLint("UnusedBoxWithConstraintsScope")
@Composable
private fun ImageArea(
    uploadedUrl: Any?,
    thumbnailUrl: Any?,
    isRecommended: Boolean,
    alpha: Float,
    modifier: Modifier = Modifier,
) {
    // Root lays out at the cell's bounded height; the thumbnail sizes itself to a square and centers.
    BoxWithConstraints(modifier = modifier) {
        PhotoThumbnail(
            uploadedUrl = uploadedUrl,
            thumbnailUrl = thumbnailUrl,
            isRecommended = isRecommended,
            modifier = Modifier
                .align(Alignment.Center)
                .alpha(alpha),
        )
    }
}

/**
 * Public entry point. It takes the whole month state and forwards the same uiState, selection and
 * callback to every week.
 */
@Composable
fun MonthlyView(
    yearMonth: YearMonth,
    uiState: AlbumMonthUiState,
    uploadedLocalUris: Map<String, String>,
    selectedDate: LocalDate?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onDateClick: (LocalDate) -> Unit = {},
) {
    val weeks = getWeeks(yearMonth)

    // Encloses the whole grid, so all AlbumThumbnailReveal skeletons drawn by the thumbnails are
    // inside this provider.
    ProvideAlbumSkeletonSweep {
        Column(
            modifier = modifier.fillMaxSize(),
            horizontalAlignment = Alignment.Start,
        ) {
            weeks.forEachIndexed { index, week ->
                Week(
                    week = week,
                    yearMonth = yearMonth,
                    uiState = uiState,
                    uploadedLocalUris = uploadedLocalUris,
                    selectedDate = selectedDate,
                    enabled = enabled,
                    onDateClick = onDateClick,
                )
                // Dividers go only between weeks, not after the last one.
                if (index != weeks.lastIndex) {
                    appDivider(
                        thickness = AlbumMonthlyMetrics.rowSpacing,
                        color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`3`,
                    )
                }
            }
        }
    }
}
