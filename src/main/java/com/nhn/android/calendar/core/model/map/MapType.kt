/*
 * Resolves a map provider from a text code while ignoring case; a null or unmatched code yields
 * NONE.
 */
package com.nhn.android.calendar.core.model.map

enum class MapType(val code: String) {
    NONE(""),
    GOOGLE("google"),
    NAVER("naver");

    companion object {
        @JvmStatic
        fun get(code: String?): MapType {
            return values().firstOrNull { it.code.equals(code, ignoreCase = true) } ?: NONE
        }
    }
}
