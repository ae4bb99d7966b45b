/*
 * Hilt entry point installed in the activity component. Hilt_AuthFailResultView reaches its single
 * method through the generated component to inject AuthFailResultView's fields.
 */
package com.nhn.android.calendar.common.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AuthFailResultView.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AuthFailResultView_GeneratedInjector {
  void injectAuthFailResultView(AuthFailResultView authFailResultView);
}
