/*
 * Stores a service name and version that only initialize can change; NeloLogger attaches whatever
 * the last call set to every entry.
 */
package com.navercorp.android.pep.analytics

/**
 * Singleton for Analytics modules configuration
 */
object AnalyticsConfig {
    var serviceName: String = ""
        private set

    var serviceVersion: String = ""
        private set

    fun initialize(serviceName: String, serviceVersion: String) {
        this.serviceName = serviceName
        this.serviceVersion = serviceVersion
    }
}
