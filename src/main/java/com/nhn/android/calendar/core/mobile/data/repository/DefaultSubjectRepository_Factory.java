/*
 * Dagger factory for DefaultSubjectRepository, built around one SubjectDAO provider. create or
 * createFromJavax stores that provider, and each get() resolves it and builds a new repository
 * through newInstance.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.subject.dao.SubjectDAO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultSubjectRepository_Factory implements Factory<DefaultSubjectRepository> {
  private final Provider<SubjectDAO> subjectDAOProvider;

  public DefaultSubjectRepository_Factory(Provider<SubjectDAO> subjectDAOProvider) {
    this.subjectDAOProvider = subjectDAOProvider;
  }

  @Override
  public DefaultSubjectRepository get() {
    // Resolves the DAO provider anew on each call, so the factory holds no repository or DAO
    // between calls.
    return newInstance(subjectDAOProvider.get());
  }

  public static DefaultSubjectRepository_Factory create(
      Provider<SubjectDAO> subjectDAOProvider) {
    return new DefaultSubjectRepository_Factory(subjectDAOProvider);
  }

  public static DefaultSubjectRepository_Factory createFromJavax(
      javax.inject.Provider<SubjectDAO> subjectDAOProvider) {
    return new DefaultSubjectRepository_Factory(Providers.asDaggerProvider(subjectDAOProvider));
  }

  public static DefaultSubjectRepository newInstance(SubjectDAO subjectDAO) {
    return new DefaultSubjectRepository(subjectDAO);
  }
}
