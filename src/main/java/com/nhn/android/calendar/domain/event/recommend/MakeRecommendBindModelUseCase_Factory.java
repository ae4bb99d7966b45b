/*
 * Dagger factory for MakeRecommendBindModelUseCase, whose only dependency is the recommend event
 * repository; get resolves that provider and constructs a new use case on each call.
 */
package com.nhn.android.calendar.domain.event.recommend;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MakeRecommendBindModelUseCase_Factory implements Factory<MakeRecommendBindModelUseCase> {
  /**
   * Resolves to whichever implementation the graph binds for the RecommendEventRepository
   * interface.
   */
  private final Provider<RecommendEventRepository> recommendEventRepository;

  public MakeRecommendBindModelUseCase_Factory(
      Provider<RecommendEventRepository> recommendEventRepository) {
    this.recommendEventRepository = recommendEventRepository;
  }

  @Override
  public MakeRecommendBindModelUseCase get() {
    return newInstance(recommendEventRepository.get());
  }

  public static MakeRecommendBindModelUseCase_Factory create(
      Provider<RecommendEventRepository> recommendEventRepository) {
    return new MakeRecommendBindModelUseCase_Factory(recommendEventRepository);
  }

  /**
   * Takes a single javax.inject provider and wraps it with Providers.asDaggerProvider before
   * building the factory.
   */
  public static MakeRecommendBindModelUseCase_Factory createFromJavaxProvider(
      javax.inject.Provider<RecommendEventRepository> recommendEventRepository) {
    return new MakeRecommendBindModelUseCase_Factory(Providers.asDaggerProvider(recommendEventRepository));
  }

  /**
   * Skips the provider and builds the use case from a repository instance the caller already
   * holds.
   */
  public static MakeRecommendBindModelUseCase newInstance(
      RecommendEventRepository recommendEventRepository) {
    return new MakeRecommendBindModelUseCase(recommendEventRepository);
  }
}
