package com.nhn.android.calendar.feature.mobile.coachmark.ui;

/**
 * Empty class with no members.
 */
public final class CoachMarkEmptyHolderE {
}
