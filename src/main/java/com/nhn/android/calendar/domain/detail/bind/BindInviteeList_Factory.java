/*
 * Builds BindInviteeList objects from a single ExternalAccountBO provider. get() queries that
 * provider on every call before passing the value to newInstance.
 */
package com.nhn.android.calendar.domain.detail.bind;

import com.nhn.android.calendar.legacy.database.bo.ExternalAccountBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BindInviteeList_Factory implements Factory<BindInviteeList> {
  /**
   * Only the provider is stored, so the ExternalAccountBO each BindInviteeList receives is
   * whatever the provider returns at that moment.
   */
  private final Provider<ExternalAccountBO> externalAccountBOProvider;

  public BindInviteeList_Factory(Provider<ExternalAccountBO> externalAccountBOProvider) {
    this.externalAccountBOProvider = externalAccountBOProvider;
  }

  @Override
  public BindInviteeList get() {
    return newInstance(externalAccountBOProvider.get());
  }

  public static BindInviteeList_Factory create(
      Provider<ExternalAccountBO> externalAccountBOProvider) {
    return new BindInviteeList_Factory(externalAccountBOProvider);
  }

  /**
   * Accepts a javax.inject provider and adapts it with Providers.asDaggerProvider before calling
   * the shared constructor.
   */
  public static BindInviteeList_Factory createWithJavaxProvider(
      javax.inject.Provider<ExternalAccountBO> externalAccountBOProvider) {
    return new BindInviteeList_Factory(Providers.asDaggerProvider(externalAccountBOProvider));
  }

  public static BindInviteeList newInstance(ExternalAccountBO externalAccountBO) {
    return new BindInviteeList(externalAccountBO);
  }
}
