/*
 * Builds DefaultSynchronizer instances for Dagger from a ChangeLogBO provider and a Context
 * provider; get resolves both on each call and passes them to newInstance, which invokes the
 * constructor. Unlike the module-provided Synchronizer binding, this factory records no scope, and
 * get holds no instance between calls.
 */
package com.nhn.android.calendar.work.mobile.sync;

import android.content.Context;

import com.nhn.android.calendar.legacy.database.bo.ChangeLogBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class DefaultSynchronizer_Factory implements Factory<DefaultSynchronizer> {
  private final Provider<ChangeLogBO> changeLogBOProvider;

  private final Provider<Context> contextProvider;

  public DefaultSynchronizer_Factory(Provider<ChangeLogBO> changeLogBOProvider,
      Provider<Context> contextProvider) {
    this.changeLogBOProvider = changeLogBOProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DefaultSynchronizer get() {
    // ChangeLogBO is resolved before Context, matching the constructor's parameter order.
    return newInstance(changeLogBOProvider.get(), contextProvider.get());
  }

  public static DefaultSynchronizer_Factory create(Provider<ChangeLogBO> changeLogBOProvider,
      Provider<Context> contextProvider) {
    return new DefaultSynchronizer_Factory(changeLogBOProvider, contextProvider);
  }

  public static DefaultSynchronizer_Factory createFromJavaxProviders(
      javax.inject.Provider<ChangeLogBO> changeLogBOProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Adapts javax.inject providers so both provider types reach the same constructor.
    return new DefaultSynchronizer_Factory(Providers.asDaggerProvider(changeLogBOProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static DefaultSynchronizer newInstance(ChangeLogBO changeLogBO, Context context) {
    return new DefaultSynchronizer(changeLogBO, context);
  }
}
