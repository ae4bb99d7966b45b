/*
 * Remote source for usage logs, built on a given NLogApi.
 */
package com.navercorp.nid.core.nlog.data.remote

import com.navercorp.nid.core.nlog.data.remote.api.NLogApi

internal class NLogRemoteDataSourceImpl(val api: NLogApi)
