/*
 * Builds DefaultExternalAccountRepository instances for Dagger from a provider of
 * ExternalAccountBO. get resolves that provider on each call and passes the object through
 * newInstance into a new repository. createWithJavaxProviders first adapts a javax.inject provider
 * with Providers.asDaggerProvider.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DefaultExternalAccountRepository_Factory
    implements Factory<DefaultExternalAccountRepository> {
  private final Provider<ExternalAccountBO> externalAccountBoProvider;

  public DefaultExternalAccountRepository_Factory(
      Provider<ExternalAccountBO> externalAccountBoProvider) {
    this.externalAccountBoProvider = externalAccountBoProvider;
  }

  /**
   * Each call resolves the provider anew and returns a distinct repository instance.
   */
  @Override
  public DefaultExternalAccountRepository get() {
    return newInstance(externalAccountBoProvider.get());
  }

  public static DefaultExternalAccountRepository_Factory create(
      Provider<ExternalAccountBO> externalAccountBoProvider) {
    return new DefaultExternalAccountRepository_Factory(externalAccountBoProvider);
  }

  public static DefaultExternalAccountRepository_Factory createWithJavaxProviders(
      javax.inject.Provider<ExternalAccountBO> externalAccountBoProvider) {
    return new DefaultExternalAccountRepository_Factory(Providers.asDaggerProvider(externalAccountBoProvider));
  }

  /**
   * Builds the repository from an existing ExternalAccountBO without involving a provider.
   */
  public static DefaultExternalAccountRepository newInstance(ExternalAccountBO externalAccountBo) {
    return new DefaultExternalAccountRepository(externalAccountBo);
  }
}
