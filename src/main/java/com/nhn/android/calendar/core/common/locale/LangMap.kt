/*
 * Holds one text per language field, and the empty instance has every field blank.
 */
package com.nhn.android.calendar.core.common.locale

data class LangMap(
    val en: String,
    val ko: String,
    val ja: String,
    val rcn: String,
    val rtw: String,
) {
    companion object {
        val empty = LangMap("", "", "", "", "")
    }
}
