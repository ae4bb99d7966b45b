package com.nhn.android.calendar.ui.setting.account.importevent.external

import com.nhn.android.calendar.db.bo.ExternalAccountBO
import com.nhn.android.calendar.db.bo.Settings

internal class ExternalAccountRemover(
    val externalAccountBO: ExternalAccountBO,
) {
    /**
     * A zero delete count, such as for an unknown id, leaves the auth-fail alert flag untouched.
     */
    fun removeAccount(accountId: Long) {
        val deletedCount = externalAccountBO.deleteAccount(accountId)

        // 인증 실패 한 계정이 더이상 없을 경우 외부 계정 인증 실패 Flag 를 초기화
        if (deletedCount > 0 && !externalAccountBO.hasAuthFailedAccount()) {
            Settings.getInstance().resetExternalAccountAuthFailAlert()
        }
    }
}
