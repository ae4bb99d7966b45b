/*
 * Hilt entry point on the singleton component. It lets the static CoachMarkManager reach
 * CoachMarkPreferences without constructor injection.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import com.nhn.android.calendar.core.mobile.datastore.CoachMarkPreferences;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
interface CoachMarkManagerEntryPoint {

    CoachMarkPreferences getCoachMarkPreferences();

}
