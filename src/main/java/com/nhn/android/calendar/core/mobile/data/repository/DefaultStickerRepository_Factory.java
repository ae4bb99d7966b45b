/*
 * Dagger factory for DefaultStickerRepository, which needs a StickerManager and a
 * StickerHistoryDAO. Both providers are stored unresolved. get() resolves them, manager first, and
 * newInstance passes them to the repository constructor in that same order.
 */
package com.nhn.android.calendar.core.mobile.data.repository;

import com.nhn.android.calendar.core.mobile.database.sticker.dao.StickerHistoryDAO;
import com.nhn.android.calendar.core.mobile.sticker.StickerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultStickerRepository_Factory implements Factory<DefaultStickerRepository> {
  private final Provider<StickerManager> stickerManagerProvider;

  private final Provider<StickerHistoryDAO> stickerHistoryDAOProvider;

  public DefaultStickerRepository_Factory(Provider<StickerManager> stickerManagerProvider,
      Provider<StickerHistoryDAO> stickerHistoryDAOProvider) {
    this.stickerManagerProvider = stickerManagerProvider;
    this.stickerHistoryDAOProvider = stickerHistoryDAOProvider;
  }

  @Override
  public DefaultStickerRepository get() {
    // Resolves both providers on every call. If the manager's provider throws, the DAO provider is
    // never asked and no repository is made.
    return newInstance(stickerManagerProvider.get(), stickerHistoryDAOProvider.get());
  }

  public static DefaultStickerRepository_Factory create(
      Provider<StickerManager> stickerManagerProvider,
      Provider<StickerHistoryDAO> stickerHistoryDAOProvider) {
    return new DefaultStickerRepository_Factory(stickerManagerProvider, stickerHistoryDAOProvider);
  }

  /**
   * Wraps each of the two javax.inject providers separately with Providers.asDaggerProvider before
   * handing them to the shared constructor.
   */
  public static DefaultStickerRepository_Factory createFromJavax(
      javax.inject.Provider<StickerManager> stickerManagerProvider,
      javax.inject.Provider<StickerHistoryDAO> stickerHistoryDAOProvider) {
    return new DefaultStickerRepository_Factory(Providers.asDaggerProvider(stickerManagerProvider), Providers.asDaggerProvider(stickerHistoryDAOProvider));
  }

  public static DefaultStickerRepository newInstance(StickerManager stickerManager,
      StickerHistoryDAO stickerHistoryDAO) {
    return new DefaultStickerRepository(stickerManager, stickerHistoryDAO);
  }
}
