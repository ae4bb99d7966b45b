/*
 * Holds the view model's fully qualified class name as the string key for BindsModule's lazy map
 * entry. It also holds a typed field marked to be kept.
 */
package com.nhn.android.calendar.feature.mobile.album.month.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoAlbumMonthPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.album.month.logic.PhotoAlbumMonthPageViewModel";

    @KeepFieldType
    static PhotoAlbumMonthPageViewModel viewModelType;
}
