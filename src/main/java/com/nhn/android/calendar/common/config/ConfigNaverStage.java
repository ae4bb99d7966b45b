/*
 * Singleton Config whose values are the same as the Real config class: same host, map script, mail
 * scheme and package name. The holder class lets the JVM create the instance once, lazily, on the
 * first getInstance() call, and the constructor is private.
 */
package com.nhn.android.calendar.common.config;

public class ConfigNaverStage extends BaseConfig implements Config{

    public static ConfigNaverStage getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private final static ConfigNaverStage instance = new ConfigNaverStage();
    }

    private ConfigNaverStage() {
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
