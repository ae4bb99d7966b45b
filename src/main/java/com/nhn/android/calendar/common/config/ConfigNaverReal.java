/*
 * Singleton Config returning the calendar host without the qa prefix, plus BaseConfig's base map
 * script and mail package name. The private constructor makes getInstance() the only access path.
 * The holder class lets the JVM create the instance once, on first access.
 */
package com.nhn.android.calendar.common.config;

public class ConfigNaverReal extends BaseConfig implements Config {

    public static ConfigNaverReal getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private final static ConfigNaverReal instance = new ConfigNaverReal();
    }

    private ConfigNaverReal() {
    }

    @Override
    public String getCalendarHost() {
        return "calendar.portal.example";
    }

    @Override
    public String getMapJavascriptUrl() {
        return mapJsUrl;
    }

    @Override
    public String getMailUrlScheme() {
        return "navermail://";
    }

    @Override
    public String getMailPackagename() {
        return mailPackageName;
    }

    @Override
    public String getEventDomain() {
        return eventDomain;
    }
}
