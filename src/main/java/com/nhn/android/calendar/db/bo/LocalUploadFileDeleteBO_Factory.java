/*
 * Dagger factory for LocalUploadFileDeleteBO. One shared factory instance exists, and its get
 * builds a new, unscoped instance on every call through the no-argument constructor.
 */
package com.nhn.android.calendar.db.bo;

import dagger.internal.Factory;

public final class LocalUploadFileDeleteBO_Factory implements Factory<LocalUploadFileDeleteBO> {
  private static final LocalUploadFileDeleteBO_Factory INSTANCE = new LocalUploadFileDeleteBO_Factory();

  public static LocalUploadFileDeleteBO_Factory getInstance() {
    return INSTANCE;
  }

  public static LocalUploadFileDeleteBO newInstance() {
    return new LocalUploadFileDeleteBO();
  }

  public static LocalUploadFileDeleteBO createBO() {
    return new LocalUploadFileDeleteBO();
  }

  @Override
  public LocalUploadFileDeleteBO get() {
    return createBO();
  }
}
