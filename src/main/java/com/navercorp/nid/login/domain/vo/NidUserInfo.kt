package com.navercorp.nid.login.domain.vo

/**
 * The account part of a login server answer.
 */
data class NidUserInfo(
    val effectiveId: String,
    val naverFullId: String,
    val idNo: String? = null,
    val idType: String? = null,
    val confidentialId: String? = null,
)
