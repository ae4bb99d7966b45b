/*
 * Maps each of 35 category colors to a stored id, a color resource, an accessibility string and an
 * id from an older numbering, and offers lookups between them. Every lookup scans values()
 * linearly and falls back to a default on a miss instead of throwing, so callers still get a
 * usable result for any stored integer. The validity checks assume the ids run without gaps from 1
 * to the entry count.
 */
package com.nhn.android.calendar.db.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.nhn.android.calendar.R
import java.util.Random

/**
 * colorId is the value persisted and compared by the lookups below; legacyColorId is read only by
 * getColorIdFromLegacyId.
 */
enum class CategoryColorType(val colorId: Int,
                             @ColorRes val colorResId: Int,
                             @StringRes val accessibilityResId: Int,
                             val legacyColorId: Int) {

    /**
     * Entries are listed in colorId order, so ordinal equals colorId minus one, which
     * getRandomColorId relies on; the legacyColorId column holds each number from 1 to 35 exactly
     * once, e.g. legacy 26 maps to colorId 1.
     */
    CATEGORY_COLOR_1(1, R.color.category_color_1, R.string.accessibility_category_color_1, 26),
    CATEGORY_COLOR_2(2, R.color.category_color_2, R.string.accessibility_category_color_2, 15),
    CATEGORY_COLOR_3(3, R.color.category_color_3, R.string.accessibility_category_color_3, 19),
    CATEGORY_COLOR_4(4, R.color.category_color_4, R.string.accessibility_category_color_4, 10),
    CATEGORY_COLOR_5(5, R.color.category_color_5, R.string.accessibility_category_color_5, 24),
    CATEGORY_COLOR_6(6, R.color.category_color_6, R.string.accessibility_category_color_6, 20),
    CATEGORY_COLOR_7(7, R.color.category_color_7, R.string.accessibility_category_color_7, 14),
    CATEGORY_COLOR_8(8, R.color.category_color_8, R.string.accessibility_category_color_8, 27),
    CATEGORY_COLOR_9(9, R.color.category_color_9, R.string.accessibility_category_color_9, 22),
    CATEGORY_COLOR_10(10, R.color.category_color_10, R.string.accessibility_category_color_10, 28),
    CATEGORY_COLOR_11(11, R.color.category_color_11, R.string.accessibility_category_color_11, 18),
    CATEGORY_COLOR_12(12, R.color.category_color_12, R.string.accessibility_category_color_12, 9),
    CATEGORY_COLOR_13(13, R.color.category_color_13, R.string.accessibility_category_color_13, 4),
    CATEGORY_COLOR_14(14, R.color.category_color_14, R.string.accessibility_category_color_14, 29),
    CATEGORY_COLOR_15(15, R.color.category_color_15, R.string.accessibility_category_color_15, 30),
    CATEGORY_COLOR_16(16, R.color.category_color_16, R.string.accessibility_category_color_16, 31),
    CATEGORY_COLOR_17(17, R.color.category_color_17, R.string.accessibility_category_color_17, 13),
    CATEGORY_COLOR_18(18, R.color.category_color_18, R.string.accessibility_category_color_18, 3),
    CATEGORY_COLOR_19(19, R.color.category_color_19, R.string.accessibility_category_color_19, 8),
    CATEGORY_COLOR_20(20, R.color.category_color_20, R.string.accessibility_category_color_20, 32),
    CATEGORY_COLOR_21(21, R.color.category_color_21, R.string.accessibility_category_color_21, 17),
    CATEGORY_COLOR_22(22, R.color.category_color_22, R.string.accessibility_category_color_22, 1),
    CATEGORY_COLOR_23(23, R.color.category_color_23, R.string.accessibility_category_color_23, 12),
    CATEGORY_COLOR_24(24, R.color.category_color_24, R.string.accessibility_category_color_24, 7),
    CATEGORY_COLOR_25(25, R.color.category_color_25, R.string.accessibility_category_color_25, 6),
    CATEGORY_COLOR_26(26, R.color.category_color_26, R.string.accessibility_category_color_26, 2),
    CATEGORY_COLOR_27(27, R.color.category_color_27, R.string.accessibility_category_color_27, 5),
    CATEGORY_COLOR_28(28, R.color.category_color_28, R.string.accessibility_category_color_28, 23),
    CATEGORY_COLOR_29(29, R.color.category_color_29, R.string.accessibility_category_color_29, 16),
    CATEGORY_COLOR_30(30, R.color.category_color_30, R.string.accessibility_category_color_30, 11),
    CATEGORY_COLOR_31(31, R.color.category_color_31, R.string.accessibility_category_color_31, 33),
    CATEGORY_COLOR_32(32, R.color.category_color_32, R.string.accessibility_category_color_32, 25),
    CATEGORY_COLOR_33(33, R.color.category_color_33, R.string.accessibility_category_color_33, 21),
    CATEGORY_COLOR_34(34, R.color.category_color_34, R.string.accessibility_category_color_34, 34),
    CATEGORY_COLOR_35(35, R.color.category_color_35, R.string.accessibility_category_color_35, 35);

    companion object {
        const val INVALID_COLOR_ID = 0

        @JvmField
        val COLOR_DEFAULT_ID: Int = CATEGORY_COLOR_1.colorId

        const val SERVER_DEFAULT_ORDER = 99

        /**
         * Translates an old-numbering id to the current colorId, and out-of-range input such as 0
         * or 36 gives COLOR_DEFAULT_ID. For example, legacy 1 is found on CATEGORY_COLOR_22 and
         * returns 22.
         */
        fun getColorIdFromLegacyId(legacyColorId: Int): Int {
            // The range check uses the entry count, which fits the legacy numbers because they
            // also span 1 to 35.
            if (isInvalid(legacyColorId)) {
                return COLOR_DEFAULT_ID
            }
            for (colorType in values()) {
                if (colorType.legacyColorId == legacyColorId) {
                    return colorType.colorId
                }
            }
            return COLOR_DEFAULT_ID
        }

        @StringRes
        fun getAccessibilityResIdByColorId(colorId: Int): Int {
            values().forEach {
                if (it.colorId == colorId) {
                    return it.accessibilityResId
                }
            }
            return R.string.accessibility_load_calendar_color_resource_failed
        }

        @ColorRes
        fun getColorResIdByColorId(colorId: Int): Int {
            values().forEach {
                if (it.colorId == colorId) {
                    return it.colorResId
                }
            }
            return CATEGORY_COLOR_1.colorResId
        }

        // Picks any color except the first one
        @JvmStatic
        fun getRandomColorId(): Int {
            return Random().let {
                // nextInt(34) returns 0..33, and adding one gives indices 1..34, which are
                // colorIds 2 through 35, so the default color is never chosen.
                values()[(it.nextInt(values().size - 1)) + 1].colorId
            }
        }

        /**
         * Both checks compare against 1..size rather than the declared ids, so an entry with a
         * non-consecutive colorId would break them.
         */
        @JvmStatic
        fun isInvalid(colorId: Int): Boolean = colorId !in 1..values().size

        @JvmStatic
        fun isValid(colorId: Int): Boolean = colorId in 1..values().size

        @JvmStatic
        fun size(): Int = values().size
    }
}
