package com.navercorp.nid.login.exception

/**
 * Thrown when the login SDK is used against its rules (not initialized, version not allowed).
 */
class NidLoginException(message: String) : RuntimeException(message)
