/*
 * Installs the presenter's entry point in the singleton component, so EntryPoints.get on the
 * application context can return the MediaStoreRepository that TimetableViewPresenter's
 * constructor requests.
 */
package com.nhn.android.calendar.feature.mobile.timetable.logic;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = TimetableViewPresenter.class
)
@EntryPoint
@InstallIn({SingletonComponent.class})
public interface HiltWrapper_TimetableViewPresenter_TimetableViewPresenterEntryPoint extends TimetableViewPresenter.TimetableViewPresenterEntryPoint {
}
