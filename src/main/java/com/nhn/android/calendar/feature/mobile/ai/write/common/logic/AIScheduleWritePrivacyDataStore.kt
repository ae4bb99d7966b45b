/*
 * Persists one flag in a Preferences DataStore that records whether the AI schedule-writing
 * privacy policy has been shown. Readers observe the flag through a Flow. Writers call
 * markPolicyExposed, which sets the flag to true in the background.
 */
package com.nhn.android.calendar.feature.mobile.ai.write.common.logic

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.nhn.android.calendar.core.common.di.ApplicationScope
import com.nhn.android.calendar.core.common.di.IoDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Singleton
class AIScheduleWritePrivacyDataStore @Inject constructor(
    @ApplicationContext private val context: Context,
    @ApplicationScope private val applicationScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {
    private val dataStore: DataStore<Preferences> = context.aiScheduleWritePrivacyDataStore

    /**
     * A missing key maps to false, so a fresh install reads as not yet exposed. The flow emits
     * again after each DataStore change.
     */
    val policyExposedFlow: Flow<Boolean> = dataStore.data.map { preferences ->
        preferences[privacyExposedKey] ?: false
    }

    fun markPolicyExposed() {
        // The write is launched on the application scope, so it outlives the caller. The call
        // returns before the edit is done.
        applicationScope.launch(ioDispatcher) {
            dataStore.edit { preferences ->
                preferences[privacyExposedKey] = true
            }
        }
    }
}
