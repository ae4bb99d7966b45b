package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt wrapper that installs the authenticator's entry point in the singleton component.
 */
@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = GoogleSignInAuthenticator.class
)
public interface HiltWrapper_GoogleSignInAuthenticator_GoogleSignInAuthenticatorEntryPoint extends GoogleSignInAuthenticator.GoogleSignInAuthenticatorEntryPoint {
}
