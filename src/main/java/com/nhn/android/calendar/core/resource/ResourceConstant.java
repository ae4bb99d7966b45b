/*
 * Holds DEFAULT_RESOURCE_ID, set to zero, which Android never assigns to a real resource.
 */
package com.nhn.android.calendar.core.resource;

import org.jetbrains.annotations.NotNull;

public final class ResourceConstant {

    private ResourceConstant() {
    }

    @NotNull
    public static final ResourceConstant INSTANCE = new ResourceConstant();

    public static final int DEFAULT_RESOURCE_ID = 0;
}
