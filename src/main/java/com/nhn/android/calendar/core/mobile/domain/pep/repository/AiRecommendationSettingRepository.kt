/*
 * An on/off setting that can be observed as a Flow or read once by a suspend call, and written by
 * a suspend call.
 */
package com.nhn.android.calendar.core.mobile.domain.pep.repository

import kotlinx.coroutines.flow.Flow

interface AiRecommendationSettingRepository {
    fun observeEnabled(): Flow<Boolean>

    suspend fun isEnabled(): Boolean

    suspend fun setEnabled(enabled: Boolean)
}
