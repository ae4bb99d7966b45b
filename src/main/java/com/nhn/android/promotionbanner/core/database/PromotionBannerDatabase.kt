/*
 * Declares the Room database whose single table holds banner blocks, converting LocalDate fields
 * with LocalDateConverter and reaching that table through the Room-generated BannerBlockDao.
 */
package com.nhn.android.promotionbanner.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.nhn.android.promotionbanner.core.database.converter.LocalDateConverter
import com.nhn.android.promotionbanner.core.database.dao.BannerBlockDao
import com.nhn.android.promotionbanner.core.database.model.BannerBlockEntity

/**
 * Any change to BannerBlockEntity's columns needs a higher version and a migration; the exported
 * schema records each version.
 */
@Database(
    entities = [BannerBlockEntity::class],
    version = 1,
    exportSchema = true,
)
@TypeConverters(LocalDateConverter::class)
internal abstract class PromotionBannerDatabase : RoomDatabase() {
    abstract fun bannerBlockDao(): BannerBlockDao

    companion object {
        const val DATABASE_NAME = "promotion-banner-database"
    }
}
