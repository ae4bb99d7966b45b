package com.navercorp.nid.core.nelo.domain.datasource;

import androidx.annotation.Keep;

import org.jetbrains.annotations.Nullable;

/**
 *  Login information service definition that provides the ID number.
 */
@Keep
public interface LoginInfoService {

    /** Get login id. */
    @Nullable
    String id();

    /** Returns the login id number. */
    @Nullable
    String idNo();
}
