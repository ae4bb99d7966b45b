/*
 * Loads a background image from a URI with Glide as a bitmap at a given size, derives text and
 * scrim colors from its palette, and exposes the outcome as Compose state. load moves the state
 * from Idle to Loading, and the Glide callbacks later move it to Success or Error; reset and a
 * null URI return it to Idle. The stored imageUri is shared between load and the callbacks, so a
 * result from an older request is dropped once a newer URI has been requested. Because getState
 * reads a snapshot state value, a composable that calls it recomposes when the state changes.
 */
package com.nhn.android.calendar.core.mobile.ui.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.IntSize
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.nhn.android.calendar.core.mobile.designsystem.theme.MonthBackgroundColors

@Immutable
class BackgroundImageLoader {

    /**
     * Held in snapshot state so that a composition reading it through getState observes every
     * transition.
     */
    private val state = mutableStateOf<BackgroundImageState>(BackgroundImageState.Idle)

    /**
     * URI of the most recent load request, compared by the callbacks to tell whether their result
     * is still wanted.
     */
    private var imageUri: Uri? = null

    fun reset() {
        state.value = BackgroundImageState.Idle
        imageUri = null
    }

    fun getState(): BackgroundImageState {
        return state.value
    }

    fun load(
        context: Context,
        imageUri: Uri?,
        size: IntSize,
    ) {
        // A null URI clears the loader instead of loading, so stale callbacks for the previous URI
        // are ignored too.
        if (imageUri == null) {
            state.value = BackgroundImageState.Idle
            this.imageUri = null
            return
        }

        // 이미 같은 이미지가 로드 완료된 경우 스킵
        if (imageUri == this.imageUri && state.value is BackgroundImageState.Success) {
            return
        }

        // Recorded before the request starts so callbacks can match it. Calling again with the
        // same URI while still Loading starts a second request, because the skip above only
        // applies after Success.
        this.imageUri = imageUri
        state.value = BackgroundImageState.Loading

        try {
            // The bitmap arrives asynchronously through the target below, so load returns while
            // the state is still Loading.
            Glide.with(context)
                .asBitmap()
                .override(size.width, size.height)
                .clone()
                .load(imageUri)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // Drops stale results: after load(A) then load(B), a late bitmap for A
                        // leaves B's state untouched.
                        if (this@BackgroundImageLoader.imageUri != imageUri) return
                        val monthColors = resource.toMonthBackgroundColors()
                        state.value = BackgroundImageState.Success(monthColors)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (this@BackgroundImageLoader.imageUri != imageUri) return
                        // This callback supplies no throwable, so the error carries null.
                        state.value = BackgroundImageState.Error(null)
                    }
                })
        } catch (e: SecurityException) {
            // URI 권한 에러 처리
            state.value = BackgroundImageState.Error(e)
        } catch (e: Exception) {
            // Only exceptions thrown synchronously while building or starting the request reach
            // here; asynchronous failures arrive through onLoadFailed.
            state.value = BackgroundImageState.Error(e)
        }
    }

    /**
     * Palette generation runs synchronously on the callback's thread. The same bitmap is wrapped
     * into the result so the UI can draw it behind the derived colors.
     */
    private fun Bitmap.toMonthBackgroundColors(): MonthBackgroundColors {
        val palette = Palette.from(this).generate()
        val colors = extractColors(palette)
        return MonthBackgroundColors(
            bodyTextColor = colors.bodyTextColor,
            titleTextColor = colors.titleTextColor,
            scrimColor = colors.scrimColor,
            imageBitmap = this.asImageBitmap(),
            hasCustomBackground = true,
        )
    }

    private data class ExtractedColors(
        val bodyTextColor: Color,
        val titleTextColor: Color,
        val scrimColor: Color,
    )

    /**
     * Uses the dominant swatch, falling back to vibrant and then muted. If the palette or every
     * swatch is null, both text colors fall back to white. The scrim is always black at 40% alpha,
     * whatever the image.
     */
    private fun extractColors(palette: Palette?): ExtractedColors {
        val dominantSwatch = palette?.run {
            dominantSwatch ?: vibrantSwatch ?: mutedSwatch
        }
        val bodyTextColor = dominantSwatch
            ?.let { Color(it.bodyTextColor) } ?: Color.White
        val titleTextColor = dominantSwatch
            ?.let { Color(it.titleTextColor) } ?: Color.White
        val scrimColor = Color.Black.copy(alpha = 0.4f)
        return ExtractedColors(bodyTextColor, titleTextColor, scrimColor)
    }
}
