package com.navercorp.android.pep.analytics.nlog

import com.navercorp.ntracker.ntrackersdk.NLogParam
import com.navercorp.ntracker.ntrackersdk.NTracker
import com.navercorp.ntracker.ntrackersdk.NTracker.Web.Click
import com.navercorp.ntracker.ntrackersdk.NTracker.Web.ClickInfo
import com.navercorp.ntracker.ntrackersdk.NTracker.Web.PageInfo

object PEPNLogTracker {
    private const val APP_ID = "pep"

    /**
     * Sends under the fixed app id; a null params list passes no impression parameters.
     */
    fun sendImpression(
        catalog: NTracker.Catalog,
        parameters: Map<String, Any>,
        params: List<NLogParam>? = null,
    ) {
        NTracker.trackEvent(
            appId = APP_ID,
            parameters = parameters,
            catalog = catalog,
            impresstionParams = params
        )
    }

    /**
     * 클릭 이벤트 전송
     * @param catalog Entry로 정의한 로그
     * @param nsc nsc
     * @param area click한 요소의 영역
     * @param pageUrl 현재 페이지의 URL
     * @param params 이벤트 수집에 사용된 값
     * @param extraParams 추가 파라미터
     */
    fun sendClick(
        catalog: NTracker.Catalog,
        pageUrl: String,
        nsc: String,
        area: String,
        extraParams: List<NLogParam>? = null,
        params: List<NLogParam>? = null,
    ) {
        val pageInfo = PageInfo(pageUrl)
        val clickInfo = ClickInfo(nsc, area)
        val click = Click(clickInfo, pageInfo)

        // extraParams go out as impression parameters and params as eventParams3, so swapping the
        // two arguments changes where they land.
        NTracker.trackEvent(
            appId = APP_ID,
            eventParams = click,
            catalog = catalog,
            impresstionParams = extraParams,
            eventParams3 = params
        )
    }
}
