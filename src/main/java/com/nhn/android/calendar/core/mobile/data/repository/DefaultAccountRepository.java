/*
 * Injectable AccountRepository whose getUserId returns a fixed string literal, with no lookup and
 * no state.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public final class DefaultAccountRepository implements AccountRepository {
    @Inject
    public DefaultAccountRepository() {
    }

    @Override
    @NotNull
    public String getUserId() {
        return "";
    }
}
