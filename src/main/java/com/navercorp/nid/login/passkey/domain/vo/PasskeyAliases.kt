package com.navercorp.nid.login.passkey.domain.vo

/**
 * The WebAuthn extension inputs under the names the server mapping uses.
 */
typealias AuthenticationExtensionsClientInputs = NidAuthenticationExtensionsClientInputs

typealias AuthenticationExtensionsLargeBlobInputs = NidAuthenticationExtensionsLargeBlobInputs

typealias AppId = NidPasskeyAppId
