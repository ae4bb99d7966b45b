package com.navercorp.nid.login.domain.vo

/**
 * An account of the simple-login list: its id as kept on the device, whether it is the one logged
 * in or logged in last, and when its token was made (seconds).
 */
data class NidSimpleLoginId(
    val id: String,
    val isLastLoggedIn: Boolean,
    val isLoggedIn: Boolean,
    val tokenCreatedTimeStamp: Long,
) {
    val fullId: String get() = id
}
