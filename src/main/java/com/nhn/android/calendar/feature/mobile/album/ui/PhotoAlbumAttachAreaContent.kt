/*
 * Lays out the album's bottom overlay as a full-size Box holding a FAB anchored bottom-end and a
 * snackbar host anchored bottom-center. The host reports its measured height into the remembered
 * fabLift state. That value becomes the target of a 150 ms tween, and the animated pixels,
 * converted to dp, become the FAB's bottom padding, so the FAB rises above a showing snackbar. The
 * FAB is declared first, so the host draws over it. The view model's visibleFlow value is
 * collected and passed to the FAB as isDualView.
 */
package com.nhn.android.calendar.feature.mobile.album.ui

import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.nhn.android.calendar.core.mobile.ui.component.ComposeAppSnackbarHost
import com.nhn.android.calendar.feature.mobile.album.attach.ui.AlbumAttachFab
import com.nhn.android.calendar.feature.mobile.album.ui.component.AlbumSnackbar

/**
 * [PhotoAlbumActivity]의 하단 오버레이 영역 — FAB과 스낵바 호스트.
 *
 * FAB은 스낵바보다 먼저(아래 z 순서) 두고, 측정된 스낵바 높이를 FAB 하단 여백으로 반영해
 * FAB을 스낵바 위로 올린다.
 */
class PhotoAlbumAttachAreaContent(private val activity: PhotoAlbumActivity) {

    /** 수집한 피드 펼침 상태로 FAB 가시성을 정한다. */
    private fun isFabVisible(feedExpanded: State<Boolean>): Boolean {
        return feedExpanded.value
    }

    /** FAB 하단 여백으로 쓰는 스낵바 높이 측정값(px). 초기값은 0. */
    private fun getFabLift(fabLift: MutableIntState): Int {
        return fabLift.intValue
    }

    private fun setFabLift(
        fabLift: MutableIntState,
        value: Int,
    ) {
        fabLift.intValue = value
    }

    private fun getAnimatedFabLift(fabLiftAnimation: State<Int>): Int {
        return fabLiftAnimation.value
    }

    /**
     * Stores the host's height in pixels. Because onSizeChanged comes after imePadding in the
     * modifier chain, the reported height is the size inside that padding.
     */
    private fun onAttachAreaRemeasured(
        fabLift: MutableIntState,
        size: IntSize,
    ) {
        setFabLift(fabLift, size.height)
    }

    @Composable
    fun AttachAreaContent() {
        val collectedFeedExpanded = activity.photoAlbumViewModel.visibleFlow.collectAsStateWithLifecycle()
        val fabLift = remember { mutableIntStateOf(0) }
        // Reading fabLift here ties the animation target to that state, so a new height from
        // onSizeChanged triggers recomposition and the tween moves from the current value toward
        // it over 150 ms.
        val fabLiftAnimation =
            animateIntAsState(
                targetValue = getFabLift(fabLift),
                animationSpec = tween(durationMillis = 150),
                label = "fabLift",
            )
        // Converts pixels using the current density; for example, an animated 120 px at density
        // 2.0 gives 60.dp of bottom padding.
        val fabBottomPadding = with(LocalDensity.current) { getAnimatedFabLift(fabLiftAnimation).toDp() }
        Box(modifier = Modifier.fillMaxSize()) {
            AlbumAttachFab(
                isDualView = isFabVisible(collectedFeedExpanded),
                modifier =
                    Modifier
                        .align(Alignment.BottomEnd)
                        .padding(bottom = fabBottomPadding),
            )
            ComposeAppSnackbarHost(
                hostState = activity.snackbarHostState,
                modifier =
                    Modifier
                        .align(Alignment.BottomCenter)
                        .imePadding()
                        .onSizeChanged { onAttachAreaRemeasured(fabLift, it) },
                snackbar = { AlbumSnackbar(it) },
            )
        }
    }
}
