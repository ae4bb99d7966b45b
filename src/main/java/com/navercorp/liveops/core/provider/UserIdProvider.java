/*
 * Supplies the current user id as a non-null string.
 */
package com.navercorp.liveops.core.provider;

import org.jetbrains.annotations.NotNull;

public interface UserIdProvider {

    @NotNull
    public String getUserId();
}
