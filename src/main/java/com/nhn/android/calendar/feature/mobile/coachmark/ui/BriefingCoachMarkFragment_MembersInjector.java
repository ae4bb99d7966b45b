/*
 * Fills the settingRepository field of a BriefingCoachMarkFragment. create and
 * createWithJavaxProvider both wrap a single provider; the javax form is adapted to a Dagger
 * provider first. On each call, injectMembers pulls a value from the provider and passes it to the
 * static injectSettingRepository, which writes the field directly.
 */
package com.nhn.android.calendar.feature.mobile.coachmark.ui;

import com.nhn.android.calendar.core.mobile.domain.setting.SettingRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BriefingCoachMarkFragment_MembersInjector implements MembersInjector<BriefingCoachMarkFragment> {
  private final Provider<SettingRepository> settingRepositoryProvider;

  public BriefingCoachMarkFragment_MembersInjector(
      Provider<SettingRepository> settingRepositoryProvider) {
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  public static MembersInjector<BriefingCoachMarkFragment> create(
      Provider<SettingRepository> settingRepositoryProvider) {
    return new BriefingCoachMarkFragment_MembersInjector(settingRepositoryProvider);
  }

  public static MembersInjector<BriefingCoachMarkFragment> createWithJavaxProvider(
      javax.inject.Provider<SettingRepository> settingRepositoryProvider) {
    return new BriefingCoachMarkFragment_MembersInjector(Providers.asDaggerProvider(settingRepositoryProvider));
  }

  @Override
  public void injectMembers(BriefingCoachMarkFragment instance) {
    // get() runs on every injection. Whether each fragment receives the same repository instance
    // depends on how SettingRepository is scoped in its binding.
    injectSettingRepository(instance, settingRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.nhn.android.calendar.feature.mobile.coachmark.ui.BriefingCoachMarkFragment.settingRepository")
  public static void injectSettingRepository(BriefingCoachMarkFragment instance,
      SettingRepository settingRepository) {
    // This is a direct field write, so the field must stay non-private and visible from this
    // package.
    instance.settingRepository = settingRepository;
  }
}
