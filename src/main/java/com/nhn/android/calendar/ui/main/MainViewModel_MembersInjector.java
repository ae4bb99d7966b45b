/*
 * Assigns MainViewModel's five @Inject fields: settings, context, tutorial preferences, migration
 * preferences and app banner. Each static inject method sets one field directly; this works
 * because those fields are package-visible and this class is in the same package. injectMembers
 * asks each stored provider and applies all five setters in a fixed order. MainViewModel_Factory
 * instead calls the static setters itself, with values from its own providers.
 */
package com.nhn.android.calendar.ui.main;

import android.content.Context;

import com.nhn.android.calendar.common.banner.AppBanner;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.migration.MigrationPreferences;
import com.nhn.android.calendar.ui.tutorial.TutorialPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainViewModel_MembersInjector implements MembersInjector<MainViewModel> {
  private final Provider<Settings> settingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TutorialPreferences> tutorialPreferencesProvider;

  private final Provider<MigrationPreferences> migrationPreferencesProvider;

  private final Provider<AppBanner> appBannerProvider;

  public MainViewModel_MembersInjector(Provider<Settings> settingsProvider,
      Provider<Context> contextProvider,
      Provider<TutorialPreferences> tutorialPreferencesProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<AppBanner> appBannerProvider) {
    this.settingsProvider = settingsProvider;
    this.contextProvider = contextProvider;
    this.tutorialPreferencesProvider = tutorialPreferencesProvider;
    this.migrationPreferencesProvider = migrationPreferencesProvider;
    this.appBannerProvider = appBannerProvider;
  }

  @Override
  public void injectMembers(MainViewModel instance) {
    injectSettings(instance, settingsProvider.get());
    injectContext(instance, contextProvider.get());
    injectTutorialPreferences(instance, tutorialPreferencesProvider.get());
    injectMigrationPreferences(instance, migrationPreferencesProvider.get());
    injectAppBanner(instance, appBannerProvider.get());
  }

  /**
   * Only stores the providers; none is asked for a value until injectMembers runs.
   */
  public static MembersInjector<MainViewModel> create(Provider<Settings> settingsProvider,
      Provider<Context> contextProvider,
      Provider<TutorialPreferences> tutorialPreferencesProvider,
      Provider<MigrationPreferences> migrationPreferencesProvider,
      Provider<AppBanner> appBannerProvider) {
    return new MainViewModel_MembersInjector(settingsProvider, contextProvider, tutorialPreferencesProvider, migrationPreferencesProvider, appBannerProvider);
  }

  /**
   * The static setters do no checks; whatever value is passed, null included, is assigned as is.
   */
  public static void injectSettings(MainViewModel instance, Settings settings) {
    instance.settings = settings;
  }

  public static void injectContext(MainViewModel instance, Context context) {
    instance.context = context;
  }

  public static void injectTutorialPreferences(MainViewModel instance,
      TutorialPreferences tutorialPreferences) {
    instance.tutorialPreferences = tutorialPreferences;
  }

  public static void injectMigrationPreferences(MainViewModel instance,
      MigrationPreferences migrationPreferences) {
    instance.migrationPreferences = migrationPreferences;
  }

  public static void injectAppBanner(MainViewModel instance, AppBanner appBanner) {
    instance.appBanner = appBanner;
  }
}
