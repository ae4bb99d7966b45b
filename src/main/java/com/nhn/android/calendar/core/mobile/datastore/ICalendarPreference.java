/*
 * Declares shared preference names: the file name "navercalendar_config_pref", app and brand
 * labels, and keys for stored values such as nickname, email, credential and UUID. The same
 * constants are repeated in the nested Companion singleton, which is reachable through the
 * interface's Companion field, so either path yields identical strings. Several keys come in
 * pairs, a plain one and an "encrypted" one.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import org.jetbrains.annotations.NotNull;

public interface ICalendarPreference {
   @NotNull
   String BRAND_NAME = "Naver";
   @NotNull
   String PREF_FILE_NAME = "navercalendar_config_pref";
   @NotNull
   String APP_NAME = "NaverCalendar";
   @NotNull
   String NICKNAME_PREF_KEY = "myNickname";
   /**
    * Paired with ENCRYPTED_EMAIL_KEY; the deprecation notice on deprecatedEncryptedEmail points
    * away from unencrypted email storage toward an encrypted entry.
    */
   @NotNull
   String EMAIL_KEY = "email";
   @NotNull
   String ENCRYPTED_EMAIL_KEY = "encryptedEmail";
   @NotNull
   String ONLY_CALENDAR_ID_KEY = "onlyCalendarId";
   @NotNull
   String HOLIDAY_DOWNLOAD_KEY = "_holiday_download_yn";
   @NotNull
   String FIRST_RUN_KEY = "firstrun";
   @NotNull
   String LAST_INVITE_COUNT_KEY = "lastInviteCount";
   @NotNull
   String CREDENTIAL_KEY = "credential";
   @NotNull
   String ENCRYPTED_CREDENTIAL_KEY = "encryptedCredential";
   @NotNull
   String UUID_KEY = "uuid";
   @NotNull
   String ENCRYPTED_UUID_KEY = "encryptedUuid";
   @NotNull
   String APP_INFO_KEY = "NaverAppInfo";
   @NotNull
   String ENCRYPTED_APP_INFO_KEY = "encryptedNaverAppInfo";
   @NotNull
   String IS_USER_CHANGED_KEY = "isUserChanged";
   @NotNull
   String IS_SERVICE_NO_AUTH_KEY = "isServiceNoAuth";
   /**
    * Points at the single Companion instance, which is created once in Companion's static
    * initializer.
    */
   @NotNull
   ICalendarPreference.Companion Companion = ICalendarPreference.Companion.INSTANCE;

   /**
    * Mirrors every interface constant with the same value; an edit to one copy must also be made
    * to the other, or the two lookup paths will disagree.
    */
   public static final class Companion {
      @NotNull
      public static final String BRAND_NAME = "Naver";
      @NotNull
      public static final String PREF_FILE_NAME = "navercalendar_config_pref";
      @NotNull
      public static final String APP_NAME = "NaverCalendar";
      @NotNull
      public static final String NICKNAME_PREF_KEY = "myNickname";
      @NotNull
      public static final String EMAIL_KEY = "email";
      @NotNull
      public static final String ENCRYPTED_EMAIL_KEY = "encryptedEmail";
      @NotNull
      public static final String ONLY_CALENDAR_ID_KEY = "onlyCalendarId";
      @NotNull
      public static final String HOLIDAY_DOWNLOAD_KEY = "_holiday_download_yn";
      @NotNull
      public static final String FIRST_RUN_KEY = "firstrun";
      @NotNull
      public static final String LAST_INVITE_COUNT_KEY = "lastInviteCount";
      @NotNull
      public static final String CREDENTIAL_KEY = "credential";
      @NotNull
      public static final String ENCRYPTED_CREDENTIAL_KEY = "encryptedCredential";
      @NotNull
      public static final String UUID_KEY = "uuid";
      @NotNull
      public static final String ENCRYPTED_UUID_KEY = "encryptedUuid";
      @NotNull
      public static final String APP_INFO_KEY = "NaverAppInfo";
      @NotNull
      public static final String ENCRYPTED_APP_INFO_KEY = "encryptedNaverAppInfo";
      @NotNull
      public static final String IS_USER_CHANGED_KEY = "isUserChanged";
      @NotNull
      public static final String IS_SERVICE_NO_AUTH_KEY = "isServiceNoAuth";
      static final ICalendarPreference.Companion INSTANCE;

      /**
       * The private constructor keeps INSTANCE the only Companion.
       */
      private Companion() {
      }

      /**
       * Empty body, so calling it does nothing; it carries only a deprecation notice, in Korean,
       * saying the user's personal data is not encrypted and naming an encrypted key to use
       * instead. The three methods that follow work the same way.
       */
      @kotlin.Deprecated(
         message = "사용자 개인 정보를 암호화 하지 않음. PREF_ENCRYPTED_CALDAV_AGENT_INFO 사용"
      )
      public static void deprecatedEncryptedCaldavAgentInfo() {
      }

      @kotlin.Deprecated(
         message = "사용자 개인 정보를 암호화 하지 않음. PREF_ENCRYPTED_CREDENTIAL 사용"
      )
      public static void deprecatedEncryptedCredential() {
      }

      @kotlin.Deprecated(
         message = "사용자 개인 정보를 암호화 하지 않음. PREF_ENCRYPTED_EMAIL 사용"
      )
      public static void deprecatedEncryptedEmail() {
      }

      @kotlin.Deprecated(
         message = "사용자 개인 정보를 암호화 하지 않음. PREF_ENCRYPTED_UUID 사용"
      )
      public static void deprecatedEncryptedUuid() {
      }

      static {
         // Runs once when Companion is first initialized, so INSTANCE is set before any use.
         ICalendarPreference.Companion instance = new ICalendarPreference.Companion();
         INSTANCE = instance;
      }
   }
}
