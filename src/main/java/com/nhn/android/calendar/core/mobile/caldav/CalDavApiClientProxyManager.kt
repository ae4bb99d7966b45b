/*
 * Builds a CalDavApiClient from collaborators supplied by the caller. The single static factory
 * adds no logic of its own, and @JvmStatic lets Java code call it directly on the object.
 */
package com.nhn.android.calendar.core.mobile.caldav

import android.content.Context
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApi
import com.nhn.android.calendar.core.mobile.caldav.api.CalDavApiClient
import com.nhn.android.calendar.core.mobile.caldav.config.NaverCalDavConfig
import com.nhn.android.calendar.core.mobile.caldav.converter.ErrorResponseBodyConverter
import com.nhn.android.calendar.core.mobile.caldav.requestbody.NaverCalDavRequestBody

object CalDavApiClientProxyManager {
    @JvmStatic
    fun createCalDavApiClientProxy(
        context: Context,
        calDavApi: CalDavApi,
        calDavConfig: NaverCalDavConfig,
        calDavRequestBody: NaverCalDavRequestBody,
        errorResponseBodyConverter: ErrorResponseBodyConverter,
        calDavEventManager: CalDavEventManager,
    ): CalDavApiClient {
        // The event manager is passed to the constructor before the error converter, the reverse
        // of this method's parameter order.
        return CalDavApiClient(
            context,
            calDavApi,
            calDavConfig,
            calDavRequestBody,
            calDavEventManager,
            errorResponseBodyConverter,
        )
    }
}
