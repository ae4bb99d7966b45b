/*
 * Declares read access to three account values: a credential, a user id and an IdNo, each of which
 * may be null.
 */
package com.nhn.android.calendar.core.mobile.datastore;

import org.jetbrains.annotations.Nullable;

public interface AccountDataStore {

    @Nullable String getCredential();

    @Nullable String getUserId();

    @Nullable String getIdNo();

}
