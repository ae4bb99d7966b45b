/*
 * Keeps two composable lambdas for the intro page: one draws AlbumOnboardingVideo from
 * R.raw.video_album_onboarding_01 inside a ColumnScope whose receiver it ignores, and one draws
 * AlbumOnboardingIntroPage with a no-op next action.
 */
package com.nhn.android.calendar.feature.mobile.album.onboarding.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.nhn.android.calendar.feature.mobile.album.R

// Video preview and page preview for the intro page.
internal object ComposableSingletonsAlbumOnboardingIntroPageKt {
    @JvmField
    val lambda1: @Composable ColumnScope.() -> Unit = composableLambdaInstance(
        1569227133,
        false,
        @Composable { _: ColumnScope ->
            AlbumOnboardingVideo(
                rawResId = R.raw.video_album_onboarding_01,
            )
            Unit
        }
    ) as @Composable ColumnScope.() -> Unit

    @JvmField
    val lambda2: @Composable () -> Unit = composableLambdaInstance(
        650991050,
        false,
    ) @Composable {
        // Because onNextClick is empty, tapping next in this rendering changes nothing.
        AlbumOnboardingIntroPage(
            onNextClick = {},
        )
        Unit
    } as @Composable () -> Unit
}
