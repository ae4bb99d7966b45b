package com.nhn.android.calendar.feature.mobile.file.image.picker.logic

import com.nhn.android.calendar.core.mobile.file.image.Image

/** 이미지 피커 pick 결과. 필터를 통과한 이미지와 제외된 항목 수를 함께 싣는다. */
data class PickedImages(
    val accepted: ArrayList<Image>,
    val excludedCount: Int,
) {
    /** 제외된 항목이 하나라도 있는지. */
    val hasExcluded: Boolean
        get() = excludedCount > 0

    /** 통과한 이미지 없이 제외된 항목만 있는 선택. */
    val isEmptySelection: Boolean
        get() = accepted.isEmpty() && hasExcluded
}
