/*
 * Holds private constants for the place search data source: an app id, the response format "json"
 * and an integer default of 0.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.plcae;

import org.jetbrains.annotations.NotNull;

public final class DefaultPlaceSearchNetworkDataSourceKt {
    @NotNull
    private static final String APP_ID = "YOUR_APP_ID";
    @NotNull
    private static final String RESPONSE_FORMAT = "json";
    private static final int DEFAULT_VALUE = 0;
}
