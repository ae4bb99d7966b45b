/*
 * Dagger factory that builds a ThemeUpdateCheckStarter from three dependencies: a Context marked
 * by the ApplicationContext qualifier, an ObserveSelectedSkinThemeIdUseCase and a
 * GetDistinctSelectedWidgetThemeIdsUseCase. The providers are stored at construction and resolved
 * only inside get. Each call therefore builds a new starter from whatever each provider returns at
 * that moment. create and createFromJavaxProvider both lead to the same constructor.
 */
package com.nhn.android.calendar.work.mobile.theme;

import android.content.Context;

import com.nhn.android.calendar.core.mobile.domain.theme.usecase.GetDistinctSelectedWidgetThemeIdsUseCase;
import com.nhn.android.calendar.core.mobile.domain.theme.usecase.ObserveSelectedSkinThemeIdUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "deprecation"
})
public final class ThemeUpdateCheckStarter_Factory implements Factory<ThemeUpdateCheckStarter> {
  // The three providers follow the starter's constructor parameters in order: Context, then the
  // skin theme id use case, then the widget theme ids use case.
  private final Provider<Context> contextProvider;

  private final Provider<ObserveSelectedSkinThemeIdUseCase> observeSkinThemeIdProvider;

  private final Provider<GetDistinctSelectedWidgetThemeIdsUseCase> widgetThemeIdsProvider;

  public ThemeUpdateCheckStarter_Factory(Provider<Context> contextProvider,
      Provider<ObserveSelectedSkinThemeIdUseCase> observeSkinThemeIdProvider,
      Provider<GetDistinctSelectedWidgetThemeIdsUseCase> widgetThemeIdsProvider) {
    this.contextProvider = contextProvider;
    this.observeSkinThemeIdProvider = observeSkinThemeIdProvider;
    this.widgetThemeIdsProvider = widgetThemeIdsProvider;
  }

  // All three providers are queried on every call, and none of their results is kept.
  @Override
  public ThemeUpdateCheckStarter get() {
    return newInstance(contextProvider.get(), observeSkinThemeIdProvider.get(), widgetThemeIdsProvider.get());
  }

  public static ThemeUpdateCheckStarter_Factory create(Provider<Context> contextProvider,
      Provider<ObserveSelectedSkinThemeIdUseCase> observeSkinThemeIdProvider,
      Provider<GetDistinctSelectedWidgetThemeIdsUseCase> widgetThemeIdsProvider) {
    return new ThemeUpdateCheckStarter_Factory(contextProvider, observeSkinThemeIdProvider, widgetThemeIdsProvider);
  }

  // Each javax.inject provider is wrapped separately by Providers.asDaggerProvider, keeping the
  // same argument order as create.
  @SuppressWarnings("deprecation")
  public static ThemeUpdateCheckStarter_Factory createFromJavaxProvider(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<ObserveSelectedSkinThemeIdUseCase> observeSkinThemeIdProvider,
      javax.inject.Provider<GetDistinctSelectedWidgetThemeIdsUseCase> widgetThemeIdsProvider) {
    return new ThemeUpdateCheckStarter_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(observeSkinThemeIdProvider), Providers.asDaggerProvider(widgetThemeIdsProvider));
  }

  // The argument order must match the ThemeUpdateCheckStarter constructor, because all three
  // values are passed by position.
  public static ThemeUpdateCheckStarter newInstance(Context context,
      ObserveSelectedSkinThemeIdUseCase observeSkinThemeIdUseCase,
      GetDistinctSelectedWidgetThemeIdsUseCase widgetThemeIdsUseCase) {
    return new ThemeUpdateCheckStarter(context, observeSkinThemeIdUseCase, widgetThemeIdsUseCase);
  }
}
