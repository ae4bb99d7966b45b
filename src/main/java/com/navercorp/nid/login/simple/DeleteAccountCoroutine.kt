/*
 * Starts removal of the account stored under the encrypted id through NidAccountManager; the
 * result comes back later through the boolean callback or the Bundle fallback.
 */
package com.navercorp.nid.login.simple

import android.accounts.AccountManagerCallback
import android.content.Context
import android.os.Bundle

import com.navercorp.nid.account.NidAccountManager

internal suspend fun deleteAccount(
    context: Context,
    encryptedId: String,
    callback: AccountManagerCallback<Boolean>,
    fallback: AccountManagerCallback<Bundle>,
) {
    NidAccountManager.removeAccount(
        context,
        encryptedId,
        true,
        callback,
        fallback,
        null,
    )
}
