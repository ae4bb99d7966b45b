/*
 * Supplies one shared Config for the release variant on top of BaseConfigNaver's identity values.
 * It reports a RELEASE phase, uses the inherited defaultCaldavHost unchanged over https on port
 * 443, and returns production hosts for the contacts, LCS, map, weather and drive viewer services.
 * Callers reach it only through getInstance, and it holds no state of its own.
 */
package com.nhn.android.calendar.common.config;

public class ConfigNaverRELEASE extends BaseConfigNaver implements Config {
    /**
     * Private so that the holder's single instance is the only one.
     */
    private ConfigNaverRELEASE() {
    }

    /**
     * The first call loads the holder class, which builds the instance once; later calls return
     * that same object.
     */
    public static ConfigNaverRELEASE getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public BuildType getPhase() {
        return BuildType.RELEASE;
    }

    @Override
    public String getNclicksServiceName() {
        return super.getNclicksServiceName();
    }

    /**
     * Returns the inherited default as is, where the QA config adds a "qa-" prefix.
     */
    @Override
    public String getCaldavHost() {
        return defaultCaldavHost;
    }

    /**
     * 443 matches the https protocol returned next, so these two values must agree.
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
     * Config's lowercase-n accessor forwards to the protected base getMailPackageName.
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
     * Cookie credential style, the same as QA.
     */
    @Override
    public String getAuthorizationType() {
        return "Cookie";
    }

    @Override
    public String getCalendarHost() {
        return "calendar.portal.example";
    }

    @Override
    public String getCalendarUserUrl() {
        return "https://caldav.calendar.portal.example/isCalendarMember";
    }

    @Override
    public String getContactsHost() {
        return "api.contact.portal.example";
    }

    @Override
    public String getContactsPath() {
        return "/mobile/searchContact.nhn";
    }

    @Override
    public String getLcsHost() {
        return "lcs.portal.example";
    }

    /**
     * Callers append coordinates after "coord="; the place search and weather URLs likewise end
     * open for a value.
     */
    @Override
    public String getLocationUrl() {
        return "https://apis.portal.example/portalCalApp/map/searchCoordToAddr.xml?caller=portal_calendar_app&coord=";
    }

    @Override
    public String getMailUrlScheme() {
        return "navermail://";
    }

    @Override
    public String getMapJavascriptUrl() {
        return "https://openapi.map.portal.example/openapi/maps3.js";
    }

    /**
     * Holds a {userId} placeholder to replace before the URL is used.
     */
    @Override
    public String getMigrationGoalUrl() {
        return "https://caldav.calendar.portal.example/caldav/{userId}/triggerGoalMigration";
    }

    @Override
    public String getNdriveViewerHost() {
        return "m.viewer.drive.portal.example";
    }

    @Override
    public String getPlaceSearchUrl() {
        return "http://apis.portal.example/portalCalApp/map/searchPlace.xml?caller=works_calendar_app&output=json&query=";
    }

    /**
     * Ends with "level=11", so extra parameters need a leading "&".
     */
    @Override
    public String getStaticMapUrl() {
        return "https://simg.static-cdn.example/static.map/image?version=1.1&&caller=works_calendar_app&baselayer=default&scale=2&level=11";
    }

    @Override
    public String getWeatherUrl() {
        return "http://apis.portal.example/portalCalApp/weather/portalRgnWeeklyFcastV2.xml?serviceId=outside.openapi&regionCode=";
    }

    /**
     * Lazily initialized holder whose static field is set once by the JVM during class
     * initialization.
     */
    static class InstanceHolder {
        private static final ConfigNaverRELEASE instance = new ConfigNaverRELEASE();

        private InstanceHolder() {
        }
    }
}
