/*
 * Hilt wrapper that includes AlbumDataModule so its bindings install into SingletonComponent, with
 * OriginatingElement pointing back at that module.
 */
package com.nhn.android.calendar.core.mobile.data.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = AlbumDataModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = AlbumDataModule.class
)
public final class HiltWrapper_AlbumDataModule {
}
