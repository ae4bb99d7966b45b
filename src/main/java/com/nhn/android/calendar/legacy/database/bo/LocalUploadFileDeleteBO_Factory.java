/*
 * Dagger factory for LocalUploadFileDeleteBO with no dependencies; create always returns one
 * shared factory, while get builds a fresh LocalUploadFileDeleteBO each time.
 */
package com.nhn.android.calendar.legacy.database.bo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LocalUploadFileDeleteBO_Factory implements Factory<LocalUploadFileDeleteBO> {
  @Override
  public LocalUploadFileDeleteBO get() {
    return newInstance();
  }

  public static LocalUploadFileDeleteBO_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocalUploadFileDeleteBO newInstance() {
    return new LocalUploadFileDeleteBO();
  }

  // The JVM initializes the nested holder only when create first touches it, so the shared factory
  // is created lazily and thread-safely.
  private static final class InstanceHolder {
    static final LocalUploadFileDeleteBO_Factory INSTANCE = new LocalUploadFileDeleteBO_Factory();
  }
}
