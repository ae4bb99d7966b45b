package com.navercorp.ntracker.ntrackersdk

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.log.NLog
import org.json.JSONObject

/**
 * The public face of the SDK: configure it once, then send events. Every call hands on to
 * NTrackerCore, which queues the logs and delivers them to the collector.
 */
class NTracker private constructor() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun configure(
            context: Context?,
            appID: String,
            corp: String,
            service: String,
            phase: NTrackerPhase = NTrackerPhase.RELEASE,
            loggingOptions: Set<NTrackerLoggingOption> = emptySet(),
        ) = NTrackerCore.configure(context, appID, corp, service, phase, loggingOptions)

        @JvmStatic
        fun setCookieProvider(provider: NTrackerCookieProvider) = NTrackerCore.setCookieProvider(provider)

        @JvmStatic
        fun isInitialized(): Boolean = NTrackerCore.isInitialized()

        val collectorUrls: List<String>
            get() = NTrackerCore.collectorUrls

        val loggingOptions: Set<NTrackerLoggingOption>
            get() = NTrackerCore.loggingOptions

        @JvmStatic
        fun isSamplingPerfLog(name: String): Boolean = NTrackerCore.isSamplingPerfLog(name)

        internal fun trackIABEvent(purchase: JSONObject, skuDetail: JSONObject) =
            NTrackerCore.trackIABEvent(purchase, skuDetail)

        /**
         * A performance or custom event given as its fields; "type" names it.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(
            parameters: Map<String, Any>,
            specifiedUserSegment: Map<String, Any>? = null,
            customDimensions: List<NLogParam>? = null,
            enableAutoFilling: Boolean = true,
        ): JSONObject? = NTrackerCore.trackEvent(
            parameters, NLog.LogType.PERFORMANCE, specifiedUserSegment, customDimensions, enableAutoFilling
        )

        /**
         * A screen view or action; lils adds the page-analysis parameters.
         */
        @JvmStatic
        @JvmOverloads
        fun trackEvent(event: EventLogBase, lils: List<NLogParam>? = null): JSONObject? =
            NTrackerCore.trackEvent(event.toParameters(), NLog.LogType.EVENT, null, lils)

        /**
         * An event of another app (appId) logged under catalog, with its impression parameters.
         */
        fun trackEvent(
            appId: String,
            catalog: Catalog,
            parameters: Map<String, Any> = emptyMap(),
            eventParams: EventLogBase? = null,
            impresstionParams: List<NLogParam>? = null,
            eventParams3: List<NLogParam>? = null,
        ): JSONObject? = NTrackerCore.trackEvent(
            appId,
            null,
            null,
            mapOf("type" to catalog.name) + parameters + (eventParams?.toParameters().orEmpty() - "type"),
            NLog.LogType.EVENT,
            null,
            impresstionParams.orEmpty() + eventParams3.orEmpty(),
        )
    }

    /**
     * The name under which a catalog event is logged.
     */
    data class Catalog(val name: String)

    /**
     * An event that turns into the fields of its log; "type" names it.
     */
    abstract class EventLogBase {
        abstract fun toParameters(): Map<String, Any>
    }

    object ACE {
        data class ScreenView(val screen: String) : EventLogBase() {
            override fun toParameters(): Map<String, Any> = mapOf("type" to "screenview", "screen" to screen)
        }

        data class Action @JvmOverloads constructor(
            val screen: String,
            val category: String,
            val action: String,
            val value: String? = null,
            val extra: Map<String, Any>? = null,
        ) : EventLogBase() {
            override fun toParameters(): Map<String, Any> = listOfNotNull(
                "type" to "action",
                "screen" to screen,
                "category" to category,
                "action" to action,
                value?.let { "value" to it },
            ).toMap() + extra.orEmpty()
        }
    }

    object Web {
        data class PageInfo(val url: String)

        data class ClickInfo(val nsc: String, val area: String)

        data class Click(val clickInfo: ClickInfo, val pageInfo: PageInfo) : EventLogBase() {
            override fun toParameters(): Map<String, Any> = mapOf(
                "page_url" to pageInfo.url,
                "nsc" to clickInfo.nsc,
                "area" to clickInfo.area,
            )
        }
    }
}
