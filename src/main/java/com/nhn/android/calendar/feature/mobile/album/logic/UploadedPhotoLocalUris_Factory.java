/*
 * Dagger factory for UploadedPhotoLocalUris, which takes no dependencies. Every call to get() or
 * newInstance() constructs a new object. The ActivityRetainedScoped metadata means the component,
 * not this class, caches one instance per scope.
 */
package com.nhn.android.calendar.feature.mobile.album.logic;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class UploadedPhotoLocalUris_Factory implements Factory<UploadedPhotoLocalUris> {
  @Override
  public UploadedPhotoLocalUris get() {
    return newInstance();
  }

  public static UploadedPhotoLocalUris_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UploadedPhotoLocalUris newInstance() {
    return new UploadedPhotoLocalUris();
  }

  /**
   * Lazy holder, so the single stateless factory instance is created once, thread-safely, on the
   * first create() call.
   */
  private static final class InstanceHolder {
    static final UploadedPhotoLocalUris_Factory INSTANCE = new UploadedPhotoLocalUris_Factory();
  }
}
