package com.naver.common.multiplatform.uns

import android.content.Context

object UNSInitializer {

    /*
    Initialize UNS
    @param context : context whose application context is kept
    @param appVersion : app version
    @param serverType : server type
    @param serviceCode : service code
     */
    fun init(context: Context, appVersion: String, serverType: UNSServerType, serviceCode: String) {
        // Must run before anything reads UNSPlatform, whose properties throw until set.
        UNSPlatform.init(context, appVersion, serverType, serviceCode)
    }
}
