package com.nhn.android.calendar.feature.shortcut

/**
 * What a home-screen shortcut asks of CalendarDelegatorActivity (the intent's "shortcut_mode"
 * extra holds the constant's name). TARGET_EXECUTE opens the screen named by the
 * "targetNavigatorType" extra.
 */
enum class ShortcutMode {
    TARGET_EXECUTE,
}
