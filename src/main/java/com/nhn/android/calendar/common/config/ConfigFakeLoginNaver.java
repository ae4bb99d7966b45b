/*
 * Supplies one shared Config for the fake-login variant. Identity values such as the app key,
 * service name and mail package come from BaseConfigFakeLogin and are made public here through
 * super calls. Hosts, ports and endpoint URLs are literals in this class. Callers reach it only
 * through getInstance, and it holds no mutable state.
 */
package com.nhn.android.calendar.common.config;

public class ConfigFakeLoginNaver extends BaseConfigFakeLogin implements Config {
    /**
     * Private so that only the holder below can create the instance.
     */
    private ConfigFakeLoginNaver() {
    }

    /**
     * Triggers the holder's class initialization on the first call, so the instance is created
     * lazily, and the JVM's class-init lock keeps it single across threads.
     */
    public static ConfigFakeLoginNaver getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Reports RELEASE, so any code branching on BuildType treats this variant like the production
     * one.
     */
    @Override
    public BuildType getPhase() {
        return BuildType.RELEASE;
    }

    @Override
    public String getNclicksServiceName() {
        return super.getNclicksServiceName();
    }

    /**
     * The Config method spelled with a lowercase n forwards to the base's getMailPackageName,
     * widening a protected hook to public.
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
     * Returns Authorization here, while the QA and release configs return Cookie.
     */
    @Override
    public String getAuthorizationType() {
        return "Authorization";
    }

    @Override
    public String getCaldavHost() {
        return "10.114.20.73";
    }

    /**
     * Port 80 pairs with the http protocol below, so the host, port and protocol must be changed
     * together.
     */
    @Override
    public int getCaldavPort() {
        return 80;
    }

    @Override
    public String getCaldavProtocol() {
        return "http";
    }

    @Override
    public String getCalendarHost() {
        return "calendar.portal.example";
    }

    @Override
    public String getCalendarUserUrl() {
        return "https://caldav.calendar.corp-portal.example/isCalendarMember";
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
     * Ends with "coord=", so callers append the coordinate value directly; the place search and
     * weather URLs also end with an open parameter.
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
     * Contains a literal {userId} placeholder that must be replaced before the URL is used.
     */
    @Override
    public String getMigrationGoalUrl() {
        return "https://caldav.calendar.corp-portal.example/caldav/{userId}/triggerGoalMigration";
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
     * Ends with "level=11", not an open parameter, so anything appended needs its own leading "&".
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
     * Initialization-on-demand holder: the instance is built when this class is first initialized,
     * without any locking code of its own.
     */
    static class InstanceHolder {
        private static final ConfigFakeLoginNaver instance = new ConfigFakeLoginNaver();

        private InstanceHolder() {
        }
    }

}
