package com.nhn.android.calendar.feature.mobile.ai.write.input.logic

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.keyboardHeightDataStore: DataStore<Preferences> by preferencesDataStore("ai_schedule_keyboard_height")

private val keyboardHeightKey: Preferences.Key<Int> = intPreferencesKey("keyboard_height")

/**
 * Keeps the last measured IME height in pixels, so the write sheet can be sized before the
 * keyboard opens.
 */
@Singleton
class KeyboardHeightCache @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * Emits 0 while no height has been cached.
     */
    val keyboardHeightFlow: Flow<Int> = context.keyboardHeightDataStore.data.map { preferences ->
        preferences[keyboardHeightKey] ?: 0
    }

    suspend fun cacheKeyboardHeight(height: Int) {
        context.keyboardHeightDataStore.edit { preferences ->
            preferences[keyboardHeightKey] = height
        }
    }
}
