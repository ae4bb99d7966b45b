/*
 * Builds the three login repositories, each over a Retrofit service on the login server's host.
 * Each provide call pairs a new local data source with a remote one. That remote data source uses
 * a new HTTP client that carries the request and response cookie interceptors. Nothing is shared
 * or cached between calls, so a caller that keeps a repository also keeps that repository's own
 * client.
 */
package com.navercorp.nid.login

import androidx.annotation.Keep
import com.navercorp.nid.base.network.NidRetrofit
import com.navercorp.nid.login.base.network.LoginApi
import com.navercorp.nid.login.base.network.NidLoginApi
import com.navercorp.nid.login.base.network.interceptor.NidRequestCookieInterceptor
import com.navercorp.nid.login.base.network.interceptor.NidResponseCookieInterceptor
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.data.local.NaverLoginLocalDataSource
import com.navercorp.nid.login.data.local.NidLoginLocalDataSource
import com.navercorp.nid.login.data.remote.NaverLoginRemoteDataSource
import com.navercorp.nid.login.data.remote.NidLoginRemoteDataSource
import com.navercorp.nid.login.data.repository.NaverLoginRepository
import com.navercorp.nid.login.data.repository.NidLoginRepositoryImpl
import com.navercorp.nid.login.domain.repository.LoginRepository
import com.navercorp.nid.login.domain.repository.NidLoginRepository
import com.navercorp.nid.login.passkey.data.datasource.PasskeyLocalDataSourceImpl
import com.navercorp.nid.login.passkey.data.datasource.PasskeyRemoteDataSourceImpl
import com.navercorp.nid.login.passkey.data.remote.api.PasskeyApi
import com.navercorp.nid.login.passkey.data.repository.GooglePasskeyRepository
import com.navercorp.nid.login.passkey.domain.repository.PasskeyRepository

/**
 * Builds the login repositories over the login server's API. Nothing is cached: each call builds
 * a new client and repository.
 */
@Keep
object NidLoginFeatureModule {
    /**
     * This is the base URL of every service built here: the cookie manager's HTTPS host followed
     * by a slash. Retrofit requires the slash at the end of a base URL.
     */
    private val LOGIN_BASE_URL = NidCookieManager.URI_HTTPS_NID_NAVER + "/"

    /**
     * Called once per provide call, so no two repositories share a client. It adds no network
     * interceptors and turns the user-agent option on.
     */
    private fun client() = NidRetrofit.buildHttpClient(
        interceptors = listOf(NidRequestCookieInterceptor(), NidResponseCookieInterceptor()),
        networkInterceptors = null,
        useUserAgent = true,
    )

    fun provideNidLoginRepository(): NidLoginRepository = NidLoginRepositoryImpl(
        local = NidLoginLocalDataSource(),
        remote = NidLoginRemoteDataSource(NidRetrofit.create(NidLoginApi::class.java, client(), LOGIN_BASE_URL)),
    )

    fun providePasskeyRepository(): PasskeyRepository = GooglePasskeyRepository(
        local = PasskeyLocalDataSourceImpl(),
        remote = PasskeyRemoteDataSourceImpl(NidRetrofit.create(PasskeyApi::class.java, client(), LOGIN_BASE_URL)),
    )

    fun provideLoginRepository(): LoginRepository = NaverLoginRepository(
        local = NaverLoginLocalDataSource(),
        remote = NaverLoginRemoteDataSource(NidRetrofit.create(LoginApi::class.java, client(), LOGIN_BASE_URL)),
    )
}
