/*
 * Looks up the external account tied to a calendar id; the result may be null, so callers must
 * handle that case.
 */
package com.nhn.android.calendar.core.mobile.domain.account;

import com.nhn.android.calendar.core.mobile.model.external.ExternalAccountResource;

import org.jetbrains.annotations.Nullable;

public interface ExternalAccountRepository {
    @Nullable
    ExternalAccountResource findExternalAccount(long calendarId);
}
