/*
 * Holds the fixed strings PEP uses when it writes NLog events: the catalog, the field and
 * environment keys, the action and sub-type values, and the dismiss areas. Each enum carries its
 * wire string in value. PEPNLogParam pairs one key with a value of any type as an extra field.
 */
package com.navercorp.android.pep.analytics.nlog.pep.model

import com.navercorp.ntracker.ntrackersdk.NLogParam
import com.navercorp.ntracker.ntrackersdk.NTracker

/**
 * Names of PEP's NLog fields and values.
 */
object PEPNLogType {
    val CATALOG = NTracker.Catalog("pep")

    enum class Event(val value: String) {
        ID("id"),
        CAT("cat"),
        TYPE("type"),
        SUB_TYPE("sub_type"),
        VIEW_TS("view_ts"),
        SESSION_ID("session_id"),
        BUCKET("bucket"),
        TRIGGER("trigger"),
        TRIGGER_ID("trigger_id"),
        TRIGGER_TS("trigger_ts"),
        CANVAS_ID("canvas_id"),
        CONTENT("content"),
        AIRS("airs"),
        CACHED("cached"),
        OTHER("other"),
        IMP_NSC("imp_nsc"),
        IMP_AREA("imp_area"),
        PAGE_URL("page_url"),
        NPTOOLS("nptools"),
    }

    enum class Environment(val value: String) {
        APP_VERSION("app_ver"),
    }

    enum class Action(val value: String) {
        IMPRESSION("impression"),
    }

    enum class SubType(val value: String) {
        PAGEVIEW("pageview"),
    }

    /**
     * Each value is its constant's name in lower case, spelled as the four canvas entries of
     * PEPDismissType are.
     */
    enum class Area(val value: String) {
        CANVAS_BACKKEY("canvas_backkey"),
        CANVAS_CLOSE("canvas_close"),
        CANVAS_HANDLE("canvas_handle"),
        CANVAS_OUTSIDE("canvas_outside"),
    }
}

/**
 * One extra NLog field of a PEP log.
 */
data class PEPNLogParam(override val key: String, override val value: Any) : NLogParam
