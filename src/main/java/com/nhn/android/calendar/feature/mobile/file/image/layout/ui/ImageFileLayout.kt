/*
 * Renders a horizontal row of square image thumbnails for a list of file resources, capped to
 * however many fit the width the row is given. ImageFileLayout reads its own constraints, builds a
 * layout state from the image count and the available width, and emits one ImageFileItem for each
 * visible slot. Each item loads a thumbnail through Glide and keeps local flags that a load
 * success or failure sets, which decide the scale mode and whether a tint overlay appears. The
 * item in the last slot may also show a "+N" count taken from the same shared state.
 */
package com.nhn.android.calendar.feature.mobile.file.image.layout.ui

import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.data.mapper.resolveUrl
import com.nhn.android.calendar.core.mobile.data.mapper.thumbnailUrl
import com.nhn.android.calendar.core.mobile.model.file.FileResource
import com.nhn.android.calendar.core.mobile.resource.R
import com.nhn.android.calendar.feature.mobile.file.image.layout.logic.ImageFileLayoutState
import com.nhn.android.calendar.feature.mobile.file.image.layout.logic.rememberImageFileLayoutState
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.dummyFileResource
import com.nhn.android.calendar.feature.mobile.file.image.layout.ui.model.dummyLayoutState
import com.skydoves.landscapist.glide.GlideImage
import kotlin.math.roundToInt

@Composable
internal fun ImageFileLayout(
    fileResources: List<FileResource>,
    onImageItemClick: (fileResources: List<FileResource>, targetFileUrl: String) -> Unit,
    modifier: Modifier = Modifier,
    onImageLayoutChanged: (index: Int, totalCount: Int, visibleCount: Int) -> Unit = { _, _, _ -> },
) {
    // An empty list composes nothing at all, so the modifier passed in is never applied and the
    // layout takes no space.
    if (fileResources.isNotEmpty()) {
        // BoxWithConstraints exposes maxWidth, and its raw dp value is handed to the state as the
        // width the thumbnails must fit into.
        BoxWithConstraints(modifier = modifier) {
            // The loop below indexes fileResources with positions up to visibleCount - 1, so it
            // relies on this state never reporting more visible items than fileResources.size.
            val imageFileLayoutState =
                rememberImageFileLayoutState(
                    imageCount = fileResources.size,
                    availableWidth = maxWidth.value,
                )

            Row(
                modifier =
                    Modifier
                        .fillMaxHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // isLast is true only for the final drawn slot; with visibleCount 3, only index 2
                // gets it, and that is the item that can carry the tint and the "+N" text.
                repeat(imageFileLayoutState.visibleCount) { index ->
                    val isLast = imageFileLayoutState.visibleCount == index + 1

                    // The modifier order matters: the end padding sits outside the fixed size, and
                    // clickable comes after size, so the tap area covers only the image square and
                    // not the gap to its neighbour.
                    ImageFileItem(
                        isLast = isLast,
                        imageFileLayoutState = imageFileLayoutState,
                        fileResource = fileResources[index],
                        modifier =
                            Modifier
                                .padding(end = dimensionResource(id = R.dimen.diary_home_item_image_margin_end))
                                .size(size = dimensionResource(id = R.dimen.day_view_image_size))
                                .clickableWithOutIndication(
                                    onClick = {
                                        onImageLayoutChanged(
                                            index,
                                            fileResources.size,
                                            imageFileLayoutState.visibleCount,
                                        )
                                        onImageItemClick(
                                            fileResources,
                                            fileResources[index].resolveUrl(),
                                        )
                                    },
                                ),
                    )
                }
            }
        }
    }
}

/**
 * Draws one rounded card in which later children are painted over earlier ones: first the
 * thumbnail or a plain placeholder box, then the tint once loading has finished, then the optional
 * "+N" label.
 */
@Suppress("FunctionParameterNaming")
@Composable
fun ImageFileItem(
    isLast: Boolean,
    imageFileLayoutState: ImageFileLayoutState,
    fileResource: FileResource,
    modifier: Modifier = Modifier,
) {
    val imageSize =
        dimensionResource(id = R.dimen.day_view_image_size)

    // The state chooses the tint colour resource from isLast, so the last slot can be shaded
    // differently from the others.
    val blurColor =
        colorResource(
            imageFileLayoutState.getBlurColorResId(
                isLast,
            ),
        )

    val placeHolderOrBackgroundColor: Color =
        colorResource(id = R.color.diary_item_place_holder_background)
    // Both flags are remembered without keys, so if a different resource is shown in the same
    // slot, they keep their old values until a Glide callback fires again.
    var imageLoadingFinished: Boolean by remember { mutableStateOf(false) }
    var contentScale: ContentScale by remember { mutableStateOf(ContentScale.Crop) }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.day_view_image_radius)),
        elevation = 0.dp,
    ) {
        // The same border, fill and radius are shared by the remote image and the placeholder box,
        // so both branches draw an identical outline.
        val imageBorderModifier =
            Modifier
                .fillMaxSize()
                .border(
                    width = dimensionResource(id = R.dimen.common_divider_width),
                    color = colorResource(id = R.color.image_place_holder_color),
                    shape = RoundedCornerShape(dimensionResource(id = R.dimen.day_view_image_radius)),
                )

        // Only a resource with a non-empty scheduleId loads a remote thumbnail; any other
        // resource gets the plain background box, whose imageLoadingFinished stays false, so it
        // never gets the tint overlay.
        if (fileResource.scheduleId.isNotEmpty()) {
            // thumbnail url 이 있을 시, 인터넷 이미지 로드
            val imgUrl = fileResource.thumbnailUrl()
            // painterResource is a composable call, so the error painter has to be resolved here
            // during composition rather than inside the Glide callbacks.
            val errorImage: Painter = painterResource(R.drawable.ic_thumb_noimage_small)

            // The drawBehind fill puts the placeholder colour under the image, so it shows while
            // the load is pending and behind any transparent pixels.
            GlideImage(
                imageModel = imgUrl,
                modifier =
                    imageBorderModifier
                        .drawBehind {
                            drawRect(placeHolderOrBackgroundColor)
                        }.size(size = imageSize),
                requestOptions = RequestOptions().override(imageFileLayoutState.imageSize.roundToInt()),
                requestBuilder = Glide.with(LocalContext.current).asDrawable().listener(
                    object : RequestListener<Drawable> {
                        // On failure the overlay is enabled and the scale switches to Fit, so the
                        // error painter is shown whole instead of being cropped.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean,
                        ): Boolean {
                            imageLoadingFinished = true
                            contentScale = ContentScale.Fit
                            // Returning false leaves Glide's usual failure handling in place, so
                            // the error image is still applied.
                            return false
                        }

                        // On success Crop fills the square with the thumbnail, and returning false
                        // lets the target receive the drawable as usual.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>,
                            dataSource: DataSource,
                            isFirstResource: Boolean,
                        ): Boolean {
                            imageLoadingFinished = true
                            contentScale = ContentScale.Crop
                            return false
                        }
                    },
                ),
                contentScale = contentScale,
                error = errorImage,
            )
        } else {
            // No remote image is requested in this branch, so the box shows only the placeholder
            // fill and border.
            Box(
                modifier =
                    imageBorderModifier
                        .drawBehind {
                            drawRect(placeHolderOrBackgroundColor)
                        }.size(size = imageSize),
            )
        }

        // The tint is drawn only after a Glide callback has run, so it never covers the bare
        // placeholder while a load is still pending.
        if (imageLoadingFinished) {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .drawBehind {
                            drawRect(blurColor)
                        }.size(size = imageSize),
            )
        }

        // The "+N" label appears only where the state says this slot should be shaded, and it
        // shows the state's count of files that do not fit.
        if (imageFileLayoutState.shouldBlur(isLast)) {
            Text(
                text = "+${imageFileLayoutState.hiddenCount}",
                modifier = Modifier.wrapContentSize(Alignment.Center),
                color = Color.White,
                style = BonUiTheme.typoScheme.labelXsmall700,
            )
        }
    }
}

/**
 * Dark-theme and light-theme previews at 290 dp, using five identical dummy files so that the
 * width cap and the "+N" label can both be seen.
 */
@Composable
@Preview(
    name = "이미지 파일 레이아웃",
    widthDp = 290,
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Preview(
    name = "이미지 파일 레이아웃",
    widthDp = 290,
    showBackground = true,
)
private fun ImageFileLayoutPreview() {
    val fileResources =
        listOf(
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
            dummyFileResource,
        )

    ImageFileLayout(
        fileResources = fileResources,
        onImageItemClick = { _, _ -> },
    )
}

@Composable
@Preview(
    name = "이미지 파일 아이템",
    showBackground = true,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Preview(
    name = "이미지 파일 아이템",
    showBackground = true,
)
/**
 * Shows a single item marked as last with the dummy state, which previews the tinted, counted
 * variant of the item on its own.
 */
private fun ImageFileItemPreview() {
    ImageFileItem(
        isLast = true,
        imageFileLayoutState = dummyLayoutState,
        fileResource = dummyFileResource,
        modifier =
            Modifier
                .padding(end = dimensionResource(id = R.dimen.diary_home_item_image_margin_end))
                .size(size = dimensionResource(id = R.dimen.day_view_image_size)),
    )
}
