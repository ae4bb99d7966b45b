package com.nhn.android.calendar.feature.mobile.album.feed.ui.component

import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition

/**
 * [ThumbnailLoader] that loads thumbnails as [Drawable]s through Glide. The returned
 * [ThumbnailRequest] clears the target, so a disposed request does not keep an in-flight load.
 */
class GlideThumbnailLoader(
    private val requestManager: RequestManager,
) : ThumbnailLoader {

    override fun load(
        ref: Any?,
        sizePx: Int,
        onState: (ThumbnailLoadState) -> Unit,
    ): ThumbnailRequest {
        val target = stateTarget(sizePx, onState)
        requestManager.load(ref).apply(glideOptions(ref, sizePx)).into(target)
        // Pass the same target instance to clear; doing so cancels a pending load and releases the
        // loaded resource.
        return ThumbnailRequest { requestManager.clear(target) }
    }

    /**
     * Pushes Glide lifecycle transitions onto [onState]; a non-positive size loads the original size.
     */
    private fun stateTarget(
        sizePx: Int,
        onState: (ThumbnailLoadState) -> Unit,
    ): CustomTarget<Drawable> {
        // CustomTarget accepts only positive dimensions or SIZE_ORIGINAL, so a zero or negative
        // size loads at source size instead of throwing.
        val size = if (sizePx > 0) sizePx else Target.SIZE_ORIGINAL
        return object : CustomTarget<Drawable>(size, size) {
            override fun onLoadStarted(placeholder: Drawable?) { onState(ThumbnailLoadState.Loading) }

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onState(ThumbnailLoadState.Loaded(resource))
            }

            override fun onLoadFailed(errorDrawable: Drawable?) { onState(ThumbnailLoadState.Failed) }

            /**
             * Clearing reports no state, so onState only ever receives Loading, Loaded or Failed.
             */
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        }
    }
}
