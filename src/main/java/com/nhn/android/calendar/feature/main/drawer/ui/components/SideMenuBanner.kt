/*
 * Draws the side-menu banner: a full-width column in which a padded area holding a rounded,
 * Glide-loaded banner image sits between two thin dividers. The image URL is picked by the
 * system's light or dark theme. Every tap passes the whole BannerUiState back to the caller. A tap
 * on the image goes to onClickBanner. When isCancelVisible is set, an invisible strip over the
 * image's end edge sends taps to onCancelBanner instead.
 */
package com.nhn.android.calendar.feature.main.drawer.ui.components

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.request.RequestOptions
import com.naver.bonui.foundation.compose.BonUiTheme
import com.nhn.android.calendar.R
import com.nhn.android.calendar.core.compose.common.extension.clickableWithOutIndication
import com.nhn.android.calendar.core.mobile.ui.component.common.appDivider
import com.nhn.android.calendar.feature.main.drawer.ui.model.BannerUiState
import com.skydoves.landscapist.glide.GlideImage

@Composable
private fun Banner(
    state: BannerUiState,
    onClickBanner: (BannerUiState) -> Unit,
    onCancelBanner: (BannerUiState) -> Unit,
) {
    val density = LocalDensity.current
    val bannerWidth = dimensionResource(R.dimen.drawer_banner_width)
    val bannerHeight = dimensionResource(R.dimen.drawer_banner_height)
    // The choice follows the system night mode as reported by isSystemInDarkTheme. In light mode
    // imageUrlForLightMode is used, and imageUrlForDarkMode otherwise.
    val imageUrl = if (!isSystemInDarkTheme()) {
        state.imageUrlForLightMode
    } else {
        state.imageUrlForDarkMode
    }
    // 50dp matches the space BannerArea leaves: 70dp tall minus 10dp top and 10dp bottom padding.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        GlideImage(
            imageModel = imageUrl,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(25.dp))
                .clickableWithOutIndication {
                    onClickBanner(state)
                },
            // Load the image at the banner's size in pixels
            requestOptions = with(density) {
                // The decode size comes from the dimension resources, not from the 50dp box the
                // image is laid out in. For example, a 100dp width at density 2.0 rounds to 200px.
                RequestOptions().override(bannerWidth.roundToPx(), bannerHeight.roundToPx())
            },
        )
        // This box is declared after the image, so it is drawn above it and takes taps first
        // within its 40dp strip. fillMaxHeight makes it the full 50dp of the parent. It has no
        // visible content and acts only as a hit area.
        if (state.isCancelVisible) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(40.dp)
                    .clickableWithOutIndication {
                        onCancelBanner(state)
                    }
                    .align(Alignment.CenterEnd),
            )
        }
    }
}

@Composable
private fun BannerArea(
    state: BannerUiState,
    onClickBanner: (BannerUiState) -> Unit,
    onCancelBanner: (BannerUiState) -> Unit,
) {
    // The 10dp padding on every side leaves a 50dp-tall slot, and the banner is centred in it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(horizontal = 10.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Banner(
            state = state,
            onClickBanner = onClickBanner,
            onCancelBanner = onCancelBanner,
        )
    }
}

@Composable
private fun BannerDivider() {
    // A 1dp rule using the theme's subtle neutral stroke colour.
    appDivider(
        thickness = 1.dp,
        color = BonUiTheme.colorScheme.green.neutral.stroke.subtle.`1`,
    )
}

@Composable
fun SideMenuBanner(
    bannerUiState: BannerUiState,
    onClickBanner: (BannerUiState) -> Unit,
    onCancelBanner: (BannerUiState) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The dividers above and below frame the banner area from the surrounding drawer content.
        BannerDivider()
        BannerArea(
            state = bannerUiState,
            onClickBanner = onClickBanner,
            onCancelBanner = onCancelBanner,
        )
        BannerDivider()
    }
}

/**
 * Two previews render the same banner, one in night mode and one in light mode with a background.
 */
@Preview(uiMode = UI_MODE_NIGHT_YES)
@Preview(showBackground = true)
@Composable
private fun SideMenuBannerPreview() {
    // Only isCancelVisible is set here. Every other field keeps BannerUiState's defaults, so the
    // cancel strip is laid out in the preview.
    val banner = BannerUiState(isCancelVisible = true)

    SideMenuBanner(
        bannerUiState = banner,
        onClickBanner = {
            // no op
        },
        onCancelBanner = {
            // no op
        },
    )
}
