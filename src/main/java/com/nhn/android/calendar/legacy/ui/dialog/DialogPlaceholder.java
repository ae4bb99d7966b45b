/*
 * Empty final class with no members, state or behavior.
 */
package com.nhn.android.calendar.legacy.ui.dialog;

public final class DialogPlaceholder {}
