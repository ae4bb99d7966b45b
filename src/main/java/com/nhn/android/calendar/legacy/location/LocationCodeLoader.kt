/*
 * Gets a location code for the device position. load asks LocationLoader for a fresh fix, and
 * LocationLoader reports back through this object's LocationLoadListener methods. A found location
 * is sent to LocationApi, and the asynchronous Retrofit reply ends in either onLocationCodeLoaded
 * with the mapping id or onLocationCodeFailed on the listener passed in.
 */
package com.nhn.android.calendar.legacy.location

import android.location.Location
import com.nhn.android.calendar.core.common.support.util.StringUtils
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents
import com.nhn.android.calendar.core.mobile.network.api.place.LocationApi
import com.nhn.android.calendar.core.mobile.network.api.place.model.PlaceGeoResponse
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 위치 설정이 활성화된 경우 위치 좌표를 리버 지오 코드 API 로 전송해서 위치 코드 정보를 수신하는 유틸 클래스.
 *
 * 1. load
 * 2. onLocationCodeLoaded/onLocationCodeFailed
 */
class LocationCodeLoader(
    private val onLocationCodeLoadedListener: OnLocationCodeLoadedListener,
) : LocationLoader.LocationLoadListener {

    /**
     * Dependencies come from a Hilt entry point on the application context, so callers can build
     * this class with a plain constructor.
     */
    private val locationCodeLoaderEntryPoint =
        EntryPoints.get(ContextLocator.getApplicationContext(), LocationCodeLoaderEntryPoint::class.java)

    private val locationApi: LocationApi = locationCodeLoaderEntryPoint.locationApi
    private val locationAgreementUseCase: GetLocationAgreementUseCase =
        locationCodeLoaderEntryPoint.agreementUseCase
    /**
     * This object is the loader's listener, so the loader's results arrive in onLocationFound and
     * onLocationDisabled below.
     */
    private val locationLoader: LocationLoader = LocationLoader(this, locationAgreementUseCase)

    /**
     * 현재 위치 좌표 로더를 사용해서 위치 정보를 요청.
     */
    fun load() {
        locationLoader.refreshLocation()
    }

    fun requestLocationCode(longitude: Double, latitude: Double) {
        // The coordinates go as one string with longitude first: longitude 127.1 and latitude 37.5
        // become "127.1,37.5".
        locationApi.getLocationInfo(APP_KEY, "$longitude,$latitude").enqueue(object :
            Callback<PlaceGeoResponse> {
            override fun onResponse(
                call: Call<PlaceGeoResponse>,
                response: Response<PlaceGeoResponse>
            ) {
                val reverseGeoCode = response.body()
                // A missing body, an empty mappingId and a transport failure all end in
                // onLocationCodeFailed. Each request therefore reaches exactly one of the two
                // listener callbacks.
                if (reverseGeoCode == null) {
                    onLocationCodeLoadedListener.onLocationCodeFailed()
                } else {
                    if (StringUtils.isNotEmpty(reverseGeoCode.mappingId)) {
                        onLocationCodeLoadedListener.onLocationCodeLoaded(reverseGeoCode.mappingId)
                    } else {
                        onLocationCodeLoadedListener.onLocationCodeFailed()
                    }
                }
            }

            override fun onFailure(call: Call<PlaceGeoResponse>, t: Throwable) {
                onLocationCodeLoadedListener.onLocationCodeFailed()
            }
        })
    }

    override fun onLocationFound(location: Location) {
        requestLocationCode(location.longitude, location.latitude)
        // The weather event is sent as soon as the code request is queued, before any response
        // arrives.
        Nds.sendLILS(NdsEvents.Action.WEATHER)
    }

    /**
     * No listener call happens here, so a disabled location does not produce onLocationCodeFailed.
     */
    override fun onLocationDisabled() {
    }

    interface OnLocationCodeLoadedListener {
        fun onLocationCodeLoaded(locationCode: String)

        fun onLocationCodeFailed()
    }

    @InstallIn(SingletonComponent::class)
    @EntryPoint
    interface LocationCodeLoaderEntryPoint {
        val locationApi: LocationApi
        val agreementUseCase: GetLocationAgreementUseCase
    }

    companion object {
        private const val APP_KEY = "YOUR_APP_KEY"
    }

}
