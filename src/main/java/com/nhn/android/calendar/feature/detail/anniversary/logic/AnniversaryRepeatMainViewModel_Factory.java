/*
 * A Dagger factory that builds AnniversaryRepeatMainViewModel from a single anniversary
 * repeat-data use case. The use case is held as a provider and resolved on every get(). The two
 * static create methods accept Dagger or javax.inject providers. newInstance is the construction
 * point that get() shares.
 */
package com.nhn.android.calendar.feature.detail.anniversary.logic;

import com.nhn.android.calendar.domain.repeat.GetAnniversaryRepeatDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnniversaryRepeatMainViewModel_Factory implements Factory<AnniversaryRepeatMainViewModel> {
  private final Provider<GetAnniversaryRepeatDataUseCase> repeatDataProvider;

  public AnniversaryRepeatMainViewModel_Factory(
      Provider<GetAnniversaryRepeatDataUseCase> repeatDataProvider) {
    this.repeatDataProvider = repeatDataProvider;
  }

  @Override
  public AnniversaryRepeatMainViewModel get() {
    // Every call resolves the provider again and returns a new view model.
    return newInstance(repeatDataProvider.get());
  }

  public static AnniversaryRepeatMainViewModel_Factory create(
      Provider<GetAnniversaryRepeatDataUseCase> repeatDataProvider) {
    return new AnniversaryRepeatMainViewModel_Factory(repeatDataProvider);
  }

  /**
   * The javax.inject provider is adapted with Providers.asDaggerProvider, so the stored field is
   * always a Dagger provider.
   */
  public static AnniversaryRepeatMainViewModel_Factory createFromJavax(
      javax.inject.Provider<GetAnniversaryRepeatDataUseCase> repeatDataProvider) {
    return new AnniversaryRepeatMainViewModel_Factory(Providers.asDaggerProvider(repeatDataProvider));
  }

  /**
   * This builds the view model directly from a ready use case, without going through any provider.
   */
  public static AnniversaryRepeatMainViewModel newInstance(
      GetAnniversaryRepeatDataUseCase repeatDataUseCase) {
    return new AnniversaryRepeatMainViewModel(repeatDataUseCase);
  }
}
