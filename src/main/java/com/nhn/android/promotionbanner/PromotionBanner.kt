package com.nhn.android.promotionbanner

import android.annotation.SuppressLint
import android.content.Context
import com.nhn.android.promotionbanner.core.common.PromotionBannerEnvType
import com.nhn.android.promotionbanner.ui.event.DefaultModalBannerEventHandler
import com.nhn.android.promotionbanner.ui.event.ModalBannerEvent
import com.nhn.android.promotionbanner.ui.event.ModalBannerEventObserver
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * What PromotionBannerInit set up: the app, its service code and version, the banner server of the
 * environment, and the stream of modal banner events.
 */
@SuppressLint("StaticFieldLeak")
object PromotionBanner {
    lateinit var appContext: Context
        internal set
    lateinit var envType: PromotionBannerEnvType
        internal set
    internal var appCode: String = ""
    internal var appVersion: String = ""
    internal var screenReportId: String = ""

    private val eventHandler = DefaultModalBannerEventHandler()
    private val mutableResetFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Every modal banner event (loaded, link, block option, close), for the app to react to.
     */
    val modalEventObserver: ModalBannerEventObserver
        get() = eventHandler

    /**
     * Emits when the shown banner is to be closed.
     */
    val resetFlow: SharedFlow<Unit> = mutableResetFlow.asSharedFlow()

    fun sendModalEvent(event: ModalBannerEvent) {
        eventHandler.emit(event)
    }

    fun reset() {
        mutableResetFlow.tryEmit(Unit)
    }

    fun getAppCode(): String = appCode

    fun getAppVersion(): String = appVersion

    /**
     * The banner server is not part of this build: the system property
     * "promotionbanner.apiHost.<envType>" (e.g. -Dpromotionbanner.apiHost.real=http://localhost:8080/)
     * points it at a server, and without one it is this machine.
     */
    fun getApiHost(): String =
        System.getProperty("promotionbanner.apiHost.${envType.name.lowercase()}") ?: "http://localhost/"
}
