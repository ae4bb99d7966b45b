/*
 * Fills in the BaseConfig hooks with fixed identity values for the fake-login variant: app key,
 * service name, mail package and event domain.
 */
package com.nhn.android.calendar.common.config;

public class BaseConfigFakeLogin extends BaseConfig {
    /**
     * Built from getMailPackageName, so changing the package name also changes the action, to the
     * package plus ".intent.action.VIEW".
     */
    @Override
    protected String getMailViewAction() {
        return getMailPackageName() + ".intent.action.VIEW";
    }

    @Override
    protected String getAppKey() {
        return "CALANDNCS";
    }

    @Override
    protected String getServiceName() {
        return "calendarapp_ncs";
    }

    @Override
    protected String getMailPackageName() {
        return "com.nhn.pwe.android.mail";
    }

    @Override
    protected String getEventDomain() {
        return "corp-portal.example";
    }

    @Override
    protected String getMailInstallUrl() {
        return "http://apps.corp-legacy.example/mail/android/";
    }

    /**
     * Returns an empty service name, unlike the other base, which returns a real one.
     */
    @Override
    protected String getNclicksServiceName() {
        return "";
    }
}
