/*
 * Builds NaverFriendsViewModel instances for Dagger. The factory holds a provider of
 * SendNaverNotiUseCase, and each get() pulls a use case from it and passes it to the ViewModel
 * constructor. The two create overloads differ only in the provider type they accept.
 */
package com.nhn.android.calendar.feature.mobile.naver.friends.logic;

import com.nhn.android.calendar.core.mobile.domain.navernoti.SendNaverNotiUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NaverFriendsViewModel_Factory implements Factory<NaverFriendsViewModel> {
  private final Provider<SendNaverNotiUseCase> sendNaverNotiUseCaseProvider;

  public NaverFriendsViewModel_Factory(
      Provider<SendNaverNotiUseCase> sendNaverNotiUseCaseProvider) {
    this.sendNaverNotiUseCaseProvider = sendNaverNotiUseCaseProvider;
  }

  @Override
  public NaverFriendsViewModel get() {
    // A new ViewModel is made on every call; whether the use case inside it is shared depends on
    // the provider's own scope.
    return newInstance(sendNaverNotiUseCaseProvider.get());
  }

  public static NaverFriendsViewModel_Factory create(
      Provider<SendNaverNotiUseCase> sendNaverNotiUseCaseProvider) {
    return new NaverFriendsViewModel_Factory(sendNaverNotiUseCaseProvider);
  }

  public static NaverFriendsViewModel_Factory create(
      javax.inject.Provider<SendNaverNotiUseCase> sendNaverNotiUseCaseProvider) {
    // A javax.inject.Provider is adapted with Providers.asDaggerProvider, so both overloads reach
    // the same constructor.
    return new NaverFriendsViewModel_Factory(Providers.asDaggerProvider(sendNaverNotiUseCaseProvider));
  }

  public static NaverFriendsViewModel newInstance(SendNaverNotiUseCase sendNaverNotiUseCase) {
    return new NaverFriendsViewModel(sendNaverNotiUseCase);
  }
}
