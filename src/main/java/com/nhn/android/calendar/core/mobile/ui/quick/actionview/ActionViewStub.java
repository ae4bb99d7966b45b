/*
 * Empty final class with no members or behavior.
 */
package com.nhn.android.calendar.core.mobile.ui.quick.actionview;

public final class ActionViewStub {}
