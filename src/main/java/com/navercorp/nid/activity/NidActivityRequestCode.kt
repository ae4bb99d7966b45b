package com.navercorp.nid.activity

/**
 * Request codes with which the login SDK's screens start each other.
 */
object NidActivityRequestCode {
    const val SIGN_IN = 100
}
