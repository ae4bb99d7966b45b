/*
 * Holds the selected skin theme id in the per-user preferences file. An empty stored value means
 * no selection, and that is also what clearSelectedTheme writes.
 */
package com.nhn.android.calendar.core.mobile.datastore

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class SkinThemePreference @Inject constructor(context: Context) :
    BasePreferences(context, BasePreferences.createUserPrefsName()) {

    companion object {
        private const val DEFAULT_THEME_ID = ""
        private const val selectedThemeIdKey = "selected_skin_theme_id"
    }

    fun getSelectedThemeId(): String? =
        getString(selectedThemeIdKey, DEFAULT_THEME_ID).ifEmpty { null }

    fun setSelectedThemeId(themeId: String) {
        putString(selectedThemeIdKey, themeId)
    }

    fun clearSelectedTheme() {
        // Writes the default instead of removing the key.
        putString(selectedThemeIdKey, DEFAULT_THEME_ID)
    }

    fun observeSelectedThemeId(): Flow<String> {
        // Unlike the getter, this emits the raw string, so observers see an empty value rather
        // than null.
        return observe(selectedThemeIdKey, DEFAULT_THEME_ID)
    }
}
