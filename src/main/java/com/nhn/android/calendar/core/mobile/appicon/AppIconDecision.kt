package com.nhn.android.calendar.core.mobile.appicon

/**
 * [AppIconDecider] 결과. 적용할 슬롯과 alias 변경 필요 여부
 */
data class AppIconDecision(
    /** 이번 실행에서 적용할 슬롯 */
    val target: AppIconSlot,
    /** 현재 alias 상태와 달라 변경이 필요한지 */
    val switchIcon: Boolean,
)
