/*
 * Deletes an external account. The stored auth-fail alert setting is reset only when a row was
 * deleted and the BO reports no auth failure.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic.importevent.external

import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO
import com.nhn.android.calendar.legacy.database.bo.Settings

class ExternalAccountRemover(val externalAccountBO: ExternalAccountBO) {

    fun removeAccountEvents(externalAccountId: Long) {
        val deletedAccountCount = externalAccountBO.deleteAccount(externalAccountId)
        if (deletedAccountCount > 0 && !externalAccountBO.hasAuthFailure) {
            Settings.getInstance().resetExternalAccountAuthFailAlert()
        }
    }
}
