package com.navercorp.nid

/**
 * Feature switches of the login SDK that the service may turn off.
 */
object NidSdk {
    private var passkeyEnabled = true
    private var passkeyBridgeAllowed = true

    @JvmStatic fun isPasskeyEnabled(): Boolean = passkeyEnabled

    @JvmStatic fun setPasskeyEnabled(enabled: Boolean) {
        passkeyEnabled = enabled
    }

    /**
     * Whether the screen inviting the user to register a passkey may follow a login or sign-up.
     */
    @JvmStatic fun isPasskeyBridgeAllowed(): Boolean = passkeyBridgeAllowed

    @JvmStatic fun setPasskeyBridgeAllowed(allowed: Boolean) {
        passkeyBridgeAllowed = allowed
    }
}
