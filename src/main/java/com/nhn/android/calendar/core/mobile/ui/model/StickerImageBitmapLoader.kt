package com.nhn.android.calendar.core.mobile.ui.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * getSticker maps a sticker id to the model passed to Glide's load().
 */
@Immutable
class StickerImageBitmapLoader(private val getSticker: (Int) -> Any?) {

    /**
     * Keyed by sticker id only, so a call with a different size returns the bitmap first cached
     * for that id.
     */
    private val bitmapCache = mutableStateMapOf<Int, ImageBitmap>()

    /**
     * @return 이미 캐시된 이미지가 있다면 즉시 이미지를 반환하고,
     * 없다면 null을 반환하며 로딩을 시작합니다.
     */
    fun loadBitmap(context: Context, stickerId: Int, size: IntSize): ImageBitmap? {
        // 1. 캐시된 이미지가 있으면 즉시 반환
        if (bitmapCache.containsKey(stickerId)) {
            return bitmapCache[stickerId]
        }

        // 2. 캐시에 없으면 로딩 실행 (Fire-and-forget 방식)
        Glide.with(context)
            .asBitmap()
            .override(size.width, size.height)
            .load(getSticker.invoke(stickerId))
            .into(object : CustomTarget<Bitmap>() {
                // Nothing marks a load as in flight, so every call before this fires starts
                // another request for the same id.
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // 3. 로딩 성공 시 캐시에 저장하여 Recomposition 트리거
                    bitmapCache[stickerId] = resource.asImageBitmap()
                }

                // Clearing leaves any cached entry in place.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })

        // 4. 이 시점에는 아직 이미지가 없으므로 null 반환
        return null
    }
}
