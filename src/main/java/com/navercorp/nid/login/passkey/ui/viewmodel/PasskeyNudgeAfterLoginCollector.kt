package com.navercorp.nid.login.passkey.ui.viewmodel

/**
 * 로그인 성공 직후 패스키 넛지 대상 여부를 전달한다.
 */
class PasskeyNudgeAfterLoginCollector(
    private val viewModel: PasskeyViewModel,
    private val onResult: (Boolean) -> Unit,
) {
    /**
     * Calls onResult once per call; if the eligibility check throws, onResult is never called.
     */
    suspend fun collect() {
        onResult(viewModel.passkeyEligibility.afterLogin().isPasskeyNudgeTarget)
    }
}
