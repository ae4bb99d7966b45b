/*
 * Loads sticker images and category thumbnails through a Glide RequestManager. A sticker id is
 * first mapped by StickerUtils.revisionStickerId and checked with StickerManager. The image then
 * comes from a bundled drawable when one exists, otherwise from a downloaded file, otherwise from
 * a URL. The public loadSticker overloads differ only in ImageView versus CustomViewTarget,
 * placeholder and listener, and all funnel into two parallel internal paths. Thumbnails prefer a
 * drawable found by name and fall back to a URL, and bitmap requests are handed to StickerDecoder.
 */
package com.nhn.android.calendar.core.mobile.sticker

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse
import kotlin.jvm.JvmStatic

internal object StickerImageLoader {
    /**
     * Drawable names are a prefix followed by the category id, looked up by name at run time, so
     * these strings must match the resource names exactly as spelled.
     */
    private const val thumbnailPrefix = "thumnail_"
    private const val grayScaleThumbnailPrefix = "gray_scale_thumbnail_"
    private const val drawableType = "drawable"

    @JvmStatic
    fun loadSticker(
        manager: RequestManager?,
        view: ImageView?,
        stickerId: Int,
        requestListener: RequestListener<Drawable?>
    ) {
        loadStickerInternal(manager, view, stickerId, 0, requestListener)
    }

    @JvmStatic
    fun loadSticker(manager: RequestManager?, view: ImageView?, @DrawableRes stickerId: Int) {
        loadStickerInternal(manager, view, stickerId, 0, null)
    }

    @JvmStatic
    fun <T : View> loadSticker(
        manager: RequestManager?,
        target: CustomViewTarget<T, Drawable?>,
        @DrawableRes stickerId: Int,
    ) {
        // The target overload passes no placeholder and no listener.
        loadStickerIntoTarget(manager, target, stickerId, 0, null)
    }

    @JvmStatic
    fun loadSticker(
        manager: RequestManager?,
        view: ImageView?,
        stickerId: Int,
        @DrawableRes placeholderResId: Int,
    ) {
        loadStickerInternal(manager, view, stickerId, placeholderResId, null)
    }

    /**
     * getIdentifier returns 0 when no drawable has that name; callers check the result with
     * StickerUtils.isExitsRes before using it.
     */
    private fun getGrayScaleResId(categoryId: String): Int {
        val context = ContextLocator.getApplicationContext()

        return context.resources.getIdentifier(
            "${grayScaleThumbnailPrefix}$categoryId",
            drawableType,
            context.packageName
        )
    }

    private fun getThumbnailResId(categoryId: String): Int {
        val context = ContextLocator.getApplicationContext()

        return context.resources.getIdentifier(
            "${thumbnailPrefix}$categoryId",
            drawableType,
            context.packageName
        )
    }

    /**
     * A null manager loads nothing, and the view keeps whatever it showed.
     */
    private fun loadGrayScaleUrl(manager: RequestManager?, view: ImageView, categoryId: String) {
        manager?.let {
            manager
                .load(StickerUtils.getGrayScaleStickerThumbnailUrl(categoryId))
                .into(view)
        }
    }

    /**
     * Cancels any Glide request for the view and frees its resource; a null manager does nothing.
     */
    @JvmStatic
    fun clear(manager: RequestManager?, target: ImageView) {
        manager?.let {
            manager.clear(target)
        }
    }

    private fun loadStickerInternal(
        manager: RequestManager?,
        view: ImageView?,
        stickerId: Int,
        @DrawableRes placeholderResId: Int,
        listener: RequestListener<Drawable?>?,
    ) {
        // The StickerManager lookup and every source below use the revised id, not the one passed
        // in.
        val revisionStickerId = StickerUtils.revisionStickerId(stickerId)

        // Ids unknown to StickerManager load nothing, leaving the view as it was.
        StickerManager.getInstance().findSticker(revisionStickerId)
            ?: return

        manager?.run {
            // A null manager or a null view both end here without loading.
            if (view == null) {
                return
            }

            // For revised id 501 with a placeholder, the placeholder itself is shown instead of
            // the sticker; with placeholder 0 this id goes through the normal sources.
            if (revisionStickerId == 501 && placeholderResId != 0) {
                manager.load(placeholderResId)
                    .into(view)

                return
            }

            val stickerDrawableRes = StickerUtils.getStickerDrawableRes(revisionStickerId)

            // Sources are tried in order. E.g. a local sticker whose drawable is not found falls
            // through to the file check, and with no downloaded file it is fetched from its URL.
            when {
                StickerUtils.isLocalResourceSticker(revisionStickerId) &&
                    StickerUtils.isExitsRes(stickerDrawableRes) -> {
                    loadFromResource(
                        this,
                        view,
                        placeholderResId,
                        listener,
                        stickerDrawableRes
                    )
                }

                StickerUtils.existsFile(revisionStickerId) -> {
                    loadFromFile(this, view, revisionStickerId, placeholderResId, listener)
                }

                else -> loadFromUrl(this, view, revisionStickerId, placeholderResId, listener)
            }
        }
    }

    /**
     * Mirrors loadStickerInternal for a CustomViewTarget; there is no null check because the
     * target type is non-null.
     */
    private fun <T : View> loadStickerIntoTarget(
        manager: RequestManager?,
        target: CustomViewTarget<T, Drawable?>,
        stickerId: Int,
        @DrawableRes placeholderResId: Int,
        listener: RequestListener<Drawable?>?,
    ) {
        val revisionStickerId = StickerUtils.revisionStickerId(stickerId)

        StickerManager.getInstance().findSticker(revisionStickerId)
            ?: return

        manager?.run {

            if (revisionStickerId == 501 && placeholderResId != 0) {
                manager.load(placeholderResId)
                    .into(target)

                return
            }

            val stickerDrawableRes = StickerUtils.getStickerDrawableRes(revisionStickerId)

            when {
                StickerUtils.isLocalResourceSticker(revisionStickerId) &&
                    StickerUtils.isExitsRes(stickerDrawableRes) -> {
                    loadResourceIntoTarget(
                        this,
                        target,
                        placeholderResId,
                        listener,
                        stickerDrawableRes
                    )
                }

                StickerUtils.existsFile(revisionStickerId) -> {
                    loadFileIntoTarget(this, target, revisionStickerId, placeholderResId, listener)
                }

                else -> loadUrlIntoTarget(this, target, revisionStickerId, placeholderResId, listener)
            }
        }
    }

    private fun loadFromFile(
        manager: RequestManager,
        view: ImageView,
        stickerId: Int,
        @DrawableRes placeholderResId: Int,
        listener: RequestListener<Drawable?>?,
    ) {
        // Loads the downloaded file for the revised id, with the caller's placeholder and
        // listener.
        manager.load(StickerUtils.getStickerFile(stickerId.toString()))
            .placeholder(placeholderResId)
            .listener(listener)
            .into(view)
    }

    private fun <T : View> loadFileIntoTarget(
        manager: RequestManager,
        target: CustomViewTarget<T, Drawable?>,
        stickerId: Int,
        @DrawableRes placeholderResId: Int,
        listener: RequestListener<Drawable?>?,
    ) {
        // Same as loadFromFile but delivers into the custom target.
        manager.load(StickerUtils.getStickerFile(stickerId.toString()))
            .placeholder(placeholderResId)
            .listener(listener)
            .into(target)
    }

    private fun loadFromResource(
        manager: RequestManager,
        view: ImageView,
        @DrawableRes placeholderResId: Int,
        listener: RequestListener<Drawable?>?,
        resId: Int,
    ) {
        // Loads the bundled drawable found for the revised id.
        manager.load(resId)
            .placeholder(placeholderResId)
            .listener(listener)
            .into(view)
    }

    private fun <T : View> loadResourceIntoTarget(
        manager: RequestManager,
        target: CustomViewTarget<T, Drawable?>,
        @DrawableRes placeholderResId: Int,
        listener: RequestListener<Drawable?>?,
        resId: Int,
    ) {
        manager.load(resId)
            .placeholder(placeholderResId)
            .listener(listener)
            .into(target)
    }

    private fun loadFromUrl(
        manager: RequestManager,
        view: ImageView,
        stickerId: Int,
        @DrawableRes placeholderResId: Int,
        listener: RequestListener<Drawable?>?,
    ) {
        // Fetches the sticker from its URL when neither a bundled drawable nor a downloaded file
        // exists.
        manager
            .load(StickerUtils.getStickerUrl(stickerId.toString()))
            .placeholder(placeholderResId)
            .listener(listener)
            .into(view)
    }

    private fun <T : View> loadUrlIntoTarget(
        manager: RequestManager,
        target: CustomViewTarget<T, Drawable?>,
        stickerId: Int,
        @DrawableRes placeholderResId: Int,
        listener: RequestListener<Drawable?>?,
    ) {
        manager
            .load(StickerUtils.getStickerUrl(stickerId.toString()))
            .placeholder(placeholderResId)
            .listener(listener)
            .into(target)
    }

    /**
     * Sets the drawable directly on the view, bypassing Glide, so this path works even with a null
     * manager.
     */
    private fun setResourceImage(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }

    /**
     * Uses the bundled gray drawable only for a local category whose drawable was found. Otherwise
     * it falls back to the gray-scale URL, which needs a non-null manager.
     */
    @JvmStatic
    fun loadGrayScaleThumbnail(manager: RequestManager?, target: ImageView, categoryId: String) {
        val grayScaleResId = getGrayScaleResId(categoryId)

        if (StickerUtils.isLocalRecourseStickerCategory(categoryId) &&
            StickerUtils.isExitsRes(grayScaleResId)
        ) {
            setResourceImage(target, grayScaleResId)
        } else {
            loadGrayScaleUrl(manager, target, categoryId)
        }
    }

    /**
     * The listener is called at once only if the bitmap is already in memory; otherwise the result
     * arrives later through the decoder's RefreshListener.
     */
    @JvmStatic
    fun loadStickerBitmap(
        sticker: NeoStickerResponse,
        stickerDecoder: StickerDecoder,
        listener: StickerDecoder.DecodeListener
    ) {
        stickerDecoder.decode(sticker, listener)
    }

    /**
     * Makes the same choice as loadGrayScaleThumbnail but with the normal thumbnail prefix and
     * URL.
     */
    @JvmStatic
    fun loadThumbnail(manager: RequestManager?, target: ImageView, categoryId: String) {
        val thumbnailResId = getThumbnailResId(categoryId)

        if (StickerUtils.isLocalRecourseStickerCategory(categoryId) &&
            StickerUtils.isExitsRes(thumbnailResId)
        ) {
            setResourceImage(target, thumbnailResId)
        } else {
            loadThumbnailUrl(manager, target, categoryId)
        }
    }

    private fun loadThumbnailUrl(manager: RequestManager?, view: ImageView, categoryId: String) {
        manager?.let {
            manager
                .load(StickerUtils.getStickerThumbnailUrl(categoryId))
                .into(view)
        }
    }
}
