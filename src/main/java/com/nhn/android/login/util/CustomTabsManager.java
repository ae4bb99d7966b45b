/*
 * Finds installed browsers that both handle web links and expose a Custom Tabs service, and opens
 * URLs in a Custom Tab pinned to a chosen package. getCustomTabsPackages is static and needs only
 * a context. launchUrlInPackage uses the context held by the instance, which must be an Activity.
 */
package com.nhn.android.login.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import java.util.ArrayList;
import java.util.List;

public final class CustomTabsManager {
    public final Context context;

    public CustomTabsManager(Context context) {
        this.context = context;
    }

    public static List<PackageInfo> getCustomTabsPackages(Context context) {
        PackageManager pm = context.getPackageManager();
        // Get default VIEW intent handler.
        List<ResolveInfo> activities =
                pm.queryIntentActivities(new Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com")), 0);

        List<PackageInfo> packages = new ArrayList();
        // A handler is kept only if its package also resolves the Custom Tabs service action and
        // is enabled. A package that vanishes between the two lookups is logged and skipped.
        for (ResolveInfo info : activities) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            String activityName = info.activityInfo.packageName;
            if (pm.resolveService(serviceIntent, 0) != null) {
                try {
                    ApplicationInfo ai = pm.getApplicationInfo(info.activityInfo.packageName, 0);
                    if (ai.enabled) {
                        PackageInfo packageInfo = pm.getPackageInfo(info.activityInfo.packageName, 0);
                        packages.add(packageInfo);
                    }

                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return packages;
    }

    private void launchUrl(CustomTabsIntent customTabsIntent, String url) {
        // Throws ClassCastException if the context given to the constructor is not an Activity.
        customTabsIntent.launchUrl((Activity) context, Uri.parse(url));
    }

    public final void launchUrlInPackage(String packageName, String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.m(true);

        CustomTabsIntent customTabsIntent = builder.build();
        // Setting the package forces the tab to open in that browser instead of letting the system
        // choose one.
        customTabsIntent.intent.setPackage(packageName);
        launchUrl(customTabsIntent, url);
    }

    public static class CustomTabConst {
    }
}
