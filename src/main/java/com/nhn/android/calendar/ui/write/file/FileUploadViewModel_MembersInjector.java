/*
 * Sets the four injected fields of an existing FileUploadViewModel. injectMembers draws one value
 * from each stored provider and routes it through the matching static setter.
 * FileUploadViewModel_Factory calls the same setters directly after constructing the object. The
 * setters write fields without checks, so whatever a provider returns, including null, is stored.
 */
package com.nhn.android.calendar.ui.write.file;

import com.nhn.android.calendar.api.cloud.CloudApi;
import com.nhn.android.calendar.db.bo.LocalUploadFileDeleteBO;
import com.nhn.android.calendar.db.bo.Settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileUploadViewModel_MembersInjector implements MembersInjector<FileUploadViewModel> {
  private final Provider<CloudApi> cloudApiProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<FileUploadValidations> validationsProvider;

  private final Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider;

  public FileUploadViewModel_MembersInjector(Provider<CloudApi> cloudApiProvider,
      Provider<Settings> settingsProvider, Provider<FileUploadValidations> validationsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider) {
    this.cloudApiProvider = cloudApiProvider;
    this.settingsProvider = settingsProvider;
    this.validationsProvider = validationsProvider;
    this.localUploadFileDeleteBOProvider = localUploadFileDeleteBOProvider;
  }

  /**
   * Stores the providers without invoking them. Values are fetched only when injectMembers runs.
   */
  public static MembersInjector<FileUploadViewModel> create(
      Provider<CloudApi> cloudApiProvider, Provider<Settings> settingsProvider,
      Provider<FileUploadValidations> validationsProvider,
      Provider<LocalUploadFileDeleteBO> localUploadFileDeleteBOProvider) {
    return new FileUploadViewModel_MembersInjector(cloudApiProvider, settingsProvider, validationsProvider, localUploadFileDeleteBOProvider);
  }

  @Override
  public void injectMembers(FileUploadViewModel instance) {
    // The order matches the factory's provideInstance, so both paths fill the view model the same
    // way.
    injectCloudApi(instance, cloudApiProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectValidations(instance, validationsProvider.get());
    injectLocalUploadFileDeleteBO(instance, localUploadFileDeleteBOProvider.get());
  }

  public static void injectCloudApi(FileUploadViewModel instance, CloudApi cloudApi) {
    instance.cloudApi = cloudApi;
  }

  public static void injectSettings(FileUploadViewModel instance, Settings settings) {
    instance.settings = settings;
  }

  /**
   * Overwrites whatever validations object the view model held before. Calling injectMembers twice
   * swaps in new provider values for every field.
   */
  public static void injectValidations(FileUploadViewModel instance,
      FileUploadValidations validations) {
    instance.validations = validations;
  }

  public static void injectLocalUploadFileDeleteBO(FileUploadViewModel instance,
      LocalUploadFileDeleteBO localUploadFileDeleteBO) {
    instance.localUploadFileDeleteBO = localUploadFileDeleteBO;
  }
}
