/*
 * Reads typed remote configuration sections, each through its own suspend getter, so every call
 * must come from a coroutine or another suspend function.
 */
package com.nhn.android.calendar.core.mobile.config.repository

import com.nhn.android.calendar.core.mobile.config.model.AbnormalEventInfoConfig
import com.nhn.android.calendar.core.mobile.config.model.FeatureFlag
import com.nhn.android.calendar.core.mobile.config.model.HabitTemplateConfig
import com.nhn.android.calendar.core.mobile.config.model.InAppBlockUrl
import com.nhn.android.calendar.core.mobile.config.model.OptionalNeloLogTagConfig
import com.nhn.android.calendar.core.mobile.config.model.PerformanceConfig
import com.nhn.android.calendar.core.mobile.config.model.RateLimit
import com.nhn.android.calendar.core.mobile.config.model.SettingConfig
import com.nhn.android.calendar.core.mobile.config.model.SyncConfig

interface RemoteConfigRepository {
    suspend fun getHabitTemplateConfig(): HabitTemplateConfig

    suspend fun getOptionalNeloLogTagConfig(): OptionalNeloLogTagConfig

    suspend fun getAbnormalEventInfoConfig(): AbnormalEventInfoConfig

    suspend fun getRateLimit(): RateLimit

    /**
     * Unlike the other getters, this one returns a plain Boolean rather than a config model.
     */
    suspend fun isEnabled(): Boolean

    suspend fun getPerformanceConfig(): PerformanceConfig

    suspend fun getSyncConfig(): SyncConfig

    suspend fun getFeatureFlag(): FeatureFlag

    suspend fun getInAppBlockUrl(): InAppBlockUrl

    suspend fun getSettingConfig(): SettingConfig
}
