/*
 * Only constants are declared here, grouped by the prefixes len, log, passkey, ssi and sso.
 * Because each one is const, its value is inlined into the calling code, so changing a value takes
 * effect only once the callers are rebuilt.
 */
package com.navercorp.nid.nclicks

/**
 * Click codes the login screens send to the click statistics: screen prefix, then the action.
 */
object NClickCode {
    const val LEN_APPLE = "len.apple"
    const val LEN_GOOGLE = "len.google"
    const val LEN_LINE = "len.line"
    const val LEN_LOGIN_BUTTON = "len.loginbutton"
    /**
     * The log prefix covers the id/password screen: back press, field input, the view counter and
     * the login and passkey buttons.
     */
    const val LOG_BACK_PRESS = "log.backpress"
    const val LOG_INPUT_ID = "log.inputid"
    const val LOG_INPUT_PW = "log.inputpw"
    const val LOG_LOGIN_ACTIVITY_VIEW_COUNTER = "log.loginactivityviewcounter"
    const val LOG_LOGIN_BUTTON = "log.loginbutton"
    const val LOG_PASSKEY = "log.passkey"
    const val PASSKEY_BRIDGE_PAGE_AFTER_JOIN = "passkey.bridgepageafterjoin"
    /**
     * These two codes differ only by the WHEN_EN and WHEN_KR suffix. The caller picks which one to
     * send.
     */
    const val PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_EN = "passkey.bridgepageafterloginwhenen"
    const val PASSKEY_BRIDGE_PAGE_AFTER_LOGIN_WHEN_KR = "passkey.bridgepageafterloginwhenkr"
    const val PASSKEY_BRIDGE_PAGE_CLOSE = "passkey.bridgepageclose"
    const val PASSKEY_BRIDGE_PAGE_TRY_NOW = "passkey.bridgepagetrynow"
    /**
     * The ssi and sso prefixes each have their own account-list and account-delete codes, so the
     * same action is counted separately per prefix.
     */
    const val SSI_ACCOUNT_DELETE = "ssi.accountdelete"
    const val SSI_ACCOUNT_LIST = "ssi.accountlist"
    const val SSO_ACCOUNT_DELETE = "sso.accountdelete"
    const val SSO_ACCOUNT_LIST = "sso.accountlist"
    const val SSO_GO_BACK = "sso.goback"
    const val SSO_MORE = "sso.more"
    const val SSO_NEW_ACCOUNT = "sso.newaccount"
    const val SSO_ONE_TIME_NUMBER = "sso.onetimenumber"
    const val SSO_SIGN_OUT = "sso.signout"
    /**
     * Accept and cancel are separate codes so that both outcomes of the simple-account delete are
     * counted apart.
     */
    const val SSO_SIMPLE_ACCOUNT_DELETE_ACCEPT = "sso.simpleaccountdeleteaccept"
    const val SSO_SIMPLE_ACCOUNT_DELETE_CANCEL = "sso.simpleaccountdeletecancel"
}
