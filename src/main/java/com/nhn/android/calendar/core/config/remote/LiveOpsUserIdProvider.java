package com.nhn.android.calendar.core.config.remote;

import com.navercorp.liveops.core.provider.DefaultUserIdProvider;
import com.navercorp.liveops.core.provider.UserIdProvider;

import kotlin.Result;
import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Supplies the LiveOps user id, falling back to the library's default provider.
 */
public final class LiveOpsUserIdProvider implements UserIdProvider {
    @Nullable
    private final String userId;

    public LiveOpsUserIdProvider(@Nullable String userId) {
        this.userId = userId;
    }

    @Override
    @NotNull
    public String getUserId() {
        Object value;
        try {
            Result.Companion companion = Result.b;
            String fallback = userId;
            // A null or empty id counts as absent, so the default provider's id is used.
            if (fallback != null && fallback.length() != 0) {
                return fallback;
            }
            return new DefaultUserIdProvider().getUserId();
        } catch (Throwable t) {
            Result.Companion companion = Result.b;
            value = Result.b(ResultKt.a(t));
        }
        if (Result.i(value)) {
            value = null;
        }
        Void resolved = (Void) value;
        return resolved != null ? (String) (Object) resolved : new DefaultUserIdProvider().getUserId();
    }
}
