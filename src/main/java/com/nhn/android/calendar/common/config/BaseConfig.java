/*
 * Holds constants shared by the Config implementations: map script locations, mail package and
 * store link, and event domain. timeoutSeconds and requestCode are public, non-final statics, so
 * any code may change them.
 */
package com.nhn.android.calendar.common.config;

public abstract class BaseConfig {
    static final String mapJsUrl = "https://openapi.map.naver.com/openapi/maps3.js";
    static final String stagingMapJsUrl = "https://stg-openapi.map.naver.com/openapi/maps3.js";

    public static int timeoutSeconds = 30;
    public static int requestCode = 1013;

    static final String mailPackageName = "com.nhn.android.mail";
    static final String mailMarketUrl = "market://details?id="+mailPackageName;
    static final String eventDomain = "portal.example";
}
