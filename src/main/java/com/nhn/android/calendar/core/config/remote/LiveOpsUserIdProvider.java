/*
 * Supplies the id the provider was built with, or the id from DefaultUserIdProvider when that id
 * is null or has zero length.
 */
package com.nhn.android.calendar.core.config.remote;

import com.navercorp.liveops.core.provider.DefaultUserIdProvider;
import com.navercorp.liveops.core.provider.UserIdProvider;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LiveOpsUserIdProvider implements UserIdProvider {
    @Nullable
    private final String userId;

    public LiveOpsUserIdProvider(@Nullable String userId) {
        this.userId = userId;
    }

    @Override
    @NotNull
    public String getUserId() {
        try {
            String fallback = userId;
            // Null and zero-length ids both count as missing, and each fallback builds a fresh
            // DefaultUserIdProvider instead of reusing one.
            if (fallback != null && fallback.length() != 0) {
                return fallback;
            }
            return new DefaultUserIdProvider().getUserId();
        } catch (Throwable t) {
            // A failure also falls back to the default provider's id.
            return new DefaultUserIdProvider().getUserId();
        }
    }
}
