/*
 * Builds MainViewModel objects from Dagger providers. The constructor and create only store one
 * Provider per dependency. Nothing is resolved until get or injectNewInstance runs, and each such
 * call asks every provider again. Building takes two steps in a fixed order: the view model is
 * constructed with the SavedStateHandle, then its five field dependencies are assigned through
 * MainViewModel_MembersInjector.
 */
package com.nhn.android.calendar.ui.main;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.nhn.android.calendar.common.banner.AppBanner;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.migration.MigrationPreferences;
import com.nhn.android.calendar.ui.tutorial.TutorialPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Used only for the constructor argument; the other five providers feed the field setters.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TutorialPreferences> tutorialPreferencesProvider;

  private final Provider<MigrationPreferences> migrationPreferencesProvider;

  private final Provider<AppBanner> appBannerProvider;

  public MainViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Settings> settingsProvider, Provider<Context> contextProvider,
      Provider<TutorialPreferences> tutorialPreferencesProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<AppBanner> appBannerProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.tutorialPreferencesProvider = tutorialPreferencesProvider;
    this.migrationPreferencesProvider = migrationPreferencesProvider;
    this.appBannerProvider = appBannerProvider;
  }

  @Override
  public MainViewModel get() {
    // Each call produces a separate MainViewModel; no instance is cached here.
    return injectNewInstance(savedStateHandleProvider, settingsProvider, contextProvider, tutorialPreferencesProvider, migrationPreferencesProvider, appBannerProvider);
  }

  public static MainViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Settings> settingsProvider, Provider<Context> contextProvider,
      Provider<TutorialPreferences> tutorialPreferencesProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<AppBanner> appBannerProvider) {
    return new MainViewModel_Factory(savedStateHandleProvider, settingsProvider, contextProvider, tutorialPreferencesProvider, migrationPreferencesProvider, appBannerProvider);
  }

  /**
   * Constructs without the field setters of injectNewInstance, so the fields hold only what the
   * MainViewModel constructor assigned through AppInjector.
   */
  public static MainViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new MainViewModel(savedStateHandle);
  }

  public static MainViewModel injectNewInstance(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<Settings> settingsProvider,
      Provider<Context> contextProvider,
      Provider<TutorialPreferences> tutorialPreferencesProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<AppBanner> appBannerProvider) {
    // Construction must come first because the setters need an instance. The assignments that
    // follow replace any field values the constructor set through AppInjector.
    MainViewModel instance = newInstance(savedStateHandleProvider.get());
    MainViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    MainViewModel_MembersInjector.injectContext(instance, contextProvider.get());
    MainViewModel_MembersInjector.injectTutorialPreferences(instance, tutorialPreferencesProvider.get());
    MainViewModel_MembersInjector.injectMigrationPreferences(instance, migrationPreferencesProvider.get());
    MainViewModel_MembersInjector.injectAppBanner(instance, appBannerProvider.get());
    return instance;
  }
}
