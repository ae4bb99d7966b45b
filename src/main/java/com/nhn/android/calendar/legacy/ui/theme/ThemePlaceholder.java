/*
 * Final class with no members.
 */
package com.nhn.android.calendar.legacy.ui.theme;

public final class ThemePlaceholder {
}
