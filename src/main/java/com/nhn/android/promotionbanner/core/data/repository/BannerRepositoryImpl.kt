/*
 * Implements BannerRepository. fetchBanner asks the network data source. isBlocked and
 * updateBlockOption read and write a BannerBlockEntity keyed by the banner id through the DAO. The
 * skip date that updateBlockOption stores is the last day the banner stays hidden, and isBlocked
 * compares today against it.
 */
package com.nhn.android.promotionbanner.core.data.repository

import com.nhn.android.promotionbanner.core.database.dao.BannerBlockDao
import com.nhn.android.promotionbanner.core.database.di.DatabaseServiceLocator
import com.nhn.android.promotionbanner.core.database.model.BannerBlockEntity
import com.nhn.android.promotionbanner.core.database.model.BlockType
import com.nhn.android.promotionbanner.core.domain.repository.BannerRepository
import com.nhn.android.promotionbanner.core.model.Banner
import com.nhn.android.promotionbanner.core.model.BannerBlockOption
import com.nhn.android.promotionbanner.core.network.BannerNetworkDataSource
import com.nhn.android.promotionbanner.core.network.di.NetworkServiceLocator
import java.time.LocalDate

/**
 * Banners come from the banner server; the user's "don't show again" choices are kept in the
 * local database, by the banner's sequence number.
 */
internal class BannerRepositoryImpl(
    private val networkDataSource: BannerNetworkDataSource = NetworkServiceLocator.getBannerNetworkDataSource(),
    private val bannerBlockDao: BannerBlockDao = DatabaseServiceLocator.INSTANCE.bannerBlockDao,
) : BannerRepository {

    /**
     * A null from the data source becomes Banner.EMPTY, so callers never receive null.
     */
    override suspend fun fetchBanner(bannerKey: String): Banner =
        networkDataSource.fetchBanner(bannerKey) ?: Banner.EMPTY

    /**
     * Blocked for good, or skipped until its skip date has passed.
     */
    override suspend fun isBlocked(bannerId: Long): Boolean {
        // A banner with no stored row is not blocked.
        val entity = bannerBlockDao.findBySequenceNum(bannerId) ?: return false
        return when (entity.blockType) {
            BlockType.Block -> true
            // A skip blocks through its skip date inclusive. With a skip date of the 10th, the
            // banner is blocked on the 10th and shows on the 11th. A Skip row without a date does
            // not block.
            BlockType.Skip -> entity.skipDate?.let { !LocalDate.now().isAfter(it) } ?: false
        }
    }

    override suspend fun updateBlockOption(bannerId: Long, bannerBlockOption: BannerBlockOption) {
        // Options other than NOT_USED and ONCE become a Skip dated days − 1 after today, so the
        // banner is hidden for that many days counting today. With days 7, a choice made on the
        // 1st gives a skip date of the 7th.
        val entity = when (bannerBlockOption) {
            // NOT_USED writes nothing and leaves any earlier choice in place.
            BannerBlockOption.NOT_USED -> return
            // ONCE is stored as a permanent block with no date.
            BannerBlockOption.ONCE -> BannerBlockEntity(sequenceNum = bannerId, blockType = BlockType.Block, skipDate = null)
            else -> BannerBlockEntity(
                sequenceNum = bannerId,
                blockType = BlockType.Skip,
                skipDate = LocalDate.now().plusDays(bannerBlockOption.days - 1L),
            )
        }
        bannerBlockDao.insert(entity)
    }
}
