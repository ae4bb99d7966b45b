/*
 * Holds one PEP log event and turns it into key/value maps for NTracker. Airs, Content and NpTools
 * each build a map the same way: required fields are always put, optional ones only when non-null,
 * and the result is returned as a read-only copy. NpTools nests the Content and Airs maps inside
 * its own map. The outer class places that nested map into impression params or click extra
 * params, and also supplies environment params.
 */
package com.navercorp.android.pep.analytics.nlog.pep.model

import com.navercorp.ntracker.ntrackersdk.NTracker

data class PEPNLogData(
    val catalog: NTracker.Catalog,
    val nsc: String,
    var area: String,
    val pageUrl: String,
    val npTools: NpTools,
    val subType: String? = null,
) {
    data class NpTools(
        val trigger: String,
        val triggerId: String? = null,
        val triggerTs: Long? = null,
        val bucket: String? = null,
        val canvasId: String,
        val airs: Airs? = null,
        val content: Content,
        val cached: Boolean? = null,
        val other: Boolean? = null,
    ) {

        data class Airs(
            val sessionId: String? = null,
            val bucket: String? = null,
        ) {
            /**
             * With both fields null this returns an empty map, which NpTools still nests under the
             * airs key.
             */
            fun toMap(): Map<String, Any> = with(mutableMapOf<String, Any>()) {
                sessionId?.let { put(PEPNLogType.Event.SESSION_ID.value, it) }
                bucket?.let { put(PEPNLogType.Event.BUCKET.value, it) }
                toMap()
            }
        }

        data class Content(
            val id: String,
            val viewTs: Long? = null,
            val cat: String,
        ) {
            fun toMap(): Map<String, Any> = with(mutableMapOf<String, Any>()) {
                put(PEPNLogType.Event.ID.value, id)
                put(PEPNLogType.Event.CAT.value, cat)
                viewTs?.let { put(PEPNLogType.Event.VIEW_TS.value, it) }
                toMap()
            }
        }


        /**
         * Content is always nested. With every optional field null, the map has just three keys:
         * trigger, canvas id and content.
         */
        fun toMap(): Map<String, Any> = with(mutableMapOf<String, Any>()) {
            put(PEPNLogType.Event.TRIGGER.value, trigger)
            put(PEPNLogType.Event.CANVAS_ID.value, canvasId)
            put(PEPNLogType.Event.CONTENT.value, content.toMap())
            triggerId?.let { put(PEPNLogType.Event.TRIGGER_ID.value, it) }
            triggerTs?.let { put(PEPNLogType.Event.TRIGGER_TS.value, it) }
            bucket?.let { put(PEPNLogType.Event.BUCKET.value, it) }
            airs?.let { put(PEPNLogType.Event.AIRS.value, it.toMap()) }
            cached?.let { put(PEPNLogType.Event.CACHED.value, it) }
            other?.let { put(PEPNLogType.Event.OTHER.value, it) }
            toMap()
        }
    }

    /**
     * The app version comes from a fixed literal here, not from the running app.
     */
    fun asEnvParams(): List<PEPNLogParam> {
        return listOf(
            PEPNLogParam(PEPNLogType.Environment.APP_VERSION.value, "1.0.12-rc.3"),
        )
    }

    /**
     * The type is always impression. Sub type is the only optional top-level key.
     */
    fun asImpressionParams(): Map<String, Any> {
        val logParams = mutableMapOf<String, Any>().apply {
            // EVENT Request params
            put(PEPNLogType.Event.TYPE.value, PEPNLogType.Action.IMPRESSION.value)
            put(PEPNLogType.Event.IMP_NSC.value, nsc)
            put(PEPNLogType.Event.IMP_AREA.value, area)

            subType?.let { put(PEPNLogType.Event.SUB_TYPE.value, it) }
            put(PEPNLogType.Event.PAGE_URL.value, pageUrl)

            put(PEPNLogType.Event.NPTOOLS.value, npTools.toMap())
        }

        return logParams.toMap()
    }

    /**
     * Click params carry only the npTools map, without nsc, area or page URL.
     */
    fun asClickExtraParams(): List<PEPNLogParam> {
        return listOf(
            PEPNLogParam(PEPNLogType.Event.NPTOOLS.value, npTools.toMap()),
        )
    }
}
