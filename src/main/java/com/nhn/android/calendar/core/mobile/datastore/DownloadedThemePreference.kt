/*
 * Keeps the downloaded skin and widget theme ID sets under two separate keys, each saved as one
 * newline-joined string. Adding an ID reads and splits the current string, appends the new ID and
 * joins the result back. The Flow getters split each emitted string the same way, starting from an
 * empty set when nothing is stored.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * 다운로드 완료된 스킨/위젯 테마 ID 목록을 SharedPreferences에 저장한다.
 * ID는 줄바꿈으로 구분된 하나의 문자열로 저장된다.
 */
class DownloadedThemePreference @Inject constructor(context: Context) :
    BasePreferences(context, createUserPrefsName()) {

    fun addDownloadedSkinThemeId(themeId: String) {
        addThemeId(SKIN_THEME_IDS_KEY, themeId)
    }

    fun addDownloadedWidgetThemeId(themeId: String) {
        addThemeId(WIDGET_THEME_IDS_KEY, themeId)
    }

    fun getDownloadedSkinThemeIdsFlow(): Flow<Set<String>> =
        observe(SKIN_THEME_IDS_KEY, EMPTY_VALUE).map { splitThemeIds(it) }

    fun getDownloadedWidgetThemeIdsFlow(): Flow<Set<String>> =
        observe(WIDGET_THEME_IDS_KEY, EMPTY_VALUE).map { splitThemeIds(it) }

    private fun addThemeId(key: String, themeId: String) {
        // Empty IDs are dropped, and an ID already present causes no write; with a and b stored,
        // adding c stores a, b and c joined by newlines, while adding b writes nothing.
        if (themeId.isEmpty()) return

        val currentIds = splitThemeIds(getString(key, EMPTY_VALUE))
        if (currentIds.contains(themeId)) return

        // The set keeps insertion order, so IDs stay in the order they were first added.
        putString(key, currentIds.plus(themeId).joinToString(THEME_ID_SEPARATOR))
    }

    private fun splitThemeIds(raw: String): Set<String> =
        if (raw.isEmpty()) {
            emptySet()
        } else {
            // Empty segments are filtered out, so stray separators never yield an empty ID.
            raw.split(THEME_ID_SEPARATOR).filter { it.isNotEmpty() }.toSet()
        }

    companion object {
        private const val SKIN_THEME_IDS_KEY = "downloaded_skin_theme_ids"
        private const val WIDGET_THEME_IDS_KEY = "downloaded_widget_theme_ids"
        private const val EMPTY_VALUE = ""
        private const val THEME_ID_SEPARATOR = "\n"
    }
}
