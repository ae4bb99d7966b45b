package com.navercorp.nid.login.domain.vo

/**
 * The ids the login server holds as confident, with its message.
 */
data class NidConfidentIdList(
    val returnMessage: String?,
    val idList: List<String>,
)
