/*
 * Shows the image for a sticker id. In inspection mode it draws the generic sticker icon and
 * returns early. Otherwise a LaunchedEffect keyed on the id picks an image model, and until that
 * happens Glide loads the drawableRes fallback. Default stickers get the same green decorative
 * tint on both paths.
 */
package com.nhn.android.calendar.core.mobile.ui.component.sticker

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.AndroidResourceSignature
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.mobile.sticker.StickerUtils
import com.nhn.android.calendar.core.mobile.ui.R
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun StickerImage(
    stickerId: Int,
    modifier: Modifier = Modifier,
    @DrawableRes drawableRes: Int = 0,
    contentDescription: String? = null,
) {
    // Previews show the generic sticker icon instead of loading the sticker
    val isPreview = LocalInspectionMode.current
    if (isPreview) {
        Image(
            painter = painterResource(id = R.drawable.ic_sticker),
            contentDescription = contentDescription,
            modifier = modifier,
            colorFilter = if (StickerUtils.isDefaultSticker(stickerId)) {
                ColorFilter.tint(BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`)
            } else {
                null
            },
        )
        return
    }

    // The remember call has no key, so when stickerId changes the previous model stays in use
    // until the effect assigns the new one.
    var model by remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(stickerId) {
        val stickerDrawableRes = StickerUtils.getStickerDrawableRes(stickerId)
        // Precedence runs as follows: for sticker 501 a nonzero drawableRes wins, then a bundled
        // drawable for the id, then a local sticker file, and last a URL built from the id.
        model = when {
            stickerId == 501 && drawableRes != 0 -> drawableRes
            stickerDrawableRes != 0 -> stickerDrawableRes
            StickerUtils.existsFile(stickerId) -> StickerUtils.getStickerFile(stickerId.toString())
            else -> StickerUtils.getStickerUrl(stickerId.toString())
        }
    }
    val context = LocalContext.current

    // Before the effect runs, model is null, so drawableRes is loaded, which is 0 when none was
    // passed. The resource signature keys Glide's cache to the context so cached resource images
    // are not reused across resource configurations.
    GlideImage(
        imageModel = model ?: drawableRes,
        requestOptions = RequestOptions().signature(AndroidResourceSignature.obtain(context)),
        modifier = modifier,
        colorFilter = if (StickerUtils.isDefaultSticker(stickerId)) {
            ColorFilter.tint(BonUiTheme.colorScheme.green.neutral.foreground.decorative.`1`)
        } else {
            null
        },
        contentDescription = contentDescription,
        placeHolder = drawableRes.takeIf { it != 0 }?.let {
            painterResource(id = it)
        },
    )
}
