/*
 * Stores a forced SeasonalThemeSlot by its enum name in its own preferences file and reads it back
 * on every access without caching.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme.source

import android.content.Context

import androidx.core.content.edit

import com.nhn.android.calendar.core.mobile.seasonaltheme.SeasonalThemeSlot

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

/**
 * [SeasonalThemeOverrides]의 SharedPreferences 구현.
 *
 * 강제 슬롯은 commit()으로 저장한다.
 */
class PreferenceSeasonalThemeOverrides @Inject constructor(
    @ApplicationContext context: Context,
) : SeasonalThemeOverrides {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * An unknown stored name yields null instead of throwing, as valueOf would.
     */
    override val slot: SeasonalThemeSlot?
        get() = preferences.getString(KEY_FORCED_SLOT, null)
            ?.let { raw -> SeasonalThemeSlot.entries.find { it.name == raw } }

    override fun setSlot(slot: SeasonalThemeSlot?) {
        // commit = true writes synchronously, so the value is on disk when setSlot returns;
        // passing null removes the key, and the getter then returns null.
        preferences.edit(commit = true) {
            if (slot == null) remove(KEY_FORCED_SLOT) else putString(KEY_FORCED_SLOT, slot.name)
        }
    }

    private companion object {
        const val PREFS_NAME = "seasonalThemeOverrides"
        const val KEY_FORCED_SLOT = "forcedSlot"
    }
}
