/*
 * Holds one process-wide BannerRepository behind the singleton INSTANCE. The repository is built
 * on the first getRepository call, and every later call returns that same object.
 */
package com.nhn.android.promotionbanner.core.data.di;

import androidx.compose.runtime.internal.StabilityInferred;

import com.nhn.android.promotionbanner.core.data.repository.BannerRepositoryImpl;
import com.nhn.android.promotionbanner.core.domain.repository.BannerRepository;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class DataServiceLocator {
    @NotNull
    public static final com.nhn.android.promotionbanner.core.data.di.DataServiceLocator INSTANCE =
            new com.nhn.android.promotionbanner.core.data.di.DataServiceLocator();

    /**
     * LazyKt.lazy without a mode is synchronized, so concurrent first calls still create only one
     * repository.
     */
    @NotNull
    private static final Lazy repository$delegate = LazyKt.lazy(
            () -> createRepository()
    );

    public static final int $stable = 8;

    private DataServiceLocator() {}

    @NotNull
    public final BannerRepository getRepository() {
        return (BannerRepository)repository$delegate.getValue();
    }

    private static final BannerRepositoryImpl createRepository(
    ) {
        // The constructor chooses its own collaborators here, and the lazy delegate caches the
        // result.
        return new BannerRepositoryImpl(null, null, 3, null);
    }
}
