/*
 * Extension functions on Context that announce the start and finish of login and logout as local
 * broadcasts limited to the app's own package. Start broadcasts carry account extras (id, fid,
 * try_id, cookie), while finish broadcasts carry only the action. Every send is wrapped in
 * runCatching, so any exception while building or sending the intent is dropped and the caller
 * goes on.
 */
package com.navercorp.nid.login.ext

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.login.LoginDefine
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.cookie.NidCookieManager

fun Context.sendLoginFinishBroadcast() {
    runCatching {
        val intent = Intent("com.nhn.android.nid.login.finished")
        intent.setPackage(packageName)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}

fun Context.sendLoginStartBroadcast(tryId: String?) {
    runCatching {
        val intent = Intent("com.nhn.android.nid.login.started").apply {
            // Account extras are added only when a session already exists; otherwise the
            // login-start intent carries no extras at all.
            if (NidLoginManager.isLoggedIn()) {
                putExtra("id", NidLoginManager.getEffectiveId())
                putExtra("fid", NaverAccount.getRidOfNaverEmail(NidLoginManager.getNaverFullId()))
                // try_id is the attempted id with the Naver email part removed first and then
                // reduced to its effective id.
                putExtra(
                    "try_id",
                    NaverAccount.getEffectiveIdFromFullId(
                        NaverAccount.getRidOfNaverEmail(
                            tryId
                        )
                    )
                )
                // What this returns depends on LoginDefine.MANAGING_NNB, which initialize sets.
                putExtra("cookie", NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB))
            }
        }
        intent.setPackage(packageName)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}

fun Context.sendLogoutFinishBroadcast() {
    runCatching {
        val intent = Intent("com.nhn.android.nid.logout.finished")
        intent.setPackage(packageName)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}

fun Context.sendLogoutStartBroadcast(fullId: String?) {
    runCatching {
        val intent = Intent("com.nhn.android.nid.logout.started").apply {
            // Unlike login start, these extras are always added and come from the passed fullId,
            // not from the current login state.
            putExtra("id", NaverAccount.getEffectiveIdFromFullId(fullId))
            putExtra("fid", NaverAccount.getRidOfNaverEmail(fullId))
            putExtra("cookie", NidCookieManager.getInstance().getNidCookie(LoginDefine.MANAGING_NNB))
        }
        intent.setPackage(packageName)

        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }
}
