/*
 * Dagger factory that builds SettingImportEventRepository from a Context provider whose binding
 * carries the ApplicationContext qualifier. get creates a new repository on every call; create and
 * createFromJavaxProvider only wrap the provider.
 */
package com.nhn.android.calendar.feature.mobile.setting.account.logic;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SettingImportEventRepository_Factory implements Factory<SettingImportEventRepository> {
  private final Provider<Context> contextProvider;

  public SettingImportEventRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingImportEventRepository get() {
    // No caching: each call reads the provider and constructs a fresh repository.
    return newInstance(contextProvider.get());
  }

  public static SettingImportEventRepository_Factory create(
      Provider<Context> contextProvider) {
    return new SettingImportEventRepository_Factory(contextProvider);
  }

  /**
   * Adapts a javax.inject provider to Dagger's Provider type, then behaves like create.
   */
  public static SettingImportEventRepository_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider) {
    return new SettingImportEventRepository_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static SettingImportEventRepository newInstance(Context context) {
    return new SettingImportEventRepository(context);
  }
}
