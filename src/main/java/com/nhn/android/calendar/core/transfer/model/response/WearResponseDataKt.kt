/*
 * Extension functions turn either WearResponseData subtype into JSON and parse it back, each
 * asking the passed Moshi for an adapter of the concrete class. toJsonString picks the right
 * serializer by subtype, so callers need not know which case they hold.
 */
package com.nhn.android.calendar.core.transfer.model.response

import com.squareup.moshi.Moshi
import java.io.IOException

@Throws(IOException::class)
fun String.parseLoginInfo(moshi: Moshi): WearResponseData.LoginInfo? {
    // The parse functions return a nullable result and declare IOException, so callers must handle
    // both a null result and a parse failure.
    return moshi.adapter(WearResponseData.LoginInfo::class.java).fromJson(this)
}

@Throws(IOException::class)
fun String.parseSyncInfo(moshi: Moshi): WearResponseData.SyncInfo? {
    return moshi.adapter(WearResponseData.SyncInfo::class.java).fromJson(this)
}

fun WearResponseData.LoginInfo.loginInfoToJson(moshi: Moshi): String {
    return moshi.adapter(WearResponseData.LoginInfo::class.java).toJson(this)
}

fun WearResponseData.SyncInfo.syncInfoToJson(moshi: Moshi): String {
    return moshi.adapter(WearResponseData.SyncInfo::class.java).toJson(this)
}

fun WearResponseData.toJsonString(moshi: Moshi): String {
    // This when is an expression with no else branch, so it compiles only because these two cases
    // cover every WearResponseData.
    return when (this) {
        is WearResponseData.LoginInfo ->
            loginInfoToJson(moshi)
        is WearResponseData.SyncInfo ->
            syncInfoToJson(moshi)
    }
}
