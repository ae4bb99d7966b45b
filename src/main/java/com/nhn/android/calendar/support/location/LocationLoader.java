/*
 * Obtains one device location and reports it to a LocationLoadListener. loadLocation reports the
 * last known network or GPS fix at once if there is one. Otherwise it subscribes to live updates
 * on the main looper and reports the first fix. Having no enabled provider, a SecurityException or
 * a failed permission check at delivery leads to onLoadCanceled.
 */
package com.nhn.android.calendar.support.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.common.permission.AppPermission;
import com.nhn.android.calendar.support.CalendarLocationManager;

import org.apache.commons.lang3.StringUtils;

public class LocationLoader {

	public interface LocationLoadListener {

		void onLoadCompleted(@NonNull Location location);

		void onLoadCanceled();
	}

	private LocationLoadListener listener;

	/**
	 * Resolved once from the application context when the loader is created.
	 */
	private LocationManager locationManager = (LocationManager) AppComponents.getContext().getSystemService(Context.LOCATION_SERVICE);

	public LocationLoader(LocationLoadListener listener) {
		this.listener = listener;
	}

	@Nullable
	private String getAvailableProvider() {
		// The network provider is preferred over GPS; the method returns null when
		// CalendarLocationManager reports both as disabled.
		if (CalendarLocationManager.getInstance().isNetworkEnabled(locationManager)) {
			return LocationManager.NETWORK_PROVIDER;
		} else if (CalendarLocationManager.getInstance().isGpsEnabled(locationManager)) {
			return LocationManager.GPS_PROVIDER;
		}

		return null;
	}

	@Nullable
	private Location findLastKnownLocation() {
		// A SecurityException from a missing permission is swallowed here and null is returned, so
		// loadLocation falls through to startLocationUpdates, which handles the same exception.
		try {
			Location lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (lastLocation != null) {
				return lastLocation;
			}

			lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			if (lastLocation != null) {
				return lastLocation;
			}
		} catch (SecurityException e) {
			// 다시 요청.
		}

		return null;
	}

	private void requestLocationUpdates() throws SecurityException {
		String provider = getAvailableProvider();
		if (StringUtils.isEmpty(provider)) {
			listener.onLoadCanceled();
			return;
		}

		// A minimum time of 0 and a minimum distance of 0 deliver the first available fix without
		// throttling.
		locationManager.requestLocationUpdates(provider, 0L, 0.0F, new LocationListener() {
			@Override
			public void onLocationChanged(Location location) {
				// Permission is checked again because it can be revoked between the request and
				// the delivery.
				if (!AppPermission.LOCATION.checkSelfPermissions()) {
					listener.onLoadCanceled();
					return;
				}

				listener.onLoadCompleted(location);

				LocationManager locationManager = (LocationManager) AppComponents.getContext().getSystemService(Context.LOCATION_SERVICE);
				if (locationManager == null) {
					return;
				}

				// Unregisters this listener so a successful load is reported once.
				locationManager.removeUpdates(this);
			}
			@Override
			public void onStatusChanged(String provider, int status, Bundle extras) {
				// do nothing
			}

			@Override
			public void onProviderEnabled(String provider) {
				// do nothing
			}

			@Override
			public void onProviderDisabled(String provider) {
				// do nothing
			}
		}, Looper.getMainLooper());
	}

	public void loadLocation() {
		Location lastLocation = findLastKnownLocation();
		if (lastLocation != null) {
			listener.onLoadCompleted(lastLocation);
		} else {
			startLocationUpdates();
		}
	}

	/**
	 * Package-visible so LocationCodeLoader can skip the last-known-location shortcut and always
	 * wait for a fresh fix.
	 */
	void startLocationUpdates() {
		try {
			requestLocationUpdates();
		} catch (SecurityException e) {
			listener.onLoadCanceled();
		}
	}
}
