/*
 * Turns the device's current location into a location code. startLoading asks LocationLoader for a
 * location update, and onLoadCompleted sends the coordinates to LocationApi through a Retrofit
 * call. The code of the first result item then goes to the listener. An empty body, a missing
 * result, empty items or a network failure each report onLocationLoadFailed.
 */
package com.nhn.android.calendar.support.location;

import android.location.Location;

import androidx.annotation.NonNull;

import com.nhn.android.calendar.api.location.LocationApi;
import com.nhn.android.calendar.api.location.Message;
import com.nhn.android.calendar.api.location.Result;
import com.nhn.android.calendar.support.dagger.AppInjector;
import com.nhn.android.calendar.support.util.CollectionUtils;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationCodeLoader implements LocationLoader.LocationLoadListener {

	private static final String APP_NAME = "YOUR_APP_ID";

	public interface OnLocationCodeLoadedListener {
		void onLocationCodeLoaded(String code);

		void onLocationLoadFailed();
	}

	@Inject
	LocationApi locationApi;

	private LocationLoader locationLoader;
	private OnLocationCodeLoadedListener listener;

	public LocationCodeLoader(@NonNull OnLocationCodeLoadedListener listener) {
		this.listener = listener;
		locationLoader = new LocationLoader(this);
		// Fills locationApi; it has to run before fetchLocationCode can be used.
		AppInjector.getComponent().inject(this);
	}

	public void startLoading() {
		locationLoader.startLocationUpdates();
	}

	public void fetchLocationCode(double longitude, double latitude) {

		// The coordinate string puts longitude first, for example "127.1,37.4".
		locationApi.getLocationInfo(APP_NAME, longitude + "," + latitude).enqueue(new Callback<Message>() {
			@Override
			public void onResponse(@NonNull Call<Message> call, @NonNull Response<Message> response) {

				Message message = response.body();

				if (null == message) {
					listener.onLocationLoadFailed();
					return;
				}

				Result result = message.result;

				// A null result or an empty item list counts as failure.
				if (result == null || !CollectionUtils.isNotEmpty(result.items)) {
					listener.onLocationLoadFailed();
					return;
				}

				// Only the first item's code is used.
				listener.onLocationCodeLoaded(message.result.items.get(0).code);
			}

			@Override
			public void onFailure(@NonNull Call<Message> call, @NonNull Throwable t) {
				listener.onLocationLoadFailed();
			}
		});

	}

	@Override
	public void onLoadCompleted(@NonNull Location location) {
		fetchLocationCode(location.getLongitude(), location.getLatitude());
	}

	/**
	 * A cancelled load is not forwarded, so the listener receives neither callback.
	 */
	@Override
	public void onLoadCanceled() {
		// do nothing
	}
}
