/*
 * Holds the constant key string KEY_E_TAG. The private constructor stops code outside this class
 * from creating more instances.
 */
package com.navercorp.liveops.core;

import org.jetbrains.annotations.NotNull;

public final class Meta {

    @NotNull
    public static final String KEY_E_TAG = "etag";

    @NotNull
    public static final Meta INSTANCE = new Meta();

    private Meta() {}
}
