/*
 * Fills the timeZoneRepository field of CommonEventEditCustomViewTestActivity. A provider is
 * stored at creation, either directly or adapted from a javax.inject provider. Each injectMembers
 * call reads one repository from that provider and hands it to the static setter, which can also
 * be called on its own with a ready value.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import com.nhn.android.calendar.core.mobile.domain.timezone.TimeZoneRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CommonEventEditCustomViewTestActivity_MembersInjector implements MembersInjector<CommonEventEditCustomViewTestActivity> {
  private final Provider<TimeZoneRepository> timeZoneRepositoryProvider;

  public CommonEventEditCustomViewTestActivity_MembersInjector(
      Provider<TimeZoneRepository> timeZoneRepositoryProvider) {
    this.timeZoneRepositoryProvider = timeZoneRepositoryProvider;
  }

  public static MembersInjector<CommonEventEditCustomViewTestActivity> create(
      Provider<TimeZoneRepository> timeZoneRepositoryProvider) {
    return new CommonEventEditCustomViewTestActivity_MembersInjector(timeZoneRepositoryProvider);
  }

  public static MembersInjector<CommonEventEditCustomViewTestActivity> create(
      javax.inject.Provider<TimeZoneRepository> timeZoneRepositoryProvider) {
    return new CommonEventEditCustomViewTestActivity_MembersInjector(Providers.asDaggerProvider(timeZoneRepositoryProvider));
  }

  @Override
  public void injectMembers(CommonEventEditCustomViewTestActivity instance) {
    // The provider is read on every injection, so each activity instance gets whatever value the
    // provider returns at that moment.
    injectTimeZoneRepository(instance, timeZoneRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui.CommonEventEditCustomViewTestActivity.timeZoneRepository")
  public static void injectTimeZoneRepository(CommonEventEditCustomViewTestActivity instance,
      TimeZoneRepository timeZoneRepository) {
    // The field is assigned directly, so it must stay non-private in the activity. A null instance
    // causes a NullPointerException.
    instance.timeZoneRepository = timeZoneRepository;
  }
}
