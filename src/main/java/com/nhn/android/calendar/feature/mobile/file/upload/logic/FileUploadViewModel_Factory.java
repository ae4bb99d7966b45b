/*
 * Dagger factory for FileUploadViewModel. It combines the cloud API, the upload validations, the
 * business object that deletes local upload files, and the application Context. get() resolves the
 * providers in the order the constructor takes them and builds a new view model through
 * newInstance. FileUploadViewModel_HiltModules registers the view model with Hilt under its class
 * key.
 */
package com.nhn.android.calendar.feature.mobile.file.upload.logic;

import android.content.Context;

import com.nhn.android.calendar.core.network.api.cloud.CloudApi;
import com.nhn.android.calendar.legacy.database.bo.LocalUploadFileDeleteBO;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class FileUploadViewModel_Factory implements Factory<FileUploadViewModel> {
  private final Provider<CloudApi> cloudApiProvider;

  /**
   * get() asks this provider again for each view model, so unless the validations binding is
   * scoped, every new view model receives its own FileUploadValidations.
   */
  private final Provider<FileUploadValidations> validationsProvider;

  private final Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider;

  private final Provider<Context> contextProvider;

  public FileUploadViewModel_Factory(Provider<CloudApi> cloudApiProvider,
      Provider<FileUploadValidations> validationsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      Provider<Context> contextProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.validationsProvider = validationsProvider;
    this.localUploadFileDeleteBOProvider = localUploadFileDeleteBOProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileUploadViewModel get() {
    return newInstance(cloudApiProvider.get(), validationsProvider.get(), localUploadFileDeleteBOProvider.get(), contextProvider.get());
  }

  public static FileUploadViewModel_Factory create(Provider<CloudApi> cloudApiProvider,
      Provider<FileUploadValidations> validationsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      Provider<Context> contextProvider) {
    return new FileUploadViewModel_Factory(cloudApiProvider, validationsProvider, localUploadFileDeleteBOProvider, contextProvider);
  }

  /**
   * Adapts all four javax.inject providers to Dagger providers and keeps the same argument order
   * as create.
   */
  public static FileUploadViewModel_Factory createWithJavaxProviders(
      javax.inject.Provider<CloudApi> cloudApiProvider,
      javax.inject.Provider<FileUploadValidations> validationsProvider,
      javax.inject.Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new FileUploadViewModel_Factory(Providers.asDaggerProvider(cloudApiProvider), Providers.asDaggerProvider(validationsProvider), Providers.asDaggerProvider(localUploadFileDeleteBOProvider), Providers.asDaggerProvider(contextProvider));
  }

  /**
   * The argument order here is the one the view model constructor takes, and get() passes its
   * providers' values in that same order.
   */
  public static FileUploadViewModel newInstance(CloudApi cloudApi,
      FileUploadValidations validations, LocalUploadFileDeleteBO localUploadFileDeleteBO,
      Context context) {
    return new FileUploadViewModel(cloudApi, validations, localUploadFileDeleteBO, context);
  }
}
