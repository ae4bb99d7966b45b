/*
 * Sets up the shared notice module with app version, service code and server, then sets the flag
 * UNSNoticeCenter checks.
 */
package com.naver.common.feature.mobile.uns

import android.content.Context
import com.naver.common.feature.mobile.uns.dialog.UNSNoticeDialogState
import com.naver.common.multiplatform.uns.UNSInitializer

object UNSNoticeInitializer {
    internal var isInitialized = false
        private set

    @JvmStatic
    fun init(
        context: Context,
        appVersionName: String,
        serviceCode: String,
        serverType: UNSNoticeServerType,
    ) {
        UNSNoticeDialogState.reset()

        UNSInitializer.init(
            context = context,
            appVersionName = appVersionName,
            serverType = serverType.asUNSServerType(),
            serviceCode = serviceCode,
        )

        // Set only after UNSInitializer.init returns, so a throw there leaves the module
        // uninitialized.
        isInitialized = true
    }
}
