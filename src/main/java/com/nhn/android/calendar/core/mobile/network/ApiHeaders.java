/*
 * Assembles identification strings. These are a user agent built from the OS release, device
 * model, app version name and launcher name; a shorter CalDAV user agent; a cached app info
 * string; the user id; and a string read from the current auth account. Every method is static and
 * reads shared login and app-info state on each call.
 */
package com.nhn.android.calendar.core.mobile.network;

import android.os.Build;

import com.nhn.android.calendar.core.mobile.auth.AuthHelper;
import com.nhn.android.calendar.core.mobile.auth.LoginSupport;
import com.nhn.android.calendar.core.mobile.common.LauncherInfo;
import com.nhn.android.calendar.core.mobile.datastore.NaverCalendarInfo;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

public final class ApiHeaders {
   @NotNull
   public static final ApiHeaders INSTANCE = new ApiHeaders();

   private ApiHeaders() {
   }

   @JvmStatic
   @NotNull
   public static final String userAgent() {
      // The string is rebuilt on every call, so a changed version name or launcher name shows up
      // in the next result.
      return "nApps (android " + Build.VERSION.RELEASE + "; " + Build.MODEL + "; NaverCalendar; " + NaverCalendarInfo.getCurrentVersionName() + "; " + LauncherInfo.getName() + ")";
   }

   @JvmStatic
   @NotNull
   public static final String calDavUserAgent() {
      return "naverCalendarMobile/" + NaverCalendarInfo.getCurrentVersionName();
   }

   @JvmStatic
   @NotNull
   public static final String naverAppInfo() {
      String appInfo = "";
      String calDavAppInfo = NaverCalendarInfo.getCachedCalDAVAgentInfo();
      String loginId = LoginSupport.getUserIdOrNull();
      // Build and cache the agent info once a user is logged in
      if (calDavAppInfo == null && loginId != null) {
         calDavAppInfo = NaverCalendarInfo.getNaverAPPInfo(loginId);
         NaverCalendarInfo.setCalDAVAgentInfo(calDavAppInfo);
      }

      // This check covers both the logged-out case and a null result from getNaverAPPInfo, so
      // callers get an empty string instead of null.
      if (calDavAppInfo == null) {
         calDavAppInfo = appInfo;
      }

      return calDavAppInfo;
   }

   @JvmStatic
   @NotNull
   public static final String uid() {
      // Unlike naverAppInfo, no fallback is applied here; the result is whatever getUserId
      // returns.
      return LoginSupport.getUserId();
   }

   @JvmStatic
   @NotNull
   public static final String cookie() {
      String cookie = AuthHelper.getAuth().getNickname();
      // Account.getNickname hands out the login cookie (the NID cookie, or the stored credential).
      // Null cookie becomes "" so the method never returns null.
      return cookie == null ? "" : cookie;
   }
}
