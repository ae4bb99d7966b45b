/*
 * Hilt entry point installed in the fragment component. The base fragment casts its component to
 * this interface and calls injectFragment once when it attaches.
 */
package com.nhn.android.calendar.feature.mobile.album.month.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PhotoAlbumMonthPageFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PhotoAlbumMonthPageFragment_GeneratedInjector {
    void injectFragment(PhotoAlbumMonthPageFragment photoAlbumMonthPageFragment);
}
