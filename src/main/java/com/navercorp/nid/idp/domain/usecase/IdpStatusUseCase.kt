/*
 * Holds the IDP status repository for use by code in the same module.
 */
package com.navercorp.nid.idp.domain.usecase

import com.navercorp.nid.idp.data.repository.IdpStatusRepository

class IdpStatusUseCase(
    internal val repository: IdpStatusRepository
)
