/*
 * Maps stored integer codes to sensitivity levels, defaulting unknown codes to NORMAL.
 */
package com.nhn.android.calendar.core.model.privacy

enum class SensitivityType(val code: Int) {

    NORMAL(0), PERSONAL(1), PRIVATE(2), CONFIDENTIAL(3), PUBLIC(4);

    companion object {
        @JvmStatic
        fun get(code: Int) = entries.firstOrNull { it.code == code } ?: NORMAL
    }
}
