package com.navercorp.android.pep.common.log

// 상수 정의
const val CAN_SHOW_NUDGE_MESSAGE = "UI경합"
const val SHOULD_SHOW_NUDGE_MESSAGE = "피드경합"
const val SAME_GD_ID_MESSAGE = "지면이탈"
const val VALID_CHANNEL_MESSAGE = "채널오류"

// 조건들을 처리하면서 실패한 이유를 수집하는 함수
fun collectFailureReasons(checks: List<Pair<Boolean, String>>): String {
    // Only failed checks contribute, so an all-pass list gives "". Example:
    // (true,"A"),(false,"B"),(false,"C") gives "B, C".
    return checks
        .mapNotNull { (condition, message) -> toLogMessageIfFalse(condition, message).takeIf { it.isNotEmpty() } }
        .joinToString(", ")
}

// 조건이 false일 때만 메시지를 반환하는 함수
fun toLogMessageIfFalse(condition: Boolean, message: String): String {
    return if (condition) "" else message
}
