/*
 * Supplies a NetworkMonitor by resolving the Application and passing it to
 * AppModule.provideNetworkMonitor. The two static create methods build the factory, and get()
 * produces the value through the static helper.
 */
package com.nhn.android.calendar.support.dagger;

import android.app.Application;

import com.nhn.android.calendar.core.network.monitor.NetworkMonitor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded and nothing is cached, so each get() asks the module for a monitor again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideNetworkMonitorFactory implements Factory<NetworkMonitor> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideNetworkMonitorFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NetworkMonitor get() {
    // Resolves the Application on each call, before the module method runs. If the provider
    // throws, no monitor is built.
    return provideNetworkMonitor(module, applicationProvider.get());
  }

  public static AppModule_ProvideNetworkMonitorFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideNetworkMonitorFactory(module, applicationProvider);
  }

  public static AppModule_ProvideNetworkMonitorFactory createFromJavaxProviders(AppModule module,
      javax.inject.Provider<Application> applicationProvider) {
    // Adapts a javax.inject provider with Providers.asDaggerProvider so that both entry points
    // share one constructor.
    return new AppModule_ProvideNetworkMonitorFactory(module, Providers.asDaggerProvider(applicationProvider));
  }

  public static NetworkMonitor provideNetworkMonitor(AppModule instance, Application application) {
    // A null monitor from the module causes NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkMonitor(application));
  }
}
