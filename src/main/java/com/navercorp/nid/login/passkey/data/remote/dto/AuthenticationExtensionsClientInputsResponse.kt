package com.navercorp.nid.login.passkey.data.remote.dto

/**
 * The WebAuthn extension inputs of a server answer; the same body as a request's.
 */
typealias AuthenticationExtensionsClientInputsResponse = AuthenticationExtensionsClientInputs
