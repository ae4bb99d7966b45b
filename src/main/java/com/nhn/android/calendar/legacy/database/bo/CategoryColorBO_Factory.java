/*
 * Dagger factory for CategoryColorBO, which takes no dependencies: get builds a new instance on
 * every call through newInstance.
 */
package com.nhn.android.calendar.legacy.database.bo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoryColorBO_Factory implements Factory<CategoryColorBO> {
  @Override
  public CategoryColorBO get() {
    return newInstance();
  }

  public static CategoryColorBO_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryColorBO newInstance() {
    return new CategoryColorBO();
  }

  // The holder class delays creating the single factory object until create first reads INSTANCE,
  // and JVM class initialization makes that creation thread-safe.
  private static final class InstanceHolder {
    static final CategoryColorBO_Factory INSTANCE = new CategoryColorBO_Factory();
  }
}
