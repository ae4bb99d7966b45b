/*
 * Dagger factory for FileUploadViewModel that holds four providers: the cloud API, settings,
 * upload validations, and the local upload-file delete BO. get() passes them to provideInstance,
 * which constructs the view model with no arguments. It then sets each field through the static
 * setters of FileUploadViewModel_MembersInjector. Each get() call draws one value from every
 * provider, so whether instances are shared depends on the providers passed to create.
 */
package com.nhn.android.calendar.ui.write.file;

import com.nhn.android.calendar.api.cloud.CloudApi;
import com.nhn.android.calendar.db.bo.LocalUploadFileDeleteBO;
import com.nhn.android.calendar.db.bo.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileUploadViewModel_Factory implements Factory<FileUploadViewModel> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<FileUploadValidations> validationsProvider;

  private final Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider;

  public FileUploadViewModel_Factory(Provider<CloudApi> cloudApiProvider,
      Provider<Settings> settingsProvider, Provider<FileUploadValidations> validationsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.settingsProvider = settingsProvider;
    this.validationsProvider = validationsProvider;
    this.localUploadFileDeleteBOProvider = localUploadFileDeleteBOProvider;
  }

  @Override
  public FileUploadViewModel get() {
    return provideInstance(cloudApiProvider, settingsProvider, validationsProvider, localUploadFileDeleteBOProvider);
  }

  public static FileUploadViewModel provideInstance(Provider<CloudApi> cloudApiProvider,
      Provider<Settings> settingsProvider, Provider<FileUploadValidations> validationsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider) {
    // Fields are filled in a fixed order: cloudApi, settings, validations, then
    // localUploadFileDeleteBO. If any provider throws, the half-built instance is never returned.
    FileUploadViewModel instance = new FileUploadViewModel();
    FileUploadViewModel_MembersInjector.injectCloudApi(instance, cloudApiProvider.get());
    FileUploadViewModel_MembersInjector.injectSettings(instance, settingsProvider.get());
    FileUploadViewModel_MembersInjector.injectValidations(instance, validationsProvider.get());
    FileUploadViewModel_MembersInjector.injectLocalUploadFileDeleteBO(instance, localUploadFileDeleteBOProvider.get());
    return instance;
  }

  /**
   * Static entry point that stores the providers without calling them.
   */
  public static FileUploadViewModel_Factory create(Provider<CloudApi> cloudApiProvider,
      Provider<Settings> settingsProvider, Provider<FileUploadValidations> validationsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider) {
    return new FileUploadViewModel_Factory(cloudApiProvider, settingsProvider, validationsProvider, localUploadFileDeleteBOProvider);
  }

  /**
   * Skips all four injections, so only the bare constructor runs here.
   */
  public static FileUploadViewModel newInstance() {
    return new FileUploadViewModel();
  }
}
