/*
 * Fetches an IDP status from the remote API and maps the wrapped API result into the domain model,
 * so callers get a NidIDPStatus or a thrown exception rather than a raw response.
 */
package com.navercorp.nid.idp.data.repository

import com.navercorp.nid.base.network.response.handleApi
import com.navercorp.nid.idp.data.remote.RemoteDataSource
import com.navercorp.nid.idp.data.repository.mapper.IdpStatusMapper
import com.navercorp.nid.idp.domain.model.NidIDPStatus

class IdpStatusRepository internal constructor(
    private val remote: RemoteDataSource
) {
    suspend fun fetchStatus(idpType: String, locale: String, version: Int): NidIDPStatus {
        return IdpStatusMapper.toDomain(
            handleApi { remote.idpApi.getIdpStatus(idpType, locale, version) }
        )
    }
}
