/*
 * Bundles the colors one category needs under a given skin state, computed once at construction
 * through UiColorSupport so callers read fields instead of repeating resource lookups. Instances
 * come only from the create factories, which take either a view, using its context, or a context
 * directly.
 */
package com.nhn.android.calendar.core.mobile.ui.theme

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt

class UiColor private constructor(
    context: Context,
    categoryId: Int,
    skinApplied: Boolean,
) {
    /**
     * Gray skin palette when skinApplied is true, otherwise the category's own color.
     */
    @ColorInt
    val categoryColor: Int = UiColorSupport.getCategoryColor(context, categoryId, skinApplied)

    /**
     * Holds categoryId unchanged, not the palette index that CategoryColorSupport derives from it.
     */
    val colorIndex: Int = categoryId

    @ColorInt
    val whiteOrTextColor: Int = UiColorSupport.getWhiteOrTextColor(context, categoryId, skinApplied)

    /**
     * Always computed with skinApplied false, so it keeps the category's own color even under a
     * skin.
     */
    @ColorInt
    val plainCategoryColor: Int = UiColorSupport.getCategoryColor(context, categoryId, false)

    @ColorInt
    val borderTextColor: Int = UiColorSupport.getBorderTextColor(context, categoryId, skinApplied)

    private constructor(view: View, categoryId: Int, skinApplied: Boolean) :
        this(view.context, categoryId, skinApplied)

    companion object {
        @JvmStatic
        fun create(view: View, categoryId: Int, skinApplied: Boolean): UiColor =
            UiColor(view, categoryId, skinApplied)

        @JvmStatic
        fun create(context: Context, categoryId: Int, skinApplied: Boolean): UiColor =
            UiColor(context, categoryId, skinApplied)
    }
}
