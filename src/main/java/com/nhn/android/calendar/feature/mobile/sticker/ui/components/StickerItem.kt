/*
 * Shows one sticker image. A non-null model is loaded through Glide at the given size, and a null
 * model falls back to a local drawable resource. If the model is null and no drawable is given,
 * nothing is drawn.
 */
package com.nhn.android.calendar.feature.mobile.sticker.ui.components

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.AndroidResourceSignature
import com.nhn.android.calendar.feature.mobile.sticker.R
import com.skydoves.landscapist.glide.GlideImage

@Composable
fun StickerItem(
    size: Dp,
    model: Any?,
    modifier: Modifier = Modifier,
    drawableRes: Int = -1,
    description: String? = null,
) {
    // A non-null model always takes the Glide path, even when drawableRes is also set, so
    // drawableRes is only read when model is null.
    if (model != null) {
        // The override converts size to pixels, so Glide decodes at the on-screen size (40dp at
        // density 2.0 gives 80px) instead of the source's full size.
        val density = LocalDensity.current
        val context = LocalContext.current

        // The signature keys cached images to the app's resources.
        GlideImage(
            imageModel = model,
            modifier = modifier,
            requestOptions = RequestOptions()
                .override(with(density) { size.roundToPx() })
                .signature(AndroidResourceSignature.obtain(context)),
            contentDescription = description,
        )
    } else {
        // Without a model, fall back to the local drawable when one is given
        if (drawableRes != -1) {
            // drawableRes defaults to the sentinel -1, so a call with a null model and no
            // drawableRes emits no UI at all.
            Image(
                painter = painterResource(id = drawableRes),
                contentDescription = description,
                modifier = modifier
            )
        }
    }
}

@Preview(name = "스티커", showBackground = true, uiMode = 32)
@Preview(name = "스티커", showBackground = true)
@Composable
private fun StickerItemPreviewCase1() {
    // Preview of the Glide path, with a drawable resource id passed as the model.
    StickerItem(
        size = dimensionResource(id = R.dimen.common_sticker_size),
        model = R.drawable.sticker_1001
    )
}

@Preview(name = "기본 스티커", showBackground = true, uiMode = 32)
@Preview(name = "기본 스티커", showBackground = true)
@Composable
private fun StickerItemPreviewCase2() {
    // Preview of the fallback path, where a null model draws drawableRes through painterResource.
    StickerItem(
        size = dimensionResource(id = R.dimen.common_sticker_size),
        model = null,
        drawableRes = R.drawable.sticker_1285
    )
}
