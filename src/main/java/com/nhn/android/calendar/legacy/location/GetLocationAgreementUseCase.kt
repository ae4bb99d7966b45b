package com.nhn.android.calendar.legacy.location

import com.nhn.android.calendar.core.mobile.network.datasource.location.LocationNetworkDataSource
import javax.inject.Inject

/**
 * 서버로부터 위치 정보 동의 여부를 확인합니다.
 * 위치 정보 동의 시 true, 미동의 시 false를 전달합니다.
 */
class GetLocationAgreementUseCase @Inject constructor(
    private val remoteDataSource: LocationNetworkDataSource,
) {

    /**
     * 사용자의 위치 정보 제공 동의 여부를 조회합니다.
     * 위치 정보 동의 여부를 전달받을 콜백을 등록합니다.
     */
    fun requestAgreement(isLocationAgree: (Boolean) -> Unit) {
        remoteDataSource.observeAgreement {
            notifyAgreement(isLocationAgree, it)
        }
    }

    private fun notifyAgreement(function: (Boolean) -> Unit, isAgree: Boolean) {
        // A refusal switches weather off before the callback sees false, so the callback observes
        // the updated setting.
        if (!isAgree) {
            CalendarLocationManager.getInstance().disableWeatherIfLoggedIn()
        }

        function(isAgree)
    }

}
