/*
 * Produces an OkHttpClient from CaldavModule.provideGoogleCaldavOkHttpClient, which takes no
 * inputs. This factory therefore holds only the module and, unlike the other factories here, has
 * no createFromJavax variant.
 */
package com.nhn.android.calendar.core.mobile.caldav.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CaldavModule_ProvideGoogleCaldavOkHttpClientFactory implements Factory<OkHttpClient> {
  private final CaldavModule module;

  public CaldavModule_ProvideGoogleCaldavOkHttpClientFactory(CaldavModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    // No providers are consulted. The module method is invoked on every get(), and provideInstance
    // throws a NullPointerException if it returns null.
    return provideInstance(module);
  }

  public static CaldavModule_ProvideGoogleCaldavOkHttpClientFactory create(CaldavModule module) {
    return new CaldavModule_ProvideGoogleCaldavOkHttpClientFactory(module);
  }

  public static OkHttpClient provideInstance(CaldavModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideGoogleCaldavOkHttpClient());
  }
}
