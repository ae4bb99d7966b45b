/*
 * Hilt entry point installed in the singleton component, so code that is not injected can pull the
 * app-wide ResourcesProvider, RefreshEventSender and ConfigurationDAO from it; each accessor is
 * declared non-null.
 */
package com.nhn.android.calendar.legacy.database.bo;

import com.nhn.android.calendar.core.common.ResourcesProvider;
import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO;
import com.nhn.android.calendar.core.mobile.transfer.sender.RefreshEventSender;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(SingletonComponent.class)
public interface CalendarBOEntryPoint {

    @NotNull
    ResourcesProvider getResourcesProvider();

    @NotNull
    RefreshEventSender getRefreshEventSender();

    @NotNull
    ConfigurationDAO getConfigurationDAO();
}
