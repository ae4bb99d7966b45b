/*
 * Hilt wrapper that installs the entry point nested in CalendarDelegatorPresenter into the
 * singleton component. OriginatingElement ties it back to that presenter class.
 */
package com.nhn.android.calendar.common.urlscheme;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = CalendarDelegatorPresenter.class)
public interface HiltWrapper_CalendarDelegatorPresenter_CalendarDelegatorPresenterEntryPoint extends CalendarDelegatorPresenter.CalendarDelegatorPresenterEntryPoint {
}
