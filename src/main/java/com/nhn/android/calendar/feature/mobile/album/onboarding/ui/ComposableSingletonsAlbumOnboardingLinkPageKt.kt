/*
 * Keeps two composable lambdas for the link page: one draws AlbumOnboardingVideo from
 * R.raw.video_album_onboarding_02 inside a ColumnScope whose receiver it ignores, and one draws
 * AlbumOnboardingLinkPage with no-op link and later actions.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.nhn.android.calendar.feature.mobile.album.R

// Video preview and page preview for the device link page.
internal object ComposableSingletonsAlbumOnboardingLinkPageKt {
    @JvmField
    val lambda1: @Composable ColumnScope.() -> Unit = composableLambdaInstance(
        -351801761,
        false,
        @Composable { _: ColumnScope ->
            AlbumOnboardingVideo(
                rawResId = R.raw.video_album_onboarding_02,
            )
            Unit
        }
    ) as @Composable ColumnScope.() -> Unit

    @JvmField
    val lambda2: @Composable () -> Unit = composableLambdaInstance(
        1454595230,
        false,
    ) @Composable {
        // Both callbacks are empty, so neither button does anything in this rendering.
        AlbumOnboardingLinkPage(
            onLinkClick = {},
            onLaterClick = {},
        )
        Unit
    } as @Composable () -> Unit
}
