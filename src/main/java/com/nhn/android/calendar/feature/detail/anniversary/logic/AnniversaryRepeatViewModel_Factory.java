/*
 * A Dagger factory that creates AnniversaryRepeatViewModel from an until-date use case, held as a
 * provider. get() resolves the provider and calls newInstance. The static create methods build the
 * factory from either a Dagger or a javax.inject provider.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic;

import com.nhn.android.calendar.domain.repeat.GetUntilUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnniversaryRepeatViewModel_Factory implements Factory<AnniversaryRepeatViewModel> {
  private final Provider<GetUntilUseCase> untilProvider;

  public AnniversaryRepeatViewModel_Factory(Provider<GetUntilUseCase> untilProvider) {
    this.untilProvider = untilProvider;
  }

  @Override
  public AnniversaryRepeatViewModel get() {
    // The provider is queried on every call, so each view model receives whatever instance the
    // provider's scope yields.
    return newInstance(untilProvider.get());
  }

  public static AnniversaryRepeatViewModel_Factory create(
      Provider<GetUntilUseCase> untilProvider) {
    return new AnniversaryRepeatViewModel_Factory(untilProvider);
  }

  /**
   * Providers.asDaggerProvider converts the javax.inject provider, so both creation paths store
   * the same field type.
   */
  public static AnniversaryRepeatViewModel_Factory createFromJavax(
      javax.inject.Provider<GetUntilUseCase> untilProvider) {
    return new AnniversaryRepeatViewModel_Factory(Providers.asDaggerProvider(untilProvider));
  }

  /**
   * This builds the view model straight from a supplied use case, bypassing any provider.
   */
  public static AnniversaryRepeatViewModel newInstance(GetUntilUseCase until) {
    return new AnniversaryRepeatViewModel(until);
  }
}
