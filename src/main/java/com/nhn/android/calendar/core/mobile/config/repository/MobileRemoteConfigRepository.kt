/*
 * Implements RemoteConfigRepository by handing back values straight from the MobileRemoteConfig
 * object, with no fetching or caching of its own. Each getter reads the matching property at the
 * moment it is called, so callers see whatever MobileRemoteConfig holds then. The suspend
 * modifiers come from the interface; no body here suspends.
 */
package com.nhn.android.calendar.core.mobile.config.repository

import com.nhn.android.calendar.core.mobile.config.MobileRemoteConfig
import com.nhn.android.calendar.core.mobile.config.model.AbnormalEventInfoConfig
import com.nhn.android.calendar.core.mobile.config.model.FeatureFlag
import com.nhn.android.calendar.core.mobile.config.model.HabitTemplateConfig
import com.nhn.android.calendar.core.mobile.config.model.InAppBlockUrl
import com.nhn.android.calendar.core.mobile.config.model.OptionalNeloLogTagConfig
import com.nhn.android.calendar.core.mobile.config.model.PerformanceConfig
import com.nhn.android.calendar.core.mobile.config.model.RateLimit
import com.nhn.android.calendar.core.mobile.config.model.SettingConfig
import com.nhn.android.calendar.core.mobile.config.model.SyncConfig
import javax.inject.Inject

/**
 * The constructor takes no dependencies, and the class is not scoped, so injection may create a
 * fresh instance each time.
 */
class MobileRemoteConfigRepository @Inject constructor() : RemoteConfigRepository {
    override suspend fun getHabitTemplateConfig(): HabitTemplateConfig {
        return MobileRemoteConfig.habitTemplateConfig
    }

    override suspend fun getOptionalNeloLogTagConfig(): OptionalNeloLogTagConfig {
        return MobileRemoteConfig.optionalNeloLogTagConfig
    }

    override suspend fun getAbnormalEventInfoConfig(): AbnormalEventInfoConfig {
        return MobileRemoteConfig.abnormalEventInfoConfig
    }

    override suspend fun getRateLimit(): RateLimit {
        return MobileRemoteConfig.rateLimit
    }

    /**
     * Answers the interface's generic enabled check with the isPepEnabled value specifically.
     */
    override suspend fun isEnabled(): Boolean {
        return MobileRemoteConfig.isPepEnabled
    }

    override suspend fun getPerformanceConfig(): PerformanceConfig {
        return MobileRemoteConfig.performanceConfig
    }

    override suspend fun getSyncConfig(): SyncConfig {
        return MobileRemoteConfig.syncConfig
    }

    override suspend fun getFeatureFlag(): FeatureFlag {
        return MobileRemoteConfig.featureFlag
    }

    override suspend fun getInAppBlockUrl(): InAppBlockUrl {
        return MobileRemoteConfig.inAppBlockUrl
    }

    override suspend fun getSettingConfig(): SettingConfig {
        return MobileRemoteConfig.settingConfig
    }
}
