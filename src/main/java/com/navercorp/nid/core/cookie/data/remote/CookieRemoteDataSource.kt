/*
 * Calls the cookie endpoint for a URL through handleApi, discarding both the response and any
 * exception thrown.
 */
package com.navercorp.nid.core.cookie.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.core.cookie.data.remote.api.CookieLcsApi

internal class CookieRemoteDataSource(

    val lcsApi: CookieLcsApi

) {

    suspend fun fetchCookie(url: String) {

        runCatching {
            handleApi { lcsApi.getCookie(url) }
        }

    }

}
