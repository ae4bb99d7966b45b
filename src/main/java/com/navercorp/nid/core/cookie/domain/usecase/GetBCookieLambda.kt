/*
 * Reaches the data source by casting the use case's repository to CookieRepositoryImpl, so a
 * different repository type lands in the catch block instead of sending a request.
 */
package com.navercorp.nid.core.cookie.domain.usecase

import com.navercorp.nid.core.cookie.data.repository.CookieRepositoryImpl
import com.navercorp.nid.core.nelo.domain.usecase.NidNelo
import com.navercorp.nid.login.NaverLoginSdk
import java.net.URLEncoder

/**
 * Requests the cookie for this app's client URL and reports any failure.
 */
internal class GetBCookieLambda(private val useCase: CookieUseCase) {

    suspend operator fun invoke() {

        val serviceCode = NaverLoginSdk.getServiceCode()
        val url = "client://%s.android".format(serviceCode)

        val encodedUrl = runCatching {

            URLEncoder.encode(url, "EUC_KR")

        }.getOrElse { url }

        try {

            val repo = useCase.repository as CookieRepositoryImpl

            repo.remoteDataSource.fetchCookie(encodedUrl)

        } catch (e: Throwable) {

            NidNelo.error("GetBCookie", "fromJava()", Exception(e))

        }

    }

}
