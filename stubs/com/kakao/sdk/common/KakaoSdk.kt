// Stand-in for the Kakao SDK (not served by any registry): only the members the app calls.
package com.kakao.sdk.common

import android.content.Context

/**
 * Holds the app key the app registers at start; sharing refuses to run before init.
 */
object KakaoSdk {
    var appKey: String? = null
        private set

    fun init(context: Context, appKey: String) {
        this.appKey = appKey
    }
}
