package com.navercorp.nid.core.nlog.data.remote.api

/**
 * The usage log server of the login SDK.
 */
interface NLogApi
