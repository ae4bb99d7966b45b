/*
 * Bundles the server type, service name and version, and device id.
 */
package com.navercorp.android.pep.common.config

import com.navercorp.android.pep.common.model.ServerType

data class PEPServerConfig(
    val serverType: ServerType,
    val serviceName: String,
    val serviceVersion: String,
    val deviceId: String,
)
