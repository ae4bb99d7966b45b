/*
 * Holds four private key strings for FCM token data: the token itself, its owner hash, a
 * sync-pending flag and the time of the last check attempt.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import org.jetbrains.annotations.NotNull;

public final class FcmPreferencesKt {
   @NotNull
   private static final String TOKEN_KEY = "fcm_token";
   @NotNull
   private static final String TOKEN_OWNER_HASH_KEY = "fcm_token_owner_hash";
   @NotNull
   private static final String TOKEN_SYNC_PENDING_KEY = "fcm_token_sync_pending";
   @NotNull
   private static final String TOKEN_LAST_CHECK_ATTEMPT_AT_KEY = "fcm_token_last_check_attempt_at";
}
