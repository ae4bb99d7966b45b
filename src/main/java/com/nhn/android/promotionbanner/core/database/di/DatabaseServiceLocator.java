/*
 * Hands out one BannerBlockDao backed by one Room database, both created on first use.
 * getBannerBlockDao triggers the DAO lazy, whose initializer asks getDatabase for the database
 * lazy. That lazy builds the database with Room from PromotionBanner's app context, and later
 * calls reuse both cached objects.
 */
package com.nhn.android.promotionbanner.core.database.di;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.room.Room;

import com.nhn.android.promotionbanner.PromotionBanner;
import com.nhn.android.promotionbanner.core.database.PromotionBannerDatabase;
import com.nhn.android.promotionbanner.core.database.dao.BannerBlockDao;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.jetbrains.annotations.NotNull;

/**
 * 데이터베이스 관련 의존성 주입을 관리하는 서비스 로케이터입니다.
 * 싱글톤 패턴을 사용하여 안전한 데이터베이스 인스턴스 접근을 제공합니다.
 */
@StabilityInferred(parameters = 0)
public final class DatabaseServiceLocator {
    public static final int stability = 8;

    @NotNull
    public static final DatabaseServiceLocator INSTANCE = new DatabaseServiceLocator();

    @NotNull
    private static final Lazy database$delegate = LazyKt.lazy(() -> buildDatabase());

    @NotNull
    private static final Lazy blockDao$delegate = LazyKt.lazy(() -> createBlockDao());

    private DatabaseServiceLocator() {}

    @NotNull
    public final BannerBlockDao getBannerBlockDao() {
        return (BannerBlockDao) blockDao$delegate.getValue();
    }

    private static final BannerBlockDao createBlockDao() {
        return INSTANCE.getDatabase().bannerBlockDao();
    }

    @NotNull
    private final PromotionBannerDatabase getDatabase() {
        return (PromotionBannerDatabase) database$delegate.getValue();
    }

    private static final PromotionBannerDatabase buildDatabase() {
        // The name sets which database file Room opens; renaming it opens an empty database and
        // leaves the stored rows behind.
        return (PromotionBannerDatabase) Room
                .databaseBuilder(PromotionBanner.INSTANCE.getAppContext(), PromotionBannerDatabase.class,
                        "promotion-banner-database")
                .build();
    }
}
