/*
 * Shows a diary's attached image at a size that fits the available width, with an optional remove
 * button in the top-right corner. DiaryImage reads its width constraint with BoxWithConstraints
 * and passes maxWidth to AttachedImage. AttachedImage resolves the resource URL and loads the
 * image's pixel dimensions in the background. It then shrinks them to fit that width, keeping the
 * aspect ratio, and builds Glide request options in a LaunchedEffect. GlideImage loads the image
 * with those options; if loading fails, shared state switches the view to a no-image placeholder.
 * In inspection mode only the given drawable is drawn.
 */
package com.nhn.android.calendar.feature.mobile.diary.detail.ui.component

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Size
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.MediaStoreSignature
import com.nhn.android.calendar.core.mobile.data.mapper.resolveUrl
import com.nhn.android.calendar.core.mobile.file.image.ImageDimensionLoader
import com.nhn.android.calendar.core.mobile.file.image.Images
import com.nhn.android.calendar.core.mobile.file.image.loader.ImageLoader
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.feature.mobile.diary.detail.R
import com.skydoves.landscapist.glide.GlideImage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("CheckResult")
@Composable
private fun AttachedImage(
    resource: FileResource,
    maxWidth: Dp,
    onClick: () -> Unit = {},
    @DrawableRes drawableRes: Int = 0,
) {
    // Preview에서는 플레이스홀더 이미지만 보여준다.
    val isPreview = LocalInspectionMode.current
    // Returns before any remember or LaunchedEffect runs, so previews never touch the URL, Glide
    // or the dimension loader; the height is capped at maxWidth.
    if (isPreview) {
        Image(
            painter = painterResource(drawableRes),
            contentDescription = null,
            modifier = Modifier
                .clickable { onClick() }
                .heightIn(max = maxWidth),
            contentScale = ContentScale.Crop,
        )
        return
    }

    val context = LocalContext.current
    val density = context.resources.displayMetrics.density
    val imageUrl = resource.resolveUrl()

    val isContentImage = Images.isContentUri(imageUrl)
    // Only content URIs become a Uri object, and that type check later decides whether the request
    // gets a MediaStore signature; other strings go to Glide unchanged.
    val imageUri = if (isContentImage) Uri.parse(imageUrl) else imageUrl

    // Stays null until loadDimension finishes, so the first composition uses fallback sizes and
    // recomposes once the real size is known; a new imageUrl or context restarts the load.
    var imageDimension by remember { mutableStateOf<Size?>(null) }
    LaunchedEffect(imageUrl, context) {
        imageDimension = ImageDimensionLoader.loadDimension(context, imageUrl)
    }

    var imageOptions by remember { mutableStateOf<RequestOptions?>(null) }

    // Fallbacks are in pixels: with density 2 and maxWidth 360dp, width is 720px and height is
    // 300dp × 2 = 600px.
    val imageWidth = imageDimension?.width ?: (maxWidth.value * density).toInt()
    val imageHeight = imageDimension?.height ?: (defaultImageHeight.value * density).toInt()

    // Caps the width at the available pixels and scales the height by the same ratio: a 2000×1500
    // image with a 720px cap becomes 720×540, while a 400×300 image keeps its size because the
    // ratio is 1.
    val correctedWidth = minOf(imageWidth, (maxWidth.value * density).toInt())
    val correctedHeight = (imageHeight * (correctedWidth.toFloat() / imageWidth)).toInt()

    // Converts back to dp for layout, so 720×540px at density 2 becomes 360×270dp.
    val width = (correctedWidth.toFloat() / density).dp
    val height = (correctedHeight / density).dp

    // Runs again when the corrected size changes, so options built from the fallback size are
    // replaced once the real dimensions arrive; override makes Glide decode at the displayed pixel
    // size.
    LaunchedEffect(imageUrl, correctedWidth, correctedHeight) {
        if (imageUri is Uri) {
            // content Uri인 경우 MediaStore 정보로 signature를 지정한다.
            imageOptions = RequestOptions()
                .override(correctedWidth, correctedHeight)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply {
                    // The apply block runs inside the coroutine, so this MediaStore lookup can
                    // suspend on the IO dispatcher; if it returns null, no signature is added.
                    val image = withContext(Dispatchers.IO) { ImageLoader(context).getImage(imageUri) }
                    if (image != null) {
                        // The MIME type, modification date and orientation become part of the
                        // cache key, so an edited or rotated media item is not served from the ALL
                        // disk cache under its old entry.
                        signature(
                            MediaStoreSignature(
                                image.mimeType,
                                image.dateModified,
                                image.orientation,
                            ),
                        )
                    }
                }
        } else {
            imageOptions = RequestOptions()
                .override(correctedWidth, correctedHeight)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
        }
    }

    // Starts true so the first Glide attempt is made; only the request listener below changes it.
    var isImageLoaded by remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .clickable { onClick() }
            .background(colorResource(id = R.color.image_background_color))
            .width(width = width)
            .height(height = height),
        contentAlignment = Alignment.Center,
    ) {
        // The box shows only its background colour until the options exist.
        imageOptions?.let { options ->
            if (isImageLoaded) {
                val listener = object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Writes state only when the value actually changes; returning false lets
                        // Glide still deliver the drawable to its target.
                        if (!isImageLoaded) {
                            isImageLoaded = true
                        }
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Once this is false, the Glide branch leaves composition and the listener
                        // is no longer attached, so the placeholder stays.
                        if (isImageLoaded) {
                            isImageLoaded = false
                        }
                        return false
                    }
                }

                GlideImage(
                    imageModel = imageUri,
                    modifier = Modifier
                        .clickable { onClick() }
                        .width(width = width)
                        .height(height = height),
                    requestBuilder = Glide.with(LocalContext.current).asDrawable().listener(listener),
                    requestOptions = options,
                    contentScale = ContentScale.Crop,
                )
            } else {
                // Centered inside the background box, which keeps the computed size, so the layout
                // does not jump when a load fails.
                Image(
                    painter = painterResource(id = R.drawable.ic_thumb_noimage_small),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center),
                )
            }
        }
    }
}

/**
 * Fallback height used until the real dimensions are known.
 */
private val defaultImageHeight = 300.dp

@Composable
fun DiaryImage(
    modifier: Modifier = Modifier,
    fileResource: FileResource,
    onClick: () -> Unit = {},
    onRemoveClick: () -> Unit = {},
    showRemoveButton: Boolean = false,
    @DrawableRes drawableRes: Int = 0,
) {
    // maxWidth comes from the constraints of the incoming modifier and sets the upper bound for
    // the image width.
    BoxWithConstraints(modifier = modifier) {
        AttachedImage(
            resource = fileResource,
            maxWidth = maxWidth,
            onClick = onClick,
            drawableRes = drawableRes,
        )

        // Placed after the image in the box, so it draws on top at the top-end corner.
        if (showRemoveButton) {
            IconButton(
                onClick = onRemoveClick,
                modifier = Modifier
                    .size(dimensionResource(R.dimen.diary_image_remove_button_size))
                    .align(Alignment.TopEnd),
            ) {}
        }
    }
}
