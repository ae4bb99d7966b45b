/*
 * Abstracts watching location agreement state; the given callback receives the agreement as a
 * Boolean.
 */
package com.nhn.android.calendar.core.mobile.network.datasource.location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface LocationNetworkDataSource {

    void observeAgreement(@NotNull Function1<? super Boolean, Unit> observer);
}
