package com.nhn.android.calendar.core.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Single config object mixing several profiles. Each member names the interface whose default it
 * forwards to, so the profile behind each value is chosen here, method by method.
 */
public final class WearStageAppConfig implements Config, WearNeloDevConfig, NaverCalendarStageConfig, NaverUNSNoticeStageConfig, DevOpsDevConfig, NaverServiceIntegrationStageConfig {

    /**
     * The constructor is private, so this is the only instance.
     */
    @NotNull
    public static final WearStageAppConfig INSTANCE = new WearStageAppConfig();

    private WearStageAppConfig() {
    }

    @NotNull
    @Override
    public String serviceName() {
        return Config.DefaultImpls.serviceName(this);
    }

    @NotNull
    @Override
    public String cloudStorageUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.cloudStorageUrl(this);
    }

    @NotNull
    @Override
    public String wearNeloKey() {
        // The wear logging key comes from the dev profile, while most URLs here come from the
        // stage profiles.
        return WearNeloDevConfig.DefaultImpls.wearNeloKey(this);
    }

    @NotNull
    @Override
    public String friendsListUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.friendsListUrl(this);
    }

    @NotNull
    @Override
    public String staticMapUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.staticMapUrl(this);
    }

    @NotNull
    @Override
    public String baseUrl() {
        return NaverCalendarStageConfig.DefaultImpls.baseUrl(this);
    }

    @NotNull
    @Override
    public String calendarServerUrl() {
        return NaverCalendarStageConfig.DefaultImpls.calendarServerUrl(this);
    }

    @NotNull
    @Override
    public String staticResourceUrl() {
        return NaverCalendarStageConfig.DefaultImpls.staticResourceUrl(this);
    }

    @NotNull
    @Override
    public String popularCalendarUrl() {
        return NaverCalendarStageConfig.DefaultImpls.popularCalendarUrl(this);
    }

    @NotNull
    @Override
    public String webUrl() {
        return NaverCalendarStageConfig.DefaultImpls.webUrl(this);
    }

    @NotNull
    @Override
    public String decoUrl() {
        return NaverCalendarStageConfig.DefaultImpls.decoUrl(this);
    }

    @NotNull
    @Override
    public String appId() {
        return NaverCalendarStageConfig.DefaultImpls.appId(this);
    }

    @NotNull
    @Override
    public String unsNoticeUrl() {
        return Config.DefaultImpls.unsNoticeUrl(this);
    }

    @Override
    public int getServerFlag() {
        // Server and profile flags come from the dev-ops defaults, not from the calendar stage
        // profile.
        return DevOpsDevConfig.DefaultImpls.defaultServerFlag(this);
    }

    /**
     * This is the only nullable member, so callers must handle a missing optional URL.
     */
    @Nullable
    @Override
    public String optionalUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.optionalUrl(this);
    }

    @NotNull
    @Override
    public String santaUrl() {
        return NaverCalendarStageConfig.DefaultImpls.santaUrl(this);
    }

    @NotNull
    @Override
    public String getGoogleApisUrl() {
        return Config.DefaultImpls.googleApisUrl(this);
    }

    @NotNull
    @Override
    public String getFcmSenderId() {
        return Config.DefaultImpls.defaultFcmSenderId(this);
    }

    @NotNull
    @Override
    public String neloKey() {
        return Config.DefaultImpls.neloKey(this);
    }

    @NotNull
    @Override
    public String getAccountsUrl() {
        return Config.DefaultImpls.googleAccountsUrl(this);
    }

    @NotNull
    @Override
    public String getApiDataUrl() {
        return Config.DefaultImpls.googleApiDataUrl(this);
    }

    @Override
    public int unsNoticeFlag() {
        // The notice flag comes from the notice stage profile, while the notice URL comes from the
        // base Config defaults.
        return NaverUNSNoticeStageConfig.DefaultImpls.unsNoticeFlag(this);
    }

    @Override
    public int getProfileFlag() {
        return DevOpsDevConfig.DefaultImpls.defaultProfileFlag(this);
    }

    @NotNull
    @Override
    public String apptalkProxyUrl() {
        return NaverCalendarStageConfig.DefaultImpls.apptalkProxyUrl(this);
    }

    @NotNull
    @Override
    public String contactApiUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.contactApiUrl(this);
    }

    @NotNull
    @Override
    public String apisUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.apisUrl(this);
    }

    @NotNull
    @Override
    public String mapScriptUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.mapScriptUrl(this);
    }

    @NotNull
    @Override
    public String mktHost() {
        return NaverCalendarStageConfig.DefaultImpls.mktHost(this);
    }

    @NotNull
    @Override
    public String calendarHost() {
        return NaverCalendarStageConfig.DefaultImpls.calendarHost(this);
    }

    /**
     * Any two instances are equal. This matches identity because only INSTANCE can exist.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) return true;
        if (!(other instanceof WearStageAppConfig)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps equal instances hashing alike, as equals requires.
        return 1184707019;
    }

    @NotNull
    @Override
    public String toString() {
        return "WearStageAppConfig";
    }
}
