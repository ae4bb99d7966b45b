package com.naver.common.sdk.mobile.uns

import android.content.Context
import com.naver.common.multiplatform.uns.UNSInitializer
import com.naver.common.sdk.mobile.uns.dialog.UNSNoticeDialogState

object UNSNoticeInitializer {
    internal var isInitialized: Boolean = false
        private set

    /**
     * Initializes the UNS Notice SDK with the required configuration.
     *
     * This must be called before using any UNSNoticeCenter functionality.
     *
     * @param context Application context
     * @param appVersionName Current app version name
     * @param serviceCode Service code of the app
     * @param serverType Server environment type
     */
    @JvmStatic
    fun init(
        context: Context,
        appVersionName: String,
        serviceCode: String,
        serverType: UNSNoticeServerType,
    ) {
        // Clears leftover dialog blocking state, so calling init again starts with no activity
        // blocked.
        UNSNoticeDialogState.reset()
        UNSInitializer.init(
            context = context,
            appVersion = appVersionName,
            serverType = serverType.asUNSServerType(),
            serviceCode = serviceCode,
        )
        // Set only after UNSInitializer.init returns. If that call throws, the flag stays false.
        isInitialized = true
    }
}
