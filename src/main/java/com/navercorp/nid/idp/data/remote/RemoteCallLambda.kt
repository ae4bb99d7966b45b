package com.navercorp.nid.idp.data.remote

/**
 * Suspending call that requests the IDP status through [RemoteDataSource.idpApi].
 */
internal class RemoteCallLambda(
    private val dataSource: RemoteDataSource,
    val key: String,
    val value: String,
    val mode: Int,
) {
    /**
     * Each invocation issues a new request with the stored key, value and mode.
     */
    suspend operator fun invoke() = dataSource.idpApi.getIdpStatus(key, value, mode)
}
