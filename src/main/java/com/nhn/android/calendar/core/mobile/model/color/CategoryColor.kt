/*
 * Category color record synced as a CATEGORY_COLOR sync model; its id is fixed, while its name and
 * order can change.
 */
package com.nhn.android.calendar.core.mobile.model.color

import com.nhn.android.calendar.core.model.category.CategoryColorType
import com.nhn.android.calendar.core.model.sync.SyncModel
import com.nhn.android.calendar.core.model.sync.SyncModelType

data class CategoryColor(
    val colorId: Int = 0,
    var colorName: String = "",
    var colorOrder: Int = 99,
) : SyncModel(SyncModelType.CATEGORY_COLOR) {

    /**
     * Recomputed from colorId on every read.
     */
    val isInvalidColor: Boolean
        get() = CategoryColorType.isInvalid(colorId)

}
