package com.nhn.android.calendar.core.mobile.appicon

/**
 * 아이콘 결정 판정 결과
 *
 * @property target 이번 실행에서 적용할 슬롯
 * @property switchIcon alias 변경 필요 여부. false면 이번 화면에선 아이콘 교체 불필요
 */
data class AppIconPlan(
    val target: AppIconSlot?,
    val switchIcon: Boolean,
) {
    companion object {
        /**
         * A null target makes AppIconStarter stop right after logging the result.
         */
        val noPlan = AppIconPlan(target = null, switchIcon = false)
    }
}
