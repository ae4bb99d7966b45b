/*
 * Holds one replaceable Account, shared app-wide as a singleton injected dependency.
 */
package com.nhn.android.calendar.core.mobile.auth

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AccountLocator @Inject constructor(account: Account) {

    var account: Account = account
}
