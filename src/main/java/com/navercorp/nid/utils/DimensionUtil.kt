package com.navercorp.nid.utils

import android.util.TypedValue
import com.navercorp.nid.NidAppContext
import kotlin.math.roundToInt

/**
 * Converts density-independent sizes of the login screens to pixels.
 */
object DimensionUtil {
    @JvmStatic
    fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, NidAppContext.resources().displayMetrics).roundToInt()
}
