/*
 * Reads from the preferences named by getPrefName whether the tutorial is still needed.
 */
package com.nhn.android.calendar.ui.tutorial

import android.content.Context
import com.nhn.android.calendar.preferences.BasePreferences

class UserTutorialPreferences(context: Context) : BasePreferences(context) {

    fun isTutorialNeeded(): Boolean {
        // A missing key reads as true.
        return getSharedPreferences(getPrefName()).getBoolean(KEY_TUTORIAL_NEEDED, true)
    }

    companion object {
        private const val KEY_TUTORIAL_NEEDED = "needToTutorial"
    }
}
