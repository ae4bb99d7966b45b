@file:JvmName("GlideThumbnailLoaderKt")

package com.nhn.android.calendar.feature.mobile.album.feed.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

fun isContentUri(ref: Any?): Boolean =
    ref is String && ref.startsWith("content://")

/**
 * Returns the [ThumbnailLoader] provided by [LocalThumbnailLoader] when there is one; otherwise
 * a remembered [GlideThumbnailLoader] backed by the application context's Glide.
 */
@Composable
internal fun rememberThumbnailLoader(): ThumbnailLoader =
    ThumbnailLoaderKt.getLocalThumbnailLoader().current ?: run {
        // The application context binds the RequestManager to the application lifecycle, not the
        // current screen's.
        val context = LocalContext.current.applicationContext
        // Keyed on the context, so recomposition reuses the same loader.
        remember(context) { GlideThumbnailLoader(Glide.with(context)) }
    }

/**
 * Glide options for thumbnail requests: content URIs and other refs use different disk-cache
 * strategies, and a positive [sizePx] overrides the target size.
 */
fun glideOptions(ref: Any?, sizePx: Int): RequestOptions =
    RequestOptions()
        .fitCenter()
        .diskCacheStrategy(if (isContentUri(ref)) DiskCacheStrategy.DATA else DiskCacheStrategy.RESOURCE)
        .let { if (sizePx > 0) it.override(sizePx, sizePx) else it }
