/*
 * Usage log repository that holds the remote data source it is constructed with.
 */
package com.navercorp.nid.core.nlog.data.repository

import com.navercorp.nid.core.nlog.data.remote.NLogRemoteDataSourceImpl
import com.navercorp.nid.core.nlog.domain.repository.NLogRepository

internal class NLogRepositoryImpl(val remoteDataSource: NLogRemoteDataSourceImpl) : NLogRepository
