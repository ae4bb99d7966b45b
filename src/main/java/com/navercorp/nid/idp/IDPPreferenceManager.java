/*
 * Stores the last attempted external login (access token, user id and provider name) plus a LINE
 * failure count. It is a singleton that reads and writes these through NidPreferenceManager under
 * fixed keys. Getters pass null, or 0 for the count, as the default to load. No state is held
 * here, so every call goes to the preference store.
 */
package com.navercorp.nid.idp;

import androidx.annotation.Keep;

import com.navercorp.nid.preference.NidPreferenceManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class IDPPreferenceManager {
    @NotNull
    private static final String LAST_TRY_ACCESS_TOKEN = "LAST_TRY_ACCESS_TOKEN";
    @NotNull
    private static final String LAST_TRY_USER_ID = "LAST_TRY_USER_ID";
    @NotNull
    private static final String LAST_TRY_ID_PROVIDER = "LAST_TRY_ID_PROVIDER";
    @NotNull
    private static final String LINE_FAILED_COUNT = "LINE_FAILED_COUNT";

    @NotNull
    public static final IDPPreferenceManager INSTANCE = new IDPPreferenceManager();

    /**
     * The private constructor keeps INSTANCE as the only instance.
     */
    private IDPPreferenceManager() {
    }

    // Last tried access token.
    @Nullable
    public final String getLastTryAccessToken() {
        return NidPreferenceManager.Companion.load(
                LAST_TRY_ACCESS_TOKEN,
                null);
    }

    public final void setLastTryAccessToken(@Nullable String str) {
        NidPreferenceManager.Companion.save(LAST_TRY_ACCESS_TOKEN, str);
    }

    // Social Login user id.
    @Nullable
    public final String getLastTryUserId() {
        return NidPreferenceManager.Companion.load(
                LAST_TRY_USER_ID,
                null);
    }

    public final void setLastTryUserId(@Nullable String str) {
        NidPreferenceManager.Companion.save(LAST_TRY_USER_ID, str);
    }

    // IDP type.
    @Nullable
    public final String getLastTryIdProvider() {
        return NidPreferenceManager.Companion.load(
                LAST_TRY_ID_PROVIDER,
                null);
    }

    /**
     * The provider is stored as plain text; IDPType.fromString can map it back, giving NONE for
     * null or unknown names.
     */
    public final void setLastTryIdProvider(@Nullable String str) {
        NidPreferenceManager.Companion.save(LAST_TRY_ID_PROVIDER, str);
    }

    // LINE failure count
    public final int getLineFailedCount() {
        return NidPreferenceManager.Companion.load(
                LINE_FAILED_COUNT,
                0);
    }

    public final void setLineFailedCount(int count) {
        NidPreferenceManager.Companion.save(LINE_FAILED_COUNT, count);
    }
}
