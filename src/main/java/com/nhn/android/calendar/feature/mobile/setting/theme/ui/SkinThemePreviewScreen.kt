/*
 * Shows a list of skin theme preview image URLs as a paged carousel inside an expanded modal
 * bottom sheet. The sheet composable hands the preview screen to the shared sheet state as custom
 * content, and that screen stacks a top bar above a horizontal pager filling the remaining height.
 * Each page loads its image with Glide, and a request listener records the image's width-to-height
 * ratio so the page can size the image to fit the available area. Until that ratio is known, the
 * image fills the whole page.
 */
package com.nhn.android.calendar.feature.mobile.setting.theme.ui

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.pxToDp
import com.nhn.android.calendar.core.mobile.designsystem.annotation.CalendarDefaultPreview
import com.nhn.android.calendar.core.mobile.designsystem.component.UiText
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBar
import com.nhn.android.calendar.core.mobile.designsystem.component.topbar.TopBarType
import com.nhn.android.calendar.core.mobile.designsystem.theme.CalendarThemeContent
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheet
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarModalBottomSheetType
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetItem
import com.nhn.android.calendar.core.mobile.ui.bottomsheet.CalendarSheetState
import com.nhn.android.calendar.core.mobile.ui.compose.placeStyleShimmerParams
import com.nhn.android.calendar.designsystem.dimen.Dimens
import com.nhn.android.calendar.feature.mobile.setting.R
import com.skydoves.landscapist.glide.GlideImage

/**
 * Shared by clip and border so the outline follows exactly the clipped corners.
 */
private val previewCornerShape = RoundedCornerShape(16.dp)

@Composable
internal fun SkinThemePreviewBottomSheet(
    state: CalendarSheetState,
    previews: List<String>,
    onDismiss: () -> Unit = {},
) {
    // Keyed on previews, so a new list re-sends the custom content; the bottom sheet below only
    // receives the state and renders whatever was pushed into it.
    LaunchedEffect(previews) {
        state.showCustom(
            CalendarSheetItem.Custom {
                SkinThemePreviewScreen(previews = previews)
            }
        )
    }
    // The status bar's top inset comes in pixels and is converted with pxToDp before
    // Dimens.bottomSheetTopMargin is added, and both become the sheet's top padding.
    val topPadding =
        WindowInsets.statusBars.getTop(LocalDensity.current).pxToDp() + Dimens.bottomSheetTopMargin
    CalendarModalBottomSheet(
        calendarModalBottomSheetType = CalendarModalBottomSheetType.Expanded,
        modifier = Modifier.padding(top = topPadding),
        state = state,
        onDismissRequest = onDismiss,
    )
}

@Composable
private fun SkinThemePreviewImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
) {
    // Keyed on imageUrl so a new URL starts again from null and never reuses the previous image's
    // ratio.
    val imageAspectRatio = remember(imageUrl) { mutableStateOf<Float?>(null) }
    val requestListener = rememberImageAspectRatioListener(imageUrl, imageAspectRatio)

    BoxWithConstraints(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        val aspectRatio = imageAspectRatio.value
        // A null ratio means the image has not loaded yet, and a non-positive maxHeight would make
        // the division below meaningless, so both cases fall back to filling the box.
        val imageModifier = if (aspectRatio == null || constraints.maxHeight <= 0) {
            Modifier.fillMaxSize()
        } else {
            // Images narrower than the available area are fitted to its height, wider ones to its width.
            val maximumRatio = constraints.maxWidth.toFloat() / constraints.maxHeight
            // For a 300x600 area, maximumRatio is 0.5; a 0.75 image matches width first and
            // becomes 300x400, while a 0.4 image matches height first and becomes 240x600.
            Modifier.aspectRatio(
                ratio = aspectRatio,
                matchHeightConstraintsFirst = aspectRatio < maximumRatio,
            )
        }
        // Once the box matches the image's own ratio, Crop removes nearly nothing; before that it
        // fills the full-size box and the shimmer shows while loading.
        GlideImage(
            imageModel = imageUrl,
            modifier = Modifier
                .then(imageModifier)
                .clip(previewCornerShape)
                .border(
                    width = 1.dp,
                    color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
                    shape = previewCornerShape,
                ),
            requestBuilder = Glide.with(LocalContext.current).asDrawable().listener(requestListener),
            contentScale = ContentScale.Crop,
            shimmerParams = placeStyleShimmerParams(),
        )
    }
}

/**
 * Stores the width-to-height ratio of the loaded image once it is known.
 */
@Composable
private fun rememberImageAspectRatioListener(
    imageUrl: String,
    imageAspectRatio: MutableState<Float?>,
): RequestListener<Drawable> = remember(imageUrl) {
    // Remembered per URL, so recompositions pass Glide the same listener bound to the same ratio
    // state.
    object : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean,
        ): Boolean {
            // Drawables without an intrinsic size report non-positive dimensions, so they leave
            // the ratio null and the image keeps filling its box.
            val drawable = resource.takeIf {
                it.intrinsicWidth > 0 && it.intrinsicHeight > 0
            }
            if (drawable != null) {
                imageAspectRatio.value =
                    drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight
            }
            // Returning false tells Glide the event was not consumed, so the target still receives
            // and displays the resource.
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean,
        ): Boolean {
            // False leaves failure handling to Glide's target; the ratio stays null, so the failed
            // page keeps its full-size layout.
            return false
        }
    }
}

@Composable
private fun SkinThemePreviewPager(
    previews: List<String>,
    modifier: Modifier = Modifier,
) {
    // The page count is read from previews.size; an empty list gives a pager with no pages.
    val pagerState = rememberPagerState {
        previews.size
    }
    BoxWithConstraints(
        modifier = modifier,
    ) {
        // Page width and side padding both derive from the measured maxWidth, and the same
        // pageOffset is applied to the left and right content padding.
        val pageWidth = calculatePagerWidth(maxWidth)
        val pageOffset = calculatePageOffset(maxWidth, pageWidth)
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(horizontal = pageOffset),
            pageSize = PageSize.Fixed(pageWidth),
            pageSpacing = 16.dp,
        ) { page ->
            SkinThemePreviewImage(
                previews[page],
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 30.dp, bottom = 35.dp),
            )
        }
    }
}

@Composable
fun SkinThemePreviewScreen(previews: List<String>, modifier: Modifier = Modifier) {
    // Inside this Column, the pager's weight(1f) gives it whatever height the TopBar leaves, which
    // bounds the constraints the image pages measure against.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(
                color = BonUiTheme.colorScheme.green.neutral.background.default
            )
    ) {
        // The resolved string resource is wrapped as a dynamic string for the TopBar's UiText
        // title.
        TopBar(
            topBarType = TopBarType.Basic,
            title = UiText.DynamicString(stringResource(id = R.string.setting_theme_preview)),
        )
        SkinThemePreviewPager(
            previews = previews,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        )
    }
}

/**
 * The sample list repeats a URL; pages are indexed by position, so duplicates simply appear as
 * separate pages.
 */
@CalendarDefaultPreview
@Composable
private fun SkinThemePreviewScreenPreview() {
    CalendarThemeContent {
        SkinThemePreviewScreen(
            previews = listOf(
                "https://images.example/skin/preview2.jpg",
                "https://images.example/skin/preview1.jpg",
                "https://images.example/skin/preview2.jpg",
            ),
            modifier = Modifier.fillMaxSize(),
        )
    }
}
