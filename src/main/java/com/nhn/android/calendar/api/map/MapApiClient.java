/*
 * Runs place searches through the injected MapApi. It fills in a fixed caller and a json response
 * type, and near a location it also passes a zero search radius. Each search comes back as a
 * Single of the raw Response, after a BaseApiTransFormer is applied.
 */
package com.nhn.android.calendar.api.map;

import android.location.Location;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.reative.composer.BaseApiTransFormer;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.Response;

public class MapApiClient {

    private static final int searchRadius = 0;
    private static final String responseType = "json";
    private static final String caller = "works_calendar_app";

    @Inject
    MapApi mapApi;

    /**
     * Injection runs in the constructor, so mapApi is set before any search; AppInjector's
     * component must already exist when a client is created.
     */
    public MapApiClient() {
        injectDependencies();
    }

    private void injectDependencies() {
        AppInjector.getComponent().inject(this);
    }

    public Single<Response<PlaceData>> searchPlace(final String address) {
        return mapApi.searchPlace(
                caller,
                responseType,
                address
        ).h(new BaseApiTransFormer<>());
    }

    public Single<Response<PlaceData>> searchPlaceNearLocation(final String address,
                                                               @NonNull final Location location) {

        // Longitude goes before latitude, matching the parameter order of searchPlaceWithLocation.
        return mapApi.searchPlaceWithLocation(
                caller,
                responseType,
                location.getLongitude(),
                location.getLatitude(),
                searchRadius,
                address
        ).h(new BaseApiTransFormer<>());
    }

}
