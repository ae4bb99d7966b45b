/*
 * Dagger members injector that fills the cloudApi field of a LocalUploadFileDeleteSyncFlow.
 * injectMembers takes a value from the provider on each call and passes it to the static
 * injectCloudApi, which assigns the field directly.
 */
package com.nhn.android.calendar.sync.flow.file;

import com.nhn.android.calendar.api.cloud.CloudApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalUploadFileDeleteSyncFlow_MembersInjector implements MembersInjector<LocalUploadFileDeleteSyncFlow> {
    private final Provider<CloudApi> cloudApiProvider;

    public LocalUploadFileDeleteSyncFlow_MembersInjector(Provider<CloudApi> cloudApiProvider) {
        this.cloudApiProvider = cloudApiProvider;
    }

    public static MembersInjector<LocalUploadFileDeleteSyncFlow> create(Provider<CloudApi> cloudApiProvider) {
        return new LocalUploadFileDeleteSyncFlow_MembersInjector(cloudApiProvider);
    }

    @Override
    public void injectMembers(LocalUploadFileDeleteSyncFlow instance) {
        // Provider.get() runs once per injection, so whether instances share one CloudApi depends
        // on how the provider is bound.
        injectCloudApi(instance, cloudApiProvider.get());
    }

    public static void injectCloudApi(LocalUploadFileDeleteSyncFlow instance, CloudApi cloudApi) {
        instance.cloudApi = cloudApi;
    }
}
