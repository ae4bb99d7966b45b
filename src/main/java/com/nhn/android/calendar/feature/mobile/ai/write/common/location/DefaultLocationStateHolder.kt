/*
 * Keeps the most recent device location in one nullable field, filled only through LocationLoader
 * callbacks. Callers start a fetch and read the cached value later.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.location

import android.location.Location
import com.nhn.android.calendar.legacy.location.GetLocationAgreementUseCase
import com.nhn.android.calendar.legacy.location.LocationLoader
import dagger.hilt.android.scopes.ActivityRetainedScoped
import javax.inject.Inject

@ActivityRetainedScoped
class DefaultLocationStateHolder @Inject constructor(
    getLocationAgreementUseCase: GetLocationAgreementUseCase,
) : LocationStateHolder, LocationLoader.LocationLoadListener {

    /**
     * Stays null until the loader reports a location, and goes back to null when location is
     * disabled.
     */
    private var location: Location? = null

    /**
     * The loader is created with this holder as its listener and the agreement use case.
     */
    private val locationLoader: LocationLoader = LocationLoader(this, getLocationAgreementUseCase)

    override fun onLocationDisabled() {
        setLocation(null)
    }

    /**
     * Starts a new fetch; the stored value only changes when a callback arrives.
     */
    override fun clearLocation() {
        locationLoader.startLocationFetch()
    }

    fun setLocation(location: Location?) {
        this.location = location
    }

    override fun getLocation(): Location? {
        return location
    }

    override fun onLocationFound(location: Location) {
        setLocation(location)
    }
}
