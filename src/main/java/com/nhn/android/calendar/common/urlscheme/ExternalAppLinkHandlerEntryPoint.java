/*
 * Hilt entry point in the singleton component that lets code outside injection obtain the
 * GetLocationAgreementUseCase from the application graph.
 */
package com.nhn.android.calendar.common.urlscheme;

import com.nhn.android.calendar.legacy.location.GetLocationAgreementUseCase;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
interface ExternalAppLinkHandlerEntryPoint {

    @NotNull
    GetLocationAgreementUseCase getLocationAgreementUseCase();
}
