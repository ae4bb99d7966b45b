/*
 * Dagger factory that builds a new CategoryColorMigration on each get, since its constructor takes
 * no arguments. The factory itself is one shared instance from InstanceHolder.
 */
package com.nhn.android.calendar.feature.mobile.migration.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CategoryColorMigration_Factory implements Factory<CategoryColorMigration> {
  @Override
  public CategoryColorMigration get() {
    return newInstance();
  }

  public static CategoryColorMigration_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryColorMigration newInstance() {
    return new CategoryColorMigration();
  }

  /**
   * The holder class delays creating the factory until create first touches it, relying on class
   * initialization to run once.
   */
  private static final class InstanceHolder {
    static final CategoryColorMigration_Factory INSTANCE = new CategoryColorMigration_Factory();
  }
}
