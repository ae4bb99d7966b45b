/*
 * Holds NaverFriendsViewModel's fully qualified name as the string key for the KeyModule key-set
 * entry, with a typed static field referencing the same class.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class NaverFriendsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.nhn.android.calendar.feature.mobile.naver.friends.logic.NaverFriendsViewModel";

  @KeepFieldType
  static NaverFriendsViewModel viewModelTypeHolder;
}
