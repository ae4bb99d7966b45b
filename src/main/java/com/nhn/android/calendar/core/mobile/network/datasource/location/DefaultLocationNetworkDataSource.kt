/*
 * Asks the server once whether the user has agreed to location use and reports the answer through
 * a Boolean callback instead of a return value. The call is enqueued, so the answer arrives later;
 * each request ends in exactly one callback, and it is true only for a "Y" flag.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.location

import com.nhn.android.calendar.core.network.api.locationagreement.LocationAgreementApi
import com.nhn.android.calendar.core.network.api.locationagreement.model.LocationAgreementInfo
import org.apache.commons.lang3.StringUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultLocationNetworkDataSource @Inject constructor(
    private val api: LocationAgreementApi,
) : LocationNetworkDataSource {

    override fun observeAgreement(isLocationAgree: (Boolean) -> Unit) {
        api.getLocationAgreementState().enqueue(object : Callback<LocationAgreementInfo> {
            override fun onFailure(call: Call<LocationAgreementInfo>, t: Throwable) {
                isLocationAgree(false)
            }

            override fun onResponse(
                call: Call<LocationAgreementInfo>,
                response: Response<LocationAgreementInfo>,
            ) {
                // With no body, as on a non-2xx response, this reports not agreed.
                val agreementInfo = response.body() ?: return isLocationAgree(false)

                // StringUtils.equals treats a null agreeYN as unequal, so a missing flag or any
                // other value, such as "N", reports false.
                isLocationAgree(StringUtils.equals(agreementInfo.agreeYN, "Y"))
            }
        })
    }
}
