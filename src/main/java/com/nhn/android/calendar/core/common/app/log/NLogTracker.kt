/*
 * Sends screen views and events to the NTracker SDK. initialize configures it with fixed service
 * and category names and the converted phase. It sets a cookie provider only when a repository is
 * given, so a null repository installs none. trackEvent converts each EventLog and attaches one
 * HIT LILS entry with the state extra only when lils is true.
 */
package com.nhn.android.calendar.core.common.app.log

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.NLogParamLILS
import com.navercorp.ntracker.ntrackersdk.NTracker
import com.navercorp.ntracker.ntrackersdk.NTrackerCookieProvider

object NLogTracker : AppLogTracker {
    private const val serviceName = "naver"
    private const val categoryName = "calendar"
    private const val stateKey = "state"
    private const val stateValue = "h"

    override fun trackScreen(screen: String) {
        NTracker.trackEvent(NTracker.ACE.ScreenView(screen))
    }

    override fun initialize(
        context: Context,
        appName: String,
        phase: Int,
        repository: AppLogCookieRepository?,
    ) {
        NTracker.configure(context, appName, serviceName, categoryName, NTrackerExtKt.toNTrackerPhase(phase))
        repository?.also {
            NTracker.setCookieProvider(object : NTrackerCookieProvider {
                // Asks the repository for the cookie each time the SDK calls getCookie, so the
                // value is not captured once at initialize time.
                override fun getCookie() = it.getCookie()
            })
        }
    }

    /**
     * 네이버 페이지분석(pa) 로그 추가 방법
     * [com.navercorp.ntracker.ntrackersdk.NTracker.trackEvent] 메서드 호출 시 lils 파라미터에 [NLogParamLILS]를 추가한다.
     */
    override fun trackEvent(eventLog: EventLog) {
        NTracker.trackEvent(
            event = NLogTrackerKt.toNTrackerAction(eventLog),
            lils = if (eventLog.lils) {
                listOf(
                    NLogParamLILS(
                        state = NLogParamLILS.State.HIT,
                        extra = mapOf(stateKey to stateValue),
                    ),
                )
            } else {
                // Passes null, not an empty list, when lils is false.
                null
            },
        )
    }
}
