package com.nhn.android.calendar.legacy.location

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import androidx.core.content.ContextCompat
import com.nhn.android.calendar.core.mobile.common.ContextLocator
import com.nhn.android.calendar.core.mobile.model.permission.AppPermission
import com.nhn.android.calendar.core.mobile.permission.isGranted
import org.apache.commons.lang3.StringUtils

/**
 * 현재 위치 좌표를 얻어오는 유틸리티 클래스.
 * 위치 정보 수신 여부를 확인하고 마지막으로 기록된 좌표를 전달한다.
 * 위치 정보 수신이 사용할 수 없는 상태일 때는 [LocationLoadListener.onLocationDisabled] 를 호출한다.
 * 기록된 좌표가 없을 때는 최신 좌표 정보를 요청하고 해당 콜백을 전달받을 리스너를 등록한다.
 * 수신하지 못했을 때 역시 [LocationLoadListener.onLocationDisabled] 를 호출한다.
 *
 * LocationLoadListener
 *   - 위치 정보 수신 여부를 확인하고 현재 위치나 위치 수신이 불가능한 상태임을 전달한다.
 */
class LocationLoader(
    locationLoadListener: LocationLoadListener,
    getLocationAgreement: GetLocationAgreementUseCase
) {
    /**
     * Null when there is no context. Every call below goes through ?., so a null manager turns
     * requests into no-ops and provider checks into false.
     */
    private val locationManager: LocationManager? =
        ContextLocator.getApplicationContext()?.let {
            ContextCompat.getSystemService(
                it,
                LocationManager::class.java
            )
        }

    private val listener: LocationLoadListener = locationLoadListener
    private val agreementUseCase: GetLocationAgreementUseCase = getLocationAgreement

    @Suppress("DEPRECATION")
    private fun getProviderName(): String? {
        // The network provider is preferred over GPS.
        return when {
            CalendarLocationManager.getInstance().isNetworkEnabled(locationManager) -> {
                LocationManager.NETWORK_PROVIDER
            }
            CalendarLocationManager.getInstance().isGpsEnabled(locationManager) -> {
                LocationManager.GPS_PROVIDER
            }
            else -> {
                null
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun findLastKnownLocation(): Location? {
        try {
            // Tries network first, then GPS. A SecurityException from missing permission yields
            // null instead of a crash.
            var location = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            if (location != null) {
                return location
            }
            location = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            return location
        } catch (e: SecurityException) {
            return null
        }
    }

    /**
     * Used by startLocationFetch: a cached fix is reused, and a fresh request is made only when
     * none exists.
     */
    private fun handleAgreement(isAgree: Boolean) {
        if (!isAgree) {
            listener.onLocationDisabled()
            return
        } else {
            val lastLocation = findLastKnownLocation()
            if (lastLocation != null) {
                listener.onLocationFound(lastLocation)
                return
            } else {
                requestLocationSafely()
            }
        }
    }

    /**
     * Used by refreshLocation: a fresh fix is always requested, even if a cached one exists.
     */
    private fun handleLocationAgreement(isAgree: Boolean) {
        if (isAgree) {
            requestLocationSafely()
        } else {
            listener.onLocationDisabled()
        }
    }

    @Suppress("DEPRECATION")
    private fun requestLocationUpdate() {
        val providerName = getProviderName()
        if (StringUtils.isEmpty(providerName)) {
            listener.onLocationDisabled()
            return
        }
        // Zero minTime and minDistance deliver the first fix as soon as possible, with callbacks
        // on the main looper.
        locationManager?.requestLocationUpdates(
            providerName!!,
            0,
            0f,
            object : LocationListener {
                override fun onLocationChanged(location: Location) {
                    // Permission is checked again at delivery time; without it the fix is dropped
                    // and onLocationDisabled is reported.
                    if (!AppPermission.LOCATION.isGranted()) {
                        listener.onLocationDisabled()
                        return
                    }
                    listener.onLocationFound(location)
                    // Removing the listener after the first delivered fix makes this a one-shot
                    // request.
                    locationManager.removeUpdates(this)
                }

                @Deprecated("Deprecated in Java")
                override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
                }

                override fun onProviderEnabled(provider: String) {
                }

                override fun onProviderDisabled(provider: String) {
                }
            },
            Looper.getMainLooper()
        )
    }

    private fun requestLocationSafely() {
        try {
            // A SecurityException from missing permission becomes onLocationDisabled.
            requestLocationUpdate()
        } catch (e: SecurityException) {
            listener.onLocationDisabled()
        }
    }

    /**
     * 위치 정보 제공 허용 여부를 서버로 부터 확인한 뒤 요청합니다.
     * 이미 수신한 좌표가 있을 경우 해당 좌표를 전달합니다.
     * 현재 좌표를 요청할 때 리스너가 등록된 리스너가 호출됩니다.
     */
    fun startLocationFetch() {
        // With weather off, no agreement request is sent to the server.
        if (!CalendarLocationManager.getInstance().isWeatherEnabled()) {
            listener.onLocationDisabled()
            return
        }
        agreementUseCase.requestAgreement { handleAgreement(it) }
    }

    /**
     * 위치 정보 제공 허용 여부를 서버로 부터 확인한 뒤 현재 좌표를 요청합니다.
     * 이미 수신한 좌표가 있더라도 변경될 가능성을 위해 현재 좌표를 요청합니다.
     */
    fun refreshLocation() {
        if (!CalendarLocationManager.getInstance().isWeatherEnabled()) {
            listener.onLocationDisabled()
            return
        }
        agreementUseCase.requestAgreement { handleLocationAgreement(it) }
    }

    interface LocationLoadListener {
        fun onLocationFound(location: Location)
        fun onLocationDisabled()
    }
}
