/*
 * Declares the two suspend operations on banner_blocks. insert replaces any conflicting row and
 * yields the row id. findBySequenceNum yields the matching entity, or null.
 */
package com.nhn.android.promotionbanner.core.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.nhn.android.promotionbanner.core.database.model.BannerBlockEntity;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Dao
public interface BannerBlockDao {
    @Insert(onConflict = 1)
    @Nullable
    Object insert(@NotNull BannerBlockEntity bannerBlock, @NotNull Continuation<? super Long> continuation);

    @Query("SELECT * FROM banner_blocks WHERE sequence_num = :sequenceNum")
    @Nullable
    Object findBySequenceNum(long sequenceNum, @NotNull Continuation<? super BannerBlockEntity> continuation);
}
