/*
 * Wraps an IdpStatusService so callers reach the IDP status API.
 */
package com.navercorp.nid.idp.data.remote

import com.navercorp.nid.idp.base.network.IdpStatusService

internal class RemoteDataSource(
    val idpApi: IdpStatusService,
)
