/*
 * Builds PEPNLogData records for click and impression events from flat argument lists. Both public
 * builders forward every argument to one private builder. The impression builder also passes the
 * page-view subtype, while the click builder leaves subType null. The private builder picks the
 * page URL from PEPContext.isProduction() and wraps the two airs values in an Airs object only
 * when at least one is non-null. It then nests the content id, category and view timestamp in a
 * Content, and assembles NpTools and the final record. No state is kept between calls.
 */
package com.navercorp.android.pep.analytics.nlog.pep

import com.navercorp.android.pep.analytics.nlog.pep.model.PEPNLogData
import com.navercorp.android.pep.analytics.nlog.pep.model.PEPNLogType
import com.navercorp.android.pep.common.PEPContext
import com.navercorp.ntracker.ntrackersdk.NTracker

/**
 * PEPNLogCreator
 * NLog 생성 유틸 클래스
 */
object PEPNLogCreator {

    /**
     * Page URL used when PEPContext does not report production; REAL_PAGE_URL below is chosen
     * otherwise.
     */
    private const val DEV_PAGE_URL = "https://dev-canvas.example/"
    private const val REAL_PAGE_URL = "https://canvas.example/"

    /**
     * 클릭 로그를 생성한다.
     */
    fun createClickLogData(
        catalog: NTracker.Catalog,
        nsc: String,
        area: String,
        canvasId: String,
        contentId: String,
        contentCat: String,
        serviceId: String,
        triggerId: String? = null,
        triggerTs: Long? = null,
        bucket: String? = null,
        airsValue1: String? = null,
        airsValue2: String? = null,
        contentViewTs: Long? = null,
        cached: Boolean? = null,
        other: Boolean? = null,
    ): PEPNLogData {
        // subType is not passed, so the record keeps its null default; this alone separates a
        // click record from an impression record built from the same arguments.
        return createLogData(
            catalog = catalog,
            nsc = nsc,
            area = area,
            canvasId = canvasId,
            contentId = contentId,
            contentCat = contentCat,
            serviceId = serviceId,
            triggerId = triggerId,
            triggerTs = triggerTs,
            bucket = bucket,
            airsValue1 = airsValue1,
            airsValue2 = airsValue2,
            contentViewTs = contentViewTs,
            cached = cached,
            other = other,
        )
    }

    /**
     * 노출 로그를 생성한다.
     */
    fun createImpressionLogData(
        catalog: NTracker.Catalog,
        nsc: String,
        area: String,
        canvasId: String,
        contentId: String,
        contentCat: String,
        serviceId: String,
        triggerId: String? = null,
        triggerTs: Long? = null,
        bucket: String? = null,
        airsValue1: String? = null,
        airsValue2: String? = null,
        contentViewTs: Long? = null,
        cached: Boolean? = null,
        other: Boolean? = null,
    ): PEPNLogData {
        // Same forwarding as the click builder, except that subType is set to the page-view value.
        return createLogData(
            catalog = catalog,
            nsc = nsc,
            area = area,
            canvasId = canvasId,
            contentId = contentId,
            contentCat = contentCat,
            serviceId = serviceId,
            triggerId = triggerId,
            triggerTs = triggerTs,
            bucket = bucket,
            airsValue1 = airsValue1,
            airsValue2 = airsValue2,
            contentViewTs = contentViewTs,
            subType = PEPNLogType.SubType.PAGEVIEW.value,
            cached = cached,
            other = other,
        )
    }

    /**
     * 로그를 생성한다.
     * airs 값이 둘 다 null이면 airs는 null로 둔다.
     */
    private fun createLogData(
        catalog: NTracker.Catalog,
        nsc: String,
        area: String,
        canvasId: String,
        contentId: String,
        contentCat: String,
        serviceId: String,
        triggerId: String? = null,
        triggerTs: Long? = null,
        bucket: String? = null,
        airsValue1: String? = null,
        airsValue2: String? = null,
        contentViewTs: Long? = null,
        subType: String? = null,
        cached: Boolean? = null,
        other: Boolean? = null,
    ): PEPNLogData {
        // Evaluated on every call, so a change in PEPContext's production flag applies to the next
        // record built.
        val pageUrl = if (PEPContext.isProduction()) REAL_PAGE_URL else DEV_PAGE_URL

        // Example: airsValue1 = "a" and airsValue2 = null give Airs("a", null); airs is left null
        // only when both values are null.
        val airs = if (airsValue1 == null && airsValue2 == null) {
            null
        } else {
            PEPNLogData.NpTools.Airs(airsValue1, airsValue2)
        }

        // contentViewTs goes into the content part, not into NpTools itself.
        val content = PEPNLogData.NpTools.Content(
            id = contentId,
            viewTs = contentViewTs,
            cat = contentCat,
        )
        // serviceId is stored in the trigger field of NpTools; it has no separate service id
        // field.
        val npTools = PEPNLogData.NpTools(
            trigger = serviceId,
            triggerId = triggerId,
            triggerTs = triggerTs,
            bucket = bucket,
            canvasId = canvasId,
            airs = airs,
            content = content,
            cached = cached,
            other = other,
        )
        return PEPNLogData(
            catalog = catalog,
            nsc = nsc,
            area = area,
            pageUrl = pageUrl,
            npTools = npTools,
            subType = subType,
        )
    }
}
