/*
 * Fills in the BaseConfig hooks with the app key, service name, mail package and event domain
 * shared by the QA and release configs.
 */
package com.nhn.android.calendar.common.config;

public class BaseConfigNaver extends BaseConfig {
    /**
     * Built from getMailPackageName, so the action always matches the package; a package change
     * moves both together.
     */
    @Override
    protected String getMailViewAction() {
        return getMailPackageName() + ".intent.action.VIEW";
    }

    @Override
    protected String getAppKey() {
        return "CALANDPORTAL";
    }

    @Override
    protected String getServiceName() {
        return "calendarapp_portal";
    }

    @Override
    protected String getMailPackageName() {
        return "com.nhn.android.mail";
    }

    @Override
    protected String getEventDomain() {
        return "portal.example";
    }

    /**
     * A market: scheme URI rather than a web page, so it hands off to the app store.
     */
    @Override
    protected String getMailInstallUrl() {
        return "market://details?id=com.nhn.android.mail";
    }

    @Override
    protected String getNclicksServiceName() {
        return "calendar3";
    }
}
