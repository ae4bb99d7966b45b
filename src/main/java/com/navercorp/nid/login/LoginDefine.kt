package com.navercorp.nid.login

/**
 * Process-wide settings of the login SDK, written by initialize and read by the login screens.
 */
object LoginDefine {
    @JvmField var SVC: String = ""
    @JvmField var LINK_URL_CKEY: String = ""
    @JvmField var VERSION: String = ""
    @JvmField var MANAGING_NNB: Boolean = false
    @JvmField var USE_GROUP_ID: Boolean = true
    @JvmField var IS_TRANSITION_WEBVIEW: Boolean = false
    @JvmField var FORWARD_ENTER_ANIMATION_RES_ID: Int = 0
    @JvmField var FORWARD_EXIT_ANIMATION_RES_ID: Int = 0
    @JvmField var SHOW_TITLE_BACKBTN: Boolean = true
    @JvmField var TIMEOUT: Int = 10000
    @JvmField var locale: String? = null
    @JvmField var encType: String = "rsa"

    const val ENCODE_MODE_URL = "url"
    const val LOGIN_TYPE_FIDO = "fido"
}
