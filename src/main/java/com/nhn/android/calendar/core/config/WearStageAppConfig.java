/*
 * Supplies one fixed set of service endpoints, identifiers and flags through a single shared
 * instance. Every getter forwards to the DefaultImpls holder of exactly one implemented interface,
 * passing this, so the value comes from that interface's default body. The interface named in each
 * call decides which environment supplies the value. Most URLs come from the calendar-stage and
 * service-integration-stage interfaces, while the API URL, the server and profile flags and the
 * retry count come from other interfaces. The object holds no state, so its getters may be called
 * in any order.
 */
package com.nhn.android.calendar.core.config;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each override names its source interface explicitly, so switching the DefaultImpls owner in one
 * getter moves only that value to another environment and leaves the rest as they are.
 */
public final class WearStageAppConfig implements Config, WearNeloDevConfig, NaverCalendarStageConfig, NaverUNSNoticeStageConfig, DevOpsDevConfig, NaverServiceIntegrationStageConfig {

    /**
     * The only instance callers share; the private constructor keeps other code from creating
     * more.
     */
    @NotNull
    public static final WearStageAppConfig INSTANCE = new WearStageAppConfig();

    private WearStageAppConfig() {
    }

    @NotNull
    @Override
    public String getServiceName() {
        // Service name, feedback URL, Google APIs URL, FCM sender id, client id, accounts URL and
        // API data URL all use the base Config defaults rather than a stage or dev interface.
        return Config.DefaultImpls.getServiceName(this);
    }

    @NotNull
    @Override
    public String getCloudStorageUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.getCloudStorageUrl(this);
    }

    @NotNull
    @Override
    public String getApiUrl() {
        // The API URL alone comes from WearNeloDevConfig, so it follows that interface's value
        // while the neighbouring URLs follow stage interfaces.
        return WearNeloDevConfig.DefaultImpls.getApiUrl(this);
    }

    @NotNull
    @Override
    public String getFriendsListUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.getFriendsListUrl(this);
    }

    @NotNull
    @Override
    public String getStaticMapUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.getStaticMapUrl(this);
    }

    @NotNull
    @Override
    public String getBaseUrl() {
        return NaverCalendarStageConfig.DefaultImpls.getBaseUrl(this);
    }

    @NotNull
    @Override
    public String getCalendarServerUrl() {
        return NaverCalendarStageConfig.DefaultImpls.getCalendarServerUrl(this);
    }

    @NotNull
    @Override
    public String getStaticResourceUrl() {
        return NaverCalendarStageConfig.DefaultImpls.getStaticResourceUrl(this);
    }

    @NotNull
    @Override
    public String getPopularCalendarUrl() {
        return NaverCalendarStageConfig.DefaultImpls.getPopularCalendarUrl(this);
    }

    @NotNull
    @Override
    public String getWebUrl() {
        return NaverCalendarStageConfig.DefaultImpls.getWebUrl(this);
    }

    @NotNull
    @Override
    public String getDecoUrl() {
        return NaverCalendarStageConfig.DefaultImpls.getDecoUrl(this);
    }

    @NotNull
    @Override
    public String getAppId() {
        return NaverCalendarStageConfig.DefaultImpls.getAppId(this);
    }

    @NotNull
    @Override
    public String getFeedbackUrl() {
        return Config.DefaultImpls.getFeedbackUrl(this);
    }

    @Override
    public int getServerFlag() {
        // The server flag and the profile flag both come from DevOpsDevConfig.
        return DevOpsDevConfig.DefaultImpls.getServerFlag(this);
    }

    @Nullable
    @Override
    public String getOptionalUrl() {
        // This is the one getter here marked Nullable, so callers must handle a null optional URL.
        return NaverServiceIntegrationStageConfig.DefaultImpls.getOptionalUrl(this);
    }

    @NotNull
    @Override
    public String getSantaUrl() {
        return NaverCalendarStageConfig.DefaultImpls.getSantaUrl(this);
    }

    @NotNull
    @Override
    public String getGoogleApisUrl() {
        return Config.DefaultImpls.getGoogleApisUrl(this);
    }

    @NotNull
    @Override
    public String getFcmSenderId() {
        return Config.DefaultImpls.getFcmSenderId(this);
    }

    @NotNull
    @Override
    public String getClientId() {
        return Config.DefaultImpls.getClientId(this);
    }

    @NotNull
    @Override
    public String getAccountsUrl() {
        return Config.DefaultImpls.getAccountsUrl(this);
    }

    @NotNull
    @Override
    public String getApiDataUrl() {
        return Config.DefaultImpls.getApiDataUrl(this);
    }

    @Override
    public int getRetryCount() {
        // The retry count is the only value NaverUNSNoticeStageConfig supplies to this class.
        return NaverUNSNoticeStageConfig.DefaultImpls.getRetryCount(this);
    }

    @Override
    public int getProfileFlag() {
        return DevOpsDevConfig.DefaultImpls.getProfileFlag(this);
    }

    @NotNull
    @Override
    public String getApptalkProxyUrl() {
        return NaverCalendarStageConfig.DefaultImpls.getApptalkProxyUrl(this);
    }

    @NotNull
    @Override
    public String getContactApiUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.getContactApiUrl(this);
    }

    @NotNull
    @Override
    public String getApisUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.getApisUrl(this);
    }

    @NotNull
    @Override
    public String getMapScriptUrl() {
        return NaverServiceIntegrationStageConfig.DefaultImpls.getMapScriptUrl(this);
    }

    @NotNull
    @Override
    public String getMktHost() {
        return NaverCalendarStageConfig.DefaultImpls.getMktHost(this);
    }

    @NotNull
    @Override
    public String getCalendarHost() {
        return NaverCalendarStageConfig.DefaultImpls.getCalendarHost(this);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Any WearStageAppConfig counts as equal, because the class has no fields to compare.
        if (this == other) return true;
        if (!(other instanceof WearStageAppConfig)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed hash keeps equal objects hashing alike, which the equality rule above requires
        // since every instance compares equal.
        return 1184707019;
    }

    @NotNull
    @Override
    public String toString() {
        // Returns only the class name, as there are no field values to show.
        return "WearStageAppConfig";
    }
}
