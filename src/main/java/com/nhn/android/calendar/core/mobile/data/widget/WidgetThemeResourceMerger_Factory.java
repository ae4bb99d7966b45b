/*
 * Dagger factory for WidgetThemeResourceMerger, built from a Context that QualifierMetadata marks
 * as Hilt's ApplicationContext. The provider is kept and resolved on each get(). Because the
 * binding is unscoped, each get() yields a new merger.
 */
package com.nhn.android.calendar.core.mobile.data.widget;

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
public final class WidgetThemeResourceMerger_Factory implements Factory<WidgetThemeResourceMerger> {
  private final Provider<Context> context;

  public WidgetThemeResourceMerger_Factory(Provider<Context> context) {
    this.context = context;
  }

  @Override
  public WidgetThemeResourceMerger get() {
    // The context supplied is the application one, so the merger's lifetime is not tied to any
    // activity.
    return newInstance(context.get());
  }

  public static WidgetThemeResourceMerger_Factory create(Provider<Context> context) {
    return new WidgetThemeResourceMerger_Factory(context);
  }

  public static WidgetThemeResourceMerger_Factory createFromJavax(
      javax.inject.Provider<Context> context) {
    return new WidgetThemeResourceMerger_Factory(Providers.<Context>asDaggerProvider(context));
  }

  public static WidgetThemeResourceMerger newInstance(Context context) {
    return new WidgetThemeResourceMerger(context);
  }
}
