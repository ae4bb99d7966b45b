package com.nhn.android.calendar.core.mobile.ui.component.chip

import androidx.annotation.DrawableRes

sealed interface ChipType {
    /**
     * Two chips whose textModel gives the same toString() share a key unless key is overridden.
     */
    data class TextChip(
        /** field 를 key 값으로 취급되고있어, 객체 변경이 필요할 때 key override 필요 **/
        val textModel: Any,
        val key: String = textModel.toString(),
    ) : ChipType

    data class IconChip(
        @DrawableRes val selectedResId: Int,
        @DrawableRes val unselectedResId: Int,
        val contentDescription: String? = null,
    ) : ChipType
}
