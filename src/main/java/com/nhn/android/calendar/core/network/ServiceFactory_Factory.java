/*
 * Dagger factory that builds a ServiceFactory from a ServerInfo provider and a BuildInfo provider.
 * create and createFromJavax both wrap the two providers into this factory. Each get() call asks
 * both providers for a value and passes them to newInstance, so every call constructs a new
 * ServiceFactory.
 */
package com.nhn.android.calendar.core.network;

import com.nhn.android.calendar.core.common.BuildInfo;
import com.nhn.android.calendar.core.common.ServerInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceFactory_Factory implements Factory<ServiceFactory> {
  private final Provider<ServerInfo> serverInfoProvider;

  private final Provider<BuildInfo> buildInfoProvider;

  public ServiceFactory_Factory(Provider<ServerInfo> serverInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    this.serverInfoProvider = serverInfoProvider;
    this.buildInfoProvider = buildInfoProvider;
  }

  @Override
  public ServiceFactory get() {
    // Providers are read in constructor argument order: server info first, then build info.
    return newInstance(serverInfoProvider.get(), buildInfoProvider.get());
  }

  public static ServiceFactory_Factory create(Provider<ServerInfo> serverInfoProvider,
      Provider<BuildInfo> buildInfoProvider) {
    return new ServiceFactory_Factory(serverInfoProvider, buildInfoProvider);
  }

  public static ServiceFactory_Factory createFromJavax(
      javax.inject.Provider<ServerInfo> serverInfoProvider,
      javax.inject.Provider<BuildInfo> buildInfoProvider) {
    // Adapts javax.inject providers to Dagger's Provider type, so both creation paths share one
    // constructor.
    return new ServiceFactory_Factory(Providers.asDaggerProvider(serverInfoProvider), Providers.asDaggerProvider(buildInfoProvider));
  }

  public static ServiceFactory newInstance(ServerInfo serverInfo, BuildInfo buildInfo) {
    return new ServiceFactory(serverInfo, buildInfo);
  }
}
