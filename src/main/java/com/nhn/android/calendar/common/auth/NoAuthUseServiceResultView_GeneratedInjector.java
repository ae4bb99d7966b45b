/*
 * Declares a Hilt entry point in the activity component; its injectMembers method performs member
 * injection on a NoAuthUseServiceResultView instance.
 */
package com.nhn.android.calendar.common.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoAuthUseServiceResultView.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoAuthUseServiceResultView_GeneratedInjector {
  void injectMembers(NoAuthUseServiceResultView noAuthUseServiceResultView);
}
