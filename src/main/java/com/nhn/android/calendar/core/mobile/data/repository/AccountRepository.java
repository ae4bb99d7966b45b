/*
 * Contract for supplying the current user's identifier as a non-null string.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import org.jetbrains.annotations.NotNull;

public interface AccountRepository {
    @NotNull
    String getUserId();
}
