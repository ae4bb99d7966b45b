package com.nhn.android.calendar.core.mobile.domain.login;

import com.nhn.android.calendar.core.model.UserLoginInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only the login info may be null, so callers must handle it; the user id never is.
 */
public interface LoginRepository {

    @NotNull
    String getUserId();

    @Nullable
    UserLoginInfo getLoginInfo();

}
