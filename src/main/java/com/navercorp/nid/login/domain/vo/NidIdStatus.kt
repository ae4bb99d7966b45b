package com.navercorp.nid.login.domain.vo

/**
 * Whether an id kept on the device can still log in, and whether it is a confident id.
 */
data class NidIdStatus(
    val id: String,
    val isConfidentId: Boolean,
    val isAvailable: Boolean,
)
