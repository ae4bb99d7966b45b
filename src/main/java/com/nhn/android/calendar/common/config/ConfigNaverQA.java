/*
 * Supplies one shared Config for the QA variant on top of BaseConfigNaver's identity values. It
 * reports a DEBUG phase and points the contacts, LCS, map and API endpoints at qa, test, dev,
 * alpha or stg hosts. CalDAV goes over https on port 443, with the host derived from the inherited
 * defaultCaldavHost. Callers reach it through getInstance, and nothing changes after construction.
 */
package com.nhn.android.calendar.common.config;

public class ConfigNaverQA extends BaseConfigNaver implements Config {
    /**
     * Private so that only the holder creates the instance.
     */
    private ConfigNaverQA() {
    }

    public static ConfigNaverQA getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * DEBUG is the only non-release phase among these configs, so any phase check selects this one
     * as the debug build.
     */
    @Override
    public BuildType getPhase() {
        return BuildType.DEBUG;
    }

    @Override
    public String getNclicksServiceName() {
        return super.getNclicksServiceName();
    }

    /**
     * Prefixes the inherited default host: for example, a default of "caldav.host" gives
     * "qa-caldav.host". The release config returns the default unchanged.
     */
    @Override
    public String getCaldavHost() {
        return "qa-" + defaultCaldavHost;
    }

    /**
     * Port 443 pairs with the https protocol below, so change the two together.
     */
    @Override
    public int getCaldavPort() {
        return 443;
    }

    @Override
    public String getCaldavProtocol() {
        return "https";
    }

    /**
     * Lowercase-n Config method that forwards to the base's protected getMailPackageName.
     */
    @Override
    public String getMailPackagename() {
        return super.getMailPackageName();
    }

    @Override
    public String getMailViewAction() {
        return super.getMailViewAction();
    }

    @Override
    public String getMailInstallUrl() {
        return super.getMailInstallUrl();
    }

    @Override
    public String getEventDomain() {
        return super.getEventDomain();
    }

    @Override
    public String getServiceName() {
        return super.getServiceName();
    }

    @Override
    public String getAppKey() {
        return super.getAppKey();
    }

    /**
     * Returns the Cookie credential style, the same as release and unlike the fake-login config.
     */
    @Override
    public String getAuthorizationType() {
        return "Cookie";
    }

    @Override
    public String getCalendarHost() {
        return "qa.calendar.portal.example";
    }

    @Override
    public String getCalendarUserUrl() {
        return "https://qa-caldav.calendar.portal.example/isCalendarMember";
    }

    @Override
    public String getContactsHost() {
        return "test.api.contact.portal.example";
    }

    @Override
    public String getLcsHost() {
        return "alpha-lcs.portal.example";
    }

    /**
     * Ends with "coord=" so the caller can append coordinates; the place search and weather URLs
     * also end with an open parameter.
     */
    @Override
    public String getLocationUrl() {
        return "https://dev.apis.portal.example/portalCalApp/map/searchCoordToAddr.xml?caller=portal_calendar_app&coord=";
    }

    @Override
    public String getMailUrlScheme() {
        return "navermail://";
    }

    @Override
    public String getMapJavascriptUrl() {
        return "https://stg-openapi.map.portal.example/openapi/maps3.js";
    }

    @Override
    public String getNdriveViewerHost() {
        return "m.qa-viewer.drive.portal.example";
    }

    @Override
    public String getPlaceSearchUrl() {
        return "http://dev.apis.portal.example/portalCalApp/map/searchPlace.xml?caller=works_calendar_app&output=json&query=";
    }

    /**
     * Ends with "level=11", so any extra parameter needs a leading "&".
     */
    @Override
    public String getStaticMapUrl() {
        return "https://tssl.map.portal.example/staticmap/image?version=1.1&&caller=works_calendar_app&baselayer=default&scale=2&level=11";
    }

    @Override
    public String getWeatherUrl() {
        return "http://dev.apis.portal.example/portalCalApp/weather/portalRgnWeeklyFcastV2.xml?serviceId=outside.openapi&regionCode=";
    }

    @Override
    public String getContactsPath() {
        return "/mobile/searchContact.nhn";
    }

    /**
     * Callers must substitute the literal {userId} placeholder before making the request.
     */
    @Override
    public String getMigrationGoalUrl() {
        return "https://qa-caldav.calendar.portal.example/caldav/{userId}/triggerGoalMigration";
    }

    /**
     * Holder idiom: the class initializer runs once on first use, which gives lazy, thread-safe
     * creation.
     */
    static class InstanceHolder {
        private static final ConfigNaverQA instance = new ConfigNaverQA();

        private InstanceHolder() {
        }
    }
}
