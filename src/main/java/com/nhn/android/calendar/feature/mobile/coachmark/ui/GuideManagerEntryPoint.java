/*
 * Hilt entry point on the singleton component. It gives the static GuideManager access to
 * GuidePreferences.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import com.nhn.android.calendar.core.mobile.datastore.GuidePreferences;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
interface GuideManagerEntryPoint {

    GuidePreferences getGuidePreferences();

}
