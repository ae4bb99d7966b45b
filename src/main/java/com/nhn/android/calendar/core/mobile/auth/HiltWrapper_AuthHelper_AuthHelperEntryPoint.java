/*
 * A Hilt entry point installed in the singleton component. It extends AuthHelperEntryPoint so that
 * its AccountLocator getter can be reached from the application context.
 */
package com.nhn.android.calendar.core.mobile.auth;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = AuthHelper.class
)
@EntryPoint
@InstallIn(SingletonComponent.class)
public interface HiltWrapper_AuthHelper_AuthHelperEntryPoint extends AuthHelper.AuthHelperEntryPoint {
}
