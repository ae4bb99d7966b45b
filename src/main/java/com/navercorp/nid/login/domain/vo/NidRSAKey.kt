package com.navercorp.nid.login.domain.vo

/**
 * The login server's RSA public key, with which the password is encrypted: modulus (n), exponent
 * (e), key name and the session key that goes into the encrypted text.
 */
data class NidRSAKey(
    val n: String,
    val e: String,
    val key: String,
    val sessionKey: String = "",
) {
    val publicKey: String get() = n

    val exponent: String get() = e

    val publicKeyName: String get() = key
}
