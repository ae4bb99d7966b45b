package com.nhn.android.calendar.feature.mobile.album.feed.logic

/**
 * Grid 의 uiIndex 에 대응되는 아이템 종류.
 */
internal sealed interface UiIndexItem {

    /**
     * @param dateIndex 해당 날짜 그룹의 메타.
     */
    data class HeaderItem(val dateIndex: DateIndex) : UiIndexItem

    /**
     * @param photoIndex 전체 사진 리스트 중 순서.
     */
    data class PhotoItem(val photoIndex: Int) : UiIndexItem
}
