/*
 * Supplies fixed composable lambdas that draw album thumbnails inside a BoxScope for each Glide
 * image state. The loading and success lambdas both delegate to AlbumThumbnailReveal and differ
 * only in the isLoaded flag and in what they pass as its placeholder content.
 */
package com.nhn.android.calendar.feature.mobile.album.month.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumThumbnailReveal
import com.skydoves.landscapist.rememberDrawablePainter
import com.skydoves.landscapist.glide.GlideImageState

/**
 * Composable lambdas for the loading and success states of the monthly album thumbnails.
 */
object ComposableSingletonsMonthlyViewKt {

    /**
     * Draws nothing, so the loading thumbnail hands AlbumThumbnailReveal no image of its own.
     */
    val placeholderContent: @Composable BoxScope.() -> Unit = @Composable {
    }

    /**
     * Passes isLoaded as false together with the blank placeholderContent above.
     */
    val loadingContent: @Composable BoxScope.(GlideImageState.Loading) -> Unit =
        @Composable { loadingState ->
            AlbumThumbnailReveal(
                isLoaded = false,
                placeholderContent = placeholderContent
            )
        }

    /**
     * Puts the loaded drawable into a remembered painter. matchParentSize makes the Image fill the
     * enclosing box without changing the box's own measured size.
     */
    val successContent: @Composable BoxScope.(GlideImageState.Success) -> Unit =
        @Composable { successState ->
            AlbumThumbnailReveal(
                isLoaded = true,
                placeholderContent = {
                    Image(
                        painter = rememberDrawablePainter(
                            drawable = successState.d()
                        ),
                        contentDescription = null,
                        modifier = Modifier.matchParentSize(),
                        contentScale = ContentScale.a()
                    )
                }
            )
        }

    val emptyContent: @Composable BoxScope.() -> Unit = @Composable {}
}
