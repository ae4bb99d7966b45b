/*
 * Supplies a non-null map of header names to values.
 */
package com.navercorp.liveops.core.data.remote.interceptor;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface HeaderCreator {

    @NotNull
    Map<String, String> create();
}
