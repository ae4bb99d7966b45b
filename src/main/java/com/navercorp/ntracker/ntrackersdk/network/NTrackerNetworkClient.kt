package com.navercorp.ntracker.ntrackersdk.network

/**
 * Sends a log request to the collector; configure() may hand in another client.
 */
interface NTrackerNetworkClient {
    fun post(networkRequest: NTrackerNetworkRequest): NTrackerNetworkResponse
}
