package com.nhn.android.calendar.ui.quick

import android.graphics.Rect
import com.nhn.android.calendar.support.date.Datetime

/**
 * Quick menu같은 경우, 비정기적인 이벤트(메뉴진입, 선택시의 여러가지?) 등을 설계해봐야할 것 같다.
 */
interface QuickEvent {
    /**
     * rect may be null, so a shown event can arrive without bounds.
     */
    class QuickShown(val rect: Rect?)

    class QuickDismiss

    class QuickMenuSelected(val quickMenu: QuickMenu, val datetime: Datetime)
}
