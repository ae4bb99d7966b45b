package com.nhn.android.calendar.feature.mobile.album.viewer.ui

import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.viewpager2.widget.ViewPager2
import com.nhn.android.calendar.core.mobile.ui.extension.propagateInsetsToChildren
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.PhotoViewerRestoreAnchor
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.PhotoViewerRestoreTarget
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.model.PhotoViewerPageItem
import com.nhn.android.calendar.feature.mobile.album.viewer.logic.restoreTargetFor

private const val defaultIndex = 0

/**
 * 주어진 인덱스의 사진 `PhotoViewerPageItem`을 반환한다.
 *
 * 인덱스가 범위를 벗어나면 `null`을 반환한다.
 */
private fun PhotoViewerPagerAdapter.photoAt(index: Int): PhotoViewerPageItem? =
    if (index in 0 until itemCount) itemAt(index) else null

/**
 * 주어진 인덱스의 사진 `key`를 반환한다. 범위를 벗어나면 `null`.
 */
private fun PhotoViewerPagerAdapter.photoKeyAt(index: Int): String? = photoAt(index)?.photoKey

/** 루트 레이아웃의 WindowInsets를 자식 뷰로 전파해 edge-to-edge 레이아웃을 구성한다. */
internal fun applyEdgeToEdge(root: View) = root.propagateInsetsToChildren()

/**
 * [index] 바로 앞에서부터 같은 이벤트에 연속해 속한 항목들의 키 목록을 가까운 순서대로 반환한다.
 *
 * 다른 이벤트의 항목을 만나면 그 지점에서 멈춘다.
 *
 * [index]가 범위를 벗어나면 빈 목록을 반환한다.
 */
internal fun PhotoViewerPagerAdapter.precedingKeysInEventOf(index: Int): List<String> {
    val target = photoAt(index) ?: return emptyList()
    val eventId = target.eventId
    // Nearest first: with events A, A, B, B, B and index 4, this yields the keys at 3 then 2,
    // stopping at the A at index 1.
    return (index - 1 downTo 0)
        .asSequence()
        .map(this::photoAt)
        .takeWhile { p -> p != null && p.eventId == eventId }
        .mapNotNull { it?.photoKey }
        .toList()
}

/**
 * [index]가 범위 안이면 해당 페이지의 인덱스와 아이템으로 [onPage]를 호출한다.
 *
 * @param onPage 대상 페이지의 인덱스와 아이템을 전달받는 콜백
 */
internal fun PhotoViewerPagerAdapter.preloadAdjacentPages(index: Int, onPage: (Int, PhotoViewerPageItem) -> Unit) {
    // An out-of-range index such as -1 or itemCount calls nothing.
    if (index in 0 until itemCount) {
        itemAt(index)?.let { onPage(index, it) }
    }
}

/**
 * [ViewPager2]의 첫 레이아웃 이후 복원 타겟을 계산하고 현재 페이지를 이동한다.
 *
 * [androidx.core.view.OneShotPreDrawListener]로 첫 레이아웃 pass 이후에 복원한다.
 * [anchor]가 null이면 no-op이다.
 *
 * @param anchor          복원 기준 앵커
 * @param adapter         복원 대상 페이지 어댑터
 * @param onClose         복원 타겟이 닫기일 때 호출되는 콜백
 */
internal fun ViewPager2.restorePageAt(
    anchor: PhotoViewerRestoreAnchor?,
    adapter: PhotoViewerPagerAdapter,
    onClose: () -> Unit,
) {
    // With no anchor no listener is registered.
    if (anchor == null) return
    // The listener runs once, just before the next draw after layout, then removes itself, so page
    // count and keys come from the adapter at that moment, not at call time.
    OneShotPreDrawListener.add(this) {
        when (val target = anchor.restoreTargetFor(
            nextTotal = adapter.itemCount,
            photoKeyAt = adapter::photoKeyAt,
        )) {
            is PhotoViewerRestoreTarget.MoveTo -> setCurrentItem(target.index, /* smoothScroll = */ false)
            PhotoViewerRestoreTarget.Close -> onClose()
        }
    }
}
