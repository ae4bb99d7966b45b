/*
 * Holds NaverFriendsViewModel's fully qualified name as the string key for the BindsModule map
 * entry, plus a typed static field that references that same class.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NaverFriendsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.naver.friends.logic.NaverFriendsViewModel";

  @KeepFieldType
  static NaverFriendsViewModel viewModelTypeHolder;
}
