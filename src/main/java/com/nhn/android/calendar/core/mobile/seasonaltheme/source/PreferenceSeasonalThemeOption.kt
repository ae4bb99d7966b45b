/*
 * Keeps one on/off flag in a private SharedPreferences file and mirrors it in a StateFlow; as a
 * singleton, every collector observes the same state.
 */
package com.nhn.android.calendar.core.mobile.seasonaltheme.source

import android.content.Context

import androidx.core.content.edit

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * [SeasonalThemeOption]의 SharedPreferences 구현.
 *
 * 이 클래스는 단순히 "이 기능 자체가 켜져 있는지"만 저장·공개한다.
 *
 * 기본값은 true.
 */
@Singleton
class PreferenceSeasonalThemeOption @Inject constructor(
    @ApplicationContext context: Context,
) : SeasonalThemeOption {

    private val preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Read once from disk at construction, defaulting to true when the key is absent; later
     * changes arrive only through setEnabled.
     */
    private val enabledState = MutableStateFlow(preferences.getBoolean(KEY_ENABLED, true))
    override val enabledFlow: StateFlow<Boolean> = enabledState.asStateFlow()

    override fun setEnabled(enabled: Boolean) {
        // The default edit applies asynchronously, so the flow below updates before the disk write
        // is guaranteed to finish.
        preferences.edit { putBoolean(KEY_ENABLED, enabled) }
        enabledState.value = enabled
    }

    private companion object {
        const val PREFS_NAME = "seasonalThemeOption"
        const val KEY_ENABLED = "enabled"
    }
}
