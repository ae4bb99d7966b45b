/*
 * Same class-name key and kept typed field as the BindsModule counterpart, here for the KeyModule
 * key-set entry. The two strings must name the same class.
 */
package com.nhn.android.calendar.feature.mobile.album.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoAlbumMonthPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.month.logic.PhotoAlbumMonthPageViewModel";

    @KeepFieldType
    static PhotoAlbumMonthPageViewModel viewModelType;
}
