/*
 * Declares a place search by keyword and access token. Unlike the other data sources, it is not a
 * suspend function, so the nullable PlaceInfoResponse comes back directly to the caller.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.plcae;

import com.nhn.android.calendar.core.mobile.network.api.place.model.PlaceInfoResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PlaceSearchNetworkDataSource {

    /**
     * Coordinates are boxed and nullable, so callers may omit a position.
     */
    @Nullable
    PlaceInfoResponse searchPlace(@NotNull String keyword, @NotNull String accessToken, @Nullable Double longitude, @Nullable Double latitude);

}
