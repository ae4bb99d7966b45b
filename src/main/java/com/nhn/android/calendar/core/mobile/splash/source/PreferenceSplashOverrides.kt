/*
 * Stores an optional forced splash slot under its enum name in a private SharedPreferences file,
 * reading it fresh on each access.
 */
package com.nhn.android.calendar.core.mobile.splash.source

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.nhn.android.calendar.core.mobile.splash.SplashSlot
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * 강제 스플래시 슬롯을 SharedPreferences 에 저장한다.
 * slot getter 는 매번 prefs 에서 읽고, slot setter 는 commit 으로 즉시 기록한다.
 */
class PreferenceSplashOverrides @Inject constructor(
    @ApplicationContext context: Context,
) : SplashOverrides {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override var slot: SplashSlot?
        get() = preferences.getString(KEY_FORCED_SLOT, null)
            ?.let { SplashSlot.entries.firstOrNull { slot -> slot.name == it } }
        set(value) {
            // With commit = true the write is synchronous, so a read right after the setter sees
            // the new value. Assigning null removes the key, so the getter returns null.
            preferences.edit(commit = true) {
                if (value == null) remove(KEY_FORCED_SLOT) else putString(KEY_FORCED_SLOT, value.name)
            }
        }

    private companion object {
        const val PREFERENCES_NAME = "splashOverrides"
        const val KEY_FORCED_SLOT = "forcedSlot"
    }
}
