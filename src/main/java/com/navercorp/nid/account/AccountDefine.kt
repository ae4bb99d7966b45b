package com.navercorp.nid.account

/**
 * Account type under which the login ids are kept in the platform AccountManager.
 */
object AccountDefine {
    const val ACCOUNT_TYPE = "com.navercorp.nid.account"
}
