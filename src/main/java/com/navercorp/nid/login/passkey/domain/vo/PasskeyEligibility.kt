package com.navercorp.nid.login.passkey.domain.vo

/**
 * Whether the account should be nudged to register a passkey.
 */
data class PasskeyEligibility(
    val isPasskeyNudgeTarget: Boolean,
)
