/*
 * Dagger members injector that sets StickerRequestManager's api field to whatever the StickerApi
 * provider returns at each injectMembers call.
 */
package com.nhn.android.calendar.support.sticker;

import com.nhn.android.calendar.api.sticker.StickerApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StickerRequestManager_MembersInjector
    implements MembersInjector<StickerRequestManager> {
  private final Provider<StickerApi> stickerApiProvider;

  public StickerRequestManager_MembersInjector(Provider<StickerApi> stickerApiProvider) {
    this.stickerApiProvider = stickerApiProvider;
  }

  public static MembersInjector<StickerRequestManager> create(Provider<StickerApi> stickerApiProvider) {
    return new StickerRequestManager_MembersInjector(stickerApiProvider);
  }

  @Override
  public void injectMembers(StickerRequestManager instance) {
    injectStickerApi(instance, stickerApiProvider.get());
  }

  /**
   * Assigns the field directly, which works because the field is package-visible and this class is
   * in the same package.
   */
  public static void injectStickerApi(StickerRequestManager instance, StickerApi stickerApi) {
    instance.api = stickerApi;
  }
}
