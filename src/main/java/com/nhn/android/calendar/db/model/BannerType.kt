/*
 * Banner kinds stored by ordinal; fromCode maps an unknown code such as 5 to SIDE.
 */
package com.nhn.android.calendar.db.model

enum class BannerType {
    SIDE,
    MAIN;

    companion object {
        fun fromCode(code: Int): BannerType {
            return BannerType.values().firstOrNull { it.ordinal == code } ?: SIDE
        }
    }
}
