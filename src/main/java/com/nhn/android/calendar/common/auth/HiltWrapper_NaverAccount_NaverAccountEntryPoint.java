/*
 * Installs NaverAccount's nested entry point in the singleton component so it can be fetched from
 * there. It declares no members of its own.
 */
package com.nhn.android.calendar.common.auth;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = NaverAccount.class
)
@EntryPoint
@InstallIn({SingletonComponent.class})
public interface HiltWrapper_NaverAccount_NaverAccountEntryPoint extends NaverAccount.NaverAccountEntryPoint {
}
