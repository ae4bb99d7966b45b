/*
 * Singleton Config for the qa-prefixed calendar host, using the staging map script.
 * getMailPackagename returns null here, so callers must handle null. The holder class lets the JVM
 * create the instance once, lazily, on the first getInstance() call.
 */
package com.nhn.android.calendar.common.config;

public class ConfigNaverAlpha extends BaseConfig implements Config {

    public static ConfigNaverAlpha getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private final static ConfigNaverAlpha instance = new ConfigNaverAlpha();
    }

    private ConfigNaverAlpha() {
    }

    @Override
    public String getCalendarHost() {
        return "qa.calendar.portal.example";
    }

    @Override
    public String getMapJavascriptUrl() {
        return stagingMapJsUrl;
    }

    @Override
    public String getMailUrlScheme() {
        return "navermail://";
    }

    @Override
    public String getMailPackagename() {
        return null;
    }

    @Override
    public String getEventDomain() {
        return eventDomain;
    }
}
