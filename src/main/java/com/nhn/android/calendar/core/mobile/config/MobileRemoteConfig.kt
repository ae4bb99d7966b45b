/*
 * Reads feature settings from CalendarRemoteConfig by key and turns each stored JSON string into a
 * typed model or a boolean. When the string is empty, or reading or parsing throws, it falls back
 * to a fixed default, an empty value or false. Each getter reads and parses again on every access
 * with a new Gson instance, and only cookieAllowedHosts keeps a cache, keyed on the raw string.
 * Three getters wrap a value in a callbackFlow that emits the current value, emits again after
 * each reported update and drops repeats, so collectors can react to config refreshes.
 */
package com.nhn.android.calendar.core.mobile.config

import com.google.gson.Gson
import com.nhn.android.calendar.core.config.remote.CalendarRemoteConfig
import com.nhn.android.calendar.core.mobile.config.model.AbnormalEventInfoConfig
import com.nhn.android.calendar.core.mobile.config.model.AfLogEventAllowedHosts
import com.nhn.android.calendar.core.mobile.config.model.AlbumPhotoRecommenderLogging
import com.nhn.android.calendar.core.mobile.config.model.AndroidWidgetLoggingEnabled
import com.nhn.android.calendar.core.mobile.config.model.AppIconConfig
import com.nhn.android.calendar.core.mobile.config.model.CalendarSantaPromotionConfig
import com.nhn.android.calendar.core.mobile.config.model.CookieAllowedHosts
import com.nhn.android.calendar.core.mobile.config.model.FeatureFlag
import com.nhn.android.calendar.core.mobile.config.model.HabitTemplateConfig
import com.nhn.android.calendar.core.mobile.config.model.InAppBlockUrl
import com.nhn.android.calendar.core.mobile.config.model.NewSecureCipher
import com.nhn.android.calendar.core.mobile.config.model.NumericTableCountLogging
import com.nhn.android.calendar.core.mobile.config.model.OneLinkAllowedHosts
import com.nhn.android.calendar.core.mobile.config.model.OpenWebPageAllowedHosts
import com.nhn.android.calendar.core.mobile.config.model.OptionalNeloLogTagConfig
import com.nhn.android.calendar.core.mobile.config.model.OrphanEventScan
import com.nhn.android.calendar.core.mobile.config.model.PepEnabled
import com.nhn.android.calendar.core.mobile.config.model.PerformanceConfig
import com.nhn.android.calendar.core.mobile.config.model.PhotoAlbumConfig
import com.nhn.android.calendar.core.mobile.config.model.RateLimit
import com.nhn.android.calendar.core.mobile.config.model.SeasonalThemeConfig
import com.nhn.android.calendar.core.mobile.config.model.SettingConfig
import com.nhn.android.calendar.core.mobile.config.model.SplashConfig
import com.nhn.android.calendar.core.mobile.config.model.SyncConfig
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 모바일 전용 Remote Config 모음 클래스
 */
object MobileRemoteConfig {

    /**
     * Remote config key whose JSON string performanceConfig parses into PerformanceConfig.
     */
    private const val performanceSettingKey = "performance_setting"

    /**
     * Exactly one getter in this object reads each key below, so renaming a key string changes
     * which remote value that getter sees. Despite their similar names, settingSyncKey feeds
     * settingConfig and androidSyncSettingKey feeds syncConfig.
     */
    private const val settingSyncKey = "setting_sync"
    private const val androidSyncSettingKey = "android_sync_setting"
    private const val settingOptionalNeloLogTagKey = "setting_optional_nelo_log_tag"
    private const val featureFlagKey = "android_feature_flag"
    private const val restrictWebUrlsKey = "setting_restrictWebUrls"
    private const val habitKey = "setting_habit"
    private const val abnormalEventInfoKey = "android_abnormal_event_info"
    private const val rateLimitKey = "rate_limit"
    private const val widgetLoggingKey = "android_widget_logging"
    private const val pepEnabledKey = "pep_enabled"
    private const val newSecureCipherKey = "new_secure_cipher"
    private const val openWebPageAllowedHostsKey = "setting_openwebpage_allowed_hosts"
    private const val afLogEventAllowedHostsKey = "setting_aflogevent_allowed_hosts"
    private const val cookieAllowedHostsKey = "setting_cookie_allowed_hosts"
    private const val oneLinkAllowedHostsKey = "setting_onelink_allowed_hosts"
    private const val numericTableCountLoggingKey = "numeric_table_count_logging"
    private const val orphanEventScanKey = "orphan_event_scan"
    private const val albumPhotoRecommenderLoggingKey = "album_photo_recommender_logging"
    private const val photoAlbumConfigKey = "photo_album_config"
    private const val calendarSantaPromotionKey = "calendar_santa_promotion"
    private const val appIconKey = "app_icon"
    private const val splashKey = "splash"
    private const val themeKey = "theme"

    // raw JSON 문자열을 키로 한 파싱 결과 캐시.
    // remote config 갱신 시 새 문자열이 들어오면 miss → 재파싱.
    @Volatile
    private var cachedCookieHosts: Pair<String, CookieAllowedHosts>? = null

    /**
     * An empty string short-circuits to EMPTY without calling Gson. Any exception from reading or
     * parsing is swallowed and also yields EMPTY, so callers cannot tell a missing entry from
     * malformed JSON.
     */
    @JvmStatic
    val afLogEventAllowedHosts: AfLogEventAllowedHosts
        get() = try {
            val json = CalendarRemoteConfig.getString(afLogEventAllowedHostsKey, "")
            if (json.isEmpty()) AfLogEventAllowedHosts.EMPTY
            else Gson().fromJson(json, AfLogEventAllowedHosts::class.java)
        } catch (e: Exception) {
            AfLogEventAllowedHosts.EMPTY
        }

    /**
     * Only the androidWidgetLoggingEnabled field of the parsed object is returned. If fromJson
     * yields null, reading that field throws, and the catch turns the exception into false.
     */
    @JvmStatic
    val androidWidgetLoggingEnabled: Boolean
        get() = try {
            val json = CalendarRemoteConfig.getString(widgetLoggingKey, "")
            if (json.isEmpty()) false
            else Gson().fromJson(json, AndroidWidgetLoggingEnabled::class.java).androidWidgetLoggingEnabled
        } catch (e: Exception) {
            false
        }

    /**
     * A null result from fromJson is also mapped to DEFAULT by the elvis operator, so a stored
     * JSON literal null gives DEFAULT rather than null.
     */
    @JvmStatic
    val appIconConfig: AppIconConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(appIconKey, "")
            if (json.isEmpty()) {
                AppIconConfig.DEFAULT
            } else {
                Gson().fromJson(json, AppIconConfig::class.java) ?: AppIconConfig.DEFAULT
            }
        } catch (e: Exception) {
            AppIconConfig.DEFAULT
        }

    /**
     * Reads the raw string in its own try, so a failing read returns EMPTY without touching the
     * cache. An empty string also returns EMPTY before the cache is consulted, which leaves any
     * earlier cached pair in place but unused.
     */
    @JvmStatic
    val cookieAllowedHosts: CookieAllowedHosts
        get() {
            val json = try {
                CalendarRemoteConfig.getString(cookieAllowedHostsKey, "")
            } catch (e: Exception) {
                return CookieAllowedHosts.EMPTY
            }
            if (json.isEmpty()) {
                return CookieAllowedHosts.EMPTY
            }
            // Destructuring reads the volatile field once, so the compared string and the returned
            // value come from the same pair even if another thread replaces the field meanwhile.
            // Example: string A is parsed once, and later reads of A return the cached model with
            // no parsing.
            cachedCookieHosts?.let { (cachedJson, cachedValue) ->
                if (cachedJson == json) return cachedValue
            }
            // Reached only on a cache miss, for example after a refresh changes the string from A
            // to B. Both a thrown exception and a null parse result become EMPTY here.
            val parsed = try {
                Gson().fromJson(json, CookieAllowedHosts::class.java) ?: CookieAllowedHosts.EMPTY
            } catch (e: Exception) {
                CookieAllowedHosts.EMPTY
            }
            // Malformed input is stored too, paired with EMPTY, so the same bad string is not
            // parsed again on every access. If two threads miss at once, both parse and the later
            // write wins.
            cachedCookieHosts = json to parsed
            return parsed
        }

    /**
     * Falls back to the shared EMPTY instance both for an empty string and for any thrown
     * exception.
     */
    @JvmStatic
    val habitTemplateConfig: HabitTemplateConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(habitKey, "")
            if (json.isEmpty()) {
                HabitTemplateConfig.EMPTY
            } else {
                Gson().fromJson(json, HabitTemplateConfig::class.java)
            }
        } catch (e: Exception) {
            HabitTemplateConfig.EMPTY
        }

    /**
     * Falls back to DEFAULT rather than an empty value, so with no remote string the hosts come
     * from OpenWebPageAllowedHosts.DEFAULT.
     */
    @JvmStatic
    val openWebPageAllowedHosts: OpenWebPageAllowedHosts
        get() = try {
            val json = CalendarRemoteConfig.getString(openWebPageAllowedHostsKey, "")
            if (json.isEmpty()) OpenWebPageAllowedHosts.DEFAULT
            else Gson().fromJson(json, OpenWebPageAllowedHosts::class.java)
        } catch (e: Exception) {
            OpenWebPageAllowedHosts.DEFAULT
        }

    /**
     * The empty fallback is built by createEmpty() on each call instead of coming from a shared
     * constant.
     */
    @JvmStatic
    val optionalNeloLogTagConfig: OptionalNeloLogTagConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(settingOptionalNeloLogTagKey, "")
            if (json.isEmpty()) {
                OptionalNeloLogTagConfig.createEmpty()
            } else {
                Gson().fromJson(json, OptionalNeloLogTagConfig::class.java)
            }
        } catch (e: Exception) {
            OptionalNeloLogTagConfig.createEmpty()
        }

    /**
     * Parsed on every access, so a caller that reads it repeatedly in a loop pays for a full JSON
     * parse each time.
     */
    @JvmStatic
    val performanceConfig: PerformanceConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(performanceSettingKey, "")
            if (json.isEmpty()) {
                PerformanceConfig.default
            } else {
                Gson().fromJson(json, PerformanceConfig::class.java)
            }
        } catch (e: Exception) {
            PerformanceConfig.default
        }

    /**
     * seasonalThemeConfigFlow also reads this getter on each reported update, so this parse runs
     * once per update for each active collector.
     */
    @JvmStatic
    val seasonalThemeConfig: SeasonalThemeConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(themeKey, "")
            if (json.isEmpty()) {
                SeasonalThemeConfig.default
            } else {
                Gson().fromJson(json, SeasonalThemeConfig::class.java) ?: SeasonalThemeConfig.default
            }
        } catch (e: Exception) {
            SeasonalThemeConfig.default
        }

    /**
     * Each access builds a new cold flow. Each collector first sends the current theme, then
     * registers its own listener, which re-reads the theme only when the callback reports
     * isUpdated as true. awaitClose keeps the producer alive until the collector cancels, then
     * unregisters the listener. distinctUntilChanged compares consecutive themes with equals and
     * drops repeats.
     */
    @JvmStatic
    val seasonalThemeConfigFlow: Flow<SeasonalThemeConfig>
        get() = callbackFlow {
            // 현재 저장된 값을 초기값으로 내보냄
            trySend(seasonalThemeConfig)

            // trySend does not suspend inside the callback. If the channel's buffer is full or the
            // channel is closed, the send fails and that value is skipped instead of blocking
            // whoever invokes the listener.
            val listener = CalendarRemoteConfig.RemoteConfigChangedListener { isUpdated ->
                if (isUpdated) {
                    trySend(seasonalThemeConfig)
                }
            }
            CalendarRemoteConfig.addRemoteConfigChangedListener(listener)

            awaitClose {
                CalendarRemoteConfig.removeRemoteConfigChangedListener(listener)
            }
        }.distinctUntilChanged()

    /**
     * Reads settingSyncKey, not androidSyncSettingKey; the latter belongs to syncConfig.
     */
    @JvmStatic
    val settingConfig: SettingConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(settingSyncKey, "")
            if (json.isEmpty()) {
                SettingConfig.default
            } else {
                Gson().fromJson(json, SettingConfig::class.java)
            }
        } catch (e: Exception) {
            SettingConfig.default
        }

    /**
     * As with appIconConfig, a null parse result is mapped to SplashConfig.default.
     */
    @JvmStatic
    val splashConfig: SplashConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(splashKey, "")
            if (json.isEmpty()) {
                SplashConfig.default
            } else {
                Gson().fromJson(json, SplashConfig::class.java) ?: SplashConfig.default
            }
        } catch (e: Exception) {
            SplashConfig.default
        }

    val abnormalEventInfoConfig: AbnormalEventInfoConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(abnormalEventInfoKey, "")
            if (json.isEmpty()) {
                AbnormalEventInfoConfig.DEFAULT
            } else {
                Gson().fromJson(json, AbnormalEventInfoConfig::class.java)
            }
        } catch (e: Exception) {
            AbnormalEventInfoConfig.DEFAULT
        }

    /**
     * Uses the same pattern as seasonalThemeConfigFlow, applied to
     * isCalendarSantaPromotionEnabled. With distinctUntilChanged, a refresh that leaves the flag
     * true emits nothing, while a change from true to false emits false once.
     */
    val calendarSantaPromotionEnabledFlow: Flow<Boolean>
        get() = callbackFlow {
            trySend(isCalendarSantaPromotionEnabled)

            val listener = CalendarRemoteConfig.RemoteConfigChangedListener { isUpdated ->
                if (isUpdated) {
                    trySend(isCalendarSantaPromotionEnabled)
                }
            }
            CalendarRemoteConfig.addRemoteConfigChangedListener(listener)

            awaitClose {
                CalendarRemoteConfig.removeRemoteConfigChangedListener(listener)
            }
        }.distinctUntilChanged()

    /**
     * An empty string or any exception gives FeatureFlag.DEFAULT; every other string is parsed on
     * each access.
     */
    val featureFlag: FeatureFlag
        get() = try {
            val json = CalendarRemoteConfig.getString(featureFlagKey, "")
            if (json.isEmpty()) {
                FeatureFlag.DEFAULT
            } else {
                Gson().fromJson(json, FeatureFlag::class.java)
            }
        } catch (e: Exception) {
            FeatureFlag.DEFAULT
        }

    /**
     * Reads the restrictWebUrlsKey entry; with no string the blocked-URL model is
     * InAppBlockUrl.DEFAULT.
     */
    val inAppBlockUrl: InAppBlockUrl
        get() = try {
            val json = CalendarRemoteConfig.getString(restrictWebUrlsKey, "")
            if (json.isEmpty()) {
                InAppBlockUrl.DEFAULT
            } else {
                Gson().fromJson(json, InAppBlockUrl::class.java)
            }
        } catch (e: Exception) {
            InAppBlockUrl.DEFAULT
        }

    /**
     * A null parse result is mapped to DEFAULT here as well.
     */
    val oneLinkAllowedHosts: OneLinkAllowedHosts
        get() = try {
            val json = CalendarRemoteConfig.getString(oneLinkAllowedHostsKey, "")
            if (json.isEmpty()) {
                OneLinkAllowedHosts.DEFAULT
            } else {
                Gson().fromJson(json, OneLinkAllowedHosts::class.java) ?: OneLinkAllowedHosts.DEFAULT
            }
        } catch (e: Exception) {
            OneLinkAllowedHosts.DEFAULT
        }

    /**
     * Example: the first emission is false. An update that enables the album emits true, and a
     * later update carrying the same JSON re-reads true, which is dropped.
     */
    val photoAlbumEnabledFlow: Flow<Boolean>
        get() = callbackFlow {
            trySend(isPhotoAlbumConfigEnabled)

            val listener = CalendarRemoteConfig.RemoteConfigChangedListener { isUpdated ->
                if (isUpdated) {
                    trySend(isPhotoAlbumConfigEnabled)
                }
            }
            CalendarRemoteConfig.addRemoteConfigChangedListener(listener)

            awaitClose {
                CalendarRemoteConfig.removeRemoteConfigChangedListener(listener)
            }
        }.distinctUntilChanged()

    /**
     * Falls back to RateLimit.default on empty input or any exception.
     */
    val rateLimit: RateLimit
        get() = try {
            val json = CalendarRemoteConfig.getString(rateLimitKey, "")
            if (json.isEmpty()) {
                RateLimit.default
            } else {
                Gson().fromJson(json, RateLimit::class.java)
            }
        } catch (e: Exception) {
            RateLimit.default
        }

    /**
     * Reads androidSyncSettingKey and falls back to SyncConfig.default.
     */
    val syncConfig: SyncConfig
        get() = try {
            val json = CalendarRemoteConfig.getString(androidSyncSettingKey, "")
            if (json.isEmpty()) {
                SyncConfig.default
            } else {
                Gson().fromJson(json, SyncConfig::class.java)
            }
        } catch (e: Exception) {
            SyncConfig.default
        }

    /**
     * As in each is…Enabled getter below, an absent string, a parse error or a null parse result
     * all read as false, so the feature stays off by default.
     */
    val isAlbumPhotoRecommenderLoggingEnabled: Boolean
        get() = try {
            val json = CalendarRemoteConfig.getString(albumPhotoRecommenderLoggingKey, "")
            if (json.isEmpty()) false
            else Gson().fromJson(json, AlbumPhotoRecommenderLogging::class.java).enabled
        } catch (e: Exception) {
            false
        }

    /**
     * calendarSantaPromotionEnabledFlow reads this once when collection starts and again on every
     * reported update.
     */
    val isCalendarSantaPromotionEnabled: Boolean
        get() = try {
            val json = CalendarRemoteConfig.getString(calendarSantaPromotionKey, "")
            if (json.isEmpty()) false
            else Gson().fromJson(json, CalendarSantaPromotionConfig::class.java).enabled
        } catch (e: Exception) {
            false
        }

    /**
     * Reads only the enabled field of NewSecureCipher; the rest of the JSON object is ignored by
     * this getter.
     */
    val isNewSecureCipherEnabled: Boolean
        get() = try {
            val json = CalendarRemoteConfig.getString(newSecureCipherKey, "")
            if (json.isEmpty()) false
            else Gson().fromJson(json, NewSecureCipher::class.java).enabled
        } catch (e: Exception) {
            false
        }

    /**
     * An empty string returns false without parsing.
     */
    val isNumericTableCountLoggingEnabled: Boolean
        get() = try {
            val json = CalendarRemoteConfig.getString(numericTableCountLoggingKey, "")
            if (json.isEmpty()) false
            else Gson().fromJson(json, NumericTableCountLogging::class.java).enabled
        } catch (e: Exception) {
            false
        }

    /**
     * A thrown exception, including a failed field read on a null result, gives false.
     */
    val isOrphanEventScanEnabled: Boolean
        get() = try {
            val json = CalendarRemoteConfig.getString(orphanEventScanKey, "")
            if (json.isEmpty()) false
            else Gson().fromJson(json, OrphanEventScan::class.java).enabled
        } catch (e: Exception) {
            false
        }

    /**
     * Returns the pepEnabled field rather than enabled, following PepEnabled's own field name.
     */
    val isPepEnabled: Boolean
        get() = try {
            val json = CalendarRemoteConfig.getString(pepEnabledKey, "")
            if (json.isEmpty()) false
            else Gson().fromJson(json, PepEnabled::class.java).pepEnabled
        } catch (e: Exception) {
            false
        }

    /**
     * photoAlbumEnabledFlow reads this once when collection starts and again after each reported
     * update.
     */
    val isPhotoAlbumConfigEnabled: Boolean
        get() = try {
            val json = CalendarRemoteConfig.getString(photoAlbumConfigKey, "")
            if (json.isEmpty()) false
            else Gson().fromJson(json, PhotoAlbumConfig::class.java).enabled
        } catch (e: Exception) {
            false
        }
}
