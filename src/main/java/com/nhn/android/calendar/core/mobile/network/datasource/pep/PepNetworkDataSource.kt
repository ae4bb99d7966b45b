/*
 * Fetches a nudge, returning the raw Retrofit Response so callers can check its HTTP status.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.pep

import com.nhn.android.calendar.core.mobile.network.api.pep.model.PepNudgeResponse
import retrofit2.Response

interface PepNetworkDataSource {
    suspend fun getNudge(): Response<PepNudgeResponse>
}
