package com.nhn.android.calendar.feature.mobile.file.upload.ui

import com.nhn.android.calendar.core.mobile.nds.Nds
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Action
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Category
import com.nhn.android.calendar.core.mobile.nds.NdsEvents.Screen

/**
 * NDS 전송시 사용되는 화면 종류 리스트입니다.
 */
private val writeEventScreens = listOf(Screen.EVENT_ADD, Screen.TASK_ADD)

/**
 * 일정 작성 화면에서 발생하는 파일 업로드 이벤트에 대한 NDS 를 보냅니다.
 */
internal class WriteEventNds(val screen: Screen = Screen.EVENT_ADD) {

    private fun logEvent(category: Category, action: Action) {
        // Only listed screens send events; any other screen turns every call into a no-op. The
        // default EVENT_ADD is listed.
        if (screen in writeEventScreens) {
            Nds.sendEvent(screen, category, action)
        }
    }

    /**
     * 서비스 용량 초과시 전송되는 NDS입니다.
     */
    fun onCapacityError() {
        logEvent(Category.ALERT, Action.FILE_CAPACITY_ERROR)
    }

    /**
     * 업로드 실패 에러 발생시 전송되는 NDS입니다.
     */
    fun onUploadError() {
        logEvent(Category.ALERT, Action.FILE_UPLOAD_ERROR_ALL)
    }

    /**
     * 파일 업로드 실패 요약을 NDS로 전송합니다.
     *
     * @param summary 전송할 업로드 실패 요약입니다.
     */
    fun onUploadFailSummary(summary: FileUploadFailSummary) {
        // The action comes from the summary, so each kind of failure logs its own action under
        // ALERT.
        logEvent(Category.ALERT, summary.ndsAction)
    }
}
