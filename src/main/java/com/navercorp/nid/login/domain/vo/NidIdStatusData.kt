package com.navercorp.nid.login.domain.vo

/**
 * The login server's status of the ids kept on the device.
 */
data class NidIdStatusData(
    val idList: List<NidIdStatus>,
) {
    val idStatusList: List<NidIdStatus> get() = idList

    val isEmpty: Boolean get() = idList.isEmpty()
}
