/*
 * Loads passkey request JSON from the server. Each method calls its PasskeyApi endpoint inside
 * handleApi and converts the unwrapped result with PasskeyMapper into a domain value object.
 */
package com.navercorp.nid.login.passkey.data.remote

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.login.passkey.data.remote.api.PasskeyApi
import com.navercorp.nid.login.passkey.data.remote.mapper.PasskeyMapper
import com.navercorp.nid.login.passkey.domain.datasource.PasskeyRemoteDataSource
import com.navercorp.nid.login.passkey.domain.vo.NidAuthenticationRequestJson
import com.navercorp.nid.login.passkey.domain.vo.NidRegistrationRequestJson

class PasskeyRemoteDataSourceImpl(
    private val api: PasskeyApi
) : PasskeyRemoteDataSource {
    override suspend fun fetchAuthenticationRequestJson(
        clientId: String,
        callbackURL: String
    ): NidAuthenticationRequestJson {
        // Authentication requests are keyed by client id and callback URL.
        return handleApi { api.getAuthenticationRequestJson(clientId, callbackURL) }
            .run { PasskeyMapper.toNidAuthenticationRequestJson(this) }
    }

    override suspend fun fetchRegistrationRequestJson(
        accessToken: String,
        refreshToken: String,
    ): NidRegistrationRequestJson {
        // Registration needs the user's access and refresh tokens.
        return handleApi { api.getRegistrationRequestJson(accessToken, refreshToken) }
            .run { PasskeyMapper.toNidRegistrationRequestJson(this) }
    }
}
