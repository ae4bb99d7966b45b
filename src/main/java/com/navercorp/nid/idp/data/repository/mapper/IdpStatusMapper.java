/*
 * Exposes one shared IdpStatusMapper object through the static INSTANCE field.
 */
package com.navercorp.nid.idp.data.repository.mapper;

public final class IdpStatusMapper {

    public static final IdpStatusMapper INSTANCE = new IdpStatusMapper();
}
