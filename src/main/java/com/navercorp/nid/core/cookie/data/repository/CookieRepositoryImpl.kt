/*
 * Implements the cookie repository over a remote data source that the caller supplies.
 */
package com.navercorp.nid.core.cookie.data.repository

import com.navercorp.nid.core.cookie.data.remote.CookieRemoteDataSource
import com.navercorp.nid.core.cookie.domain.repository.CookieRepository

internal class CookieRepositoryImpl(val remoteDataSource: CookieRemoteDataSource) : CookieRepository
