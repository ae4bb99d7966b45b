/*
 * Queues a setting write so callers never wait on the database: the value is saved under the
 * SettingType's key by a coroutine launched on the application-wide scope with the injected I/O
 * dispatcher.
 */
package com.nhn.android.calendar.legacy.database.bo

import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import com.nhn.android.calendar.core.mobile.database.configuration.dao.ConfigurationDAO
import com.nhn.android.calendar.legacy.database.SettingType
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class SettingsCoroutineWrapper @Inject constructor(
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val configurationDAO: ConfigurationDAO,
) {

    fun insertWithOnConflict(type: SettingType, value: String) {
        // Nothing is handed back to the caller, so a read made right after this call may still see
        // the old value.
        applicationScope.launch(dispatcher) {
            // Failures are swallowed; the write is fire-and-forget.
            runCatching { configurationDAO.saveValue(type.key, value) }
        }
    }
}
