/*
 * Read-only lookup of hosts, map script URL and mail app identifiers; implementations return fixed
 * values.
 */
package com.nhn.android.calendar.common.config;

public interface Config {
    String getCalendarHost();

    String getMapJavascriptUrl();

    String getMailUrlScheme();

    String getMailPackagename();

    String getEventDomain();
}
