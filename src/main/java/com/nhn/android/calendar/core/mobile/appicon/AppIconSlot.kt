package com.nhn.android.calendar.core.mobile.appicon

/**
 * 런처 아이콘으로 바꿀 수 있는 alias(‘슬롯’) 목록
 *
 * - DEFAULT: 평소 보이는 기본 아이콘
 * - SLOT_A: 원격 설정 이름 "winter 2026" 에 대응하는 아이콘
 */
enum class AppIconSlot(
    /** PackageManager에 등록된 alias component 이름 */
    val aliasClassName: String,
    /** 원격 설정 nameValue 매칭용 이름. DEFAULT는 null */
    val remoteName: String?,
) {
    // 기본 아이콘
    DEFAULT("com.nhn.android.calendar.AppIconDefault", remoteName = null),

    SLOT_A("com.nhn.android.calendar.AppIconSlotA", remoteName = "winter 2026"),
    ;

    companion object {
        /**
         * - 알 수 없거나 blank 이면 안전측(DEFAULT)을 채택
         * - DEFAULT도 remoteName=null이라 공백 값은 DEFAULT로 귀결
         */
        fun fromRemoteName(raw: String?): AppIconSlot {
            // Surrounding whitespace is ignored, so " winter 2026 " matches SLOT_A. Beyond that,
            // matching is exact and case-sensitive.
            val name = raw?.trim().orEmpty()
            if (name.isEmpty()) return DEFAULT
            return entries.firstOrNull { it.remoteName == name } ?: DEFAULT
        }
    }
}
