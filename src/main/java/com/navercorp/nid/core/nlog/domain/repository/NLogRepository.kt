package com.navercorp.nid.core.nlog.domain.repository

/**
 * Where the login SDK's usage logs go.
 */
interface NLogRepository
