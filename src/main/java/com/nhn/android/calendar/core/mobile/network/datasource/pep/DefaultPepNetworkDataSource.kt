/*
 * Passes the nudge request straight to PepApi and returns the Retrofit Response unchanged, so
 * callers check the status code and a possibly null body themselves.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.pep

import com.nhn.android.calendar.core.mobile.network.api.pep.PepApi
import com.nhn.android.calendar.core.mobile.network.api.pep.model.PepNudgeResponse
import retrofit2.Response
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultPepNetworkDataSource @Inject constructor(
    private val pepApi: PepApi,
) : PepNetworkDataSource {

    override suspend fun getNudge(): Response<PepNudgeResponse> {
        return pepApi.getNudge()
    }
}
