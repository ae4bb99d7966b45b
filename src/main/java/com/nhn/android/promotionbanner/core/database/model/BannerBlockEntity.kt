/*
 * Describes one banner_blocks row: a Room-generated id, a sequence number, a block type and an
 * optional skip date.
 */
package com.nhn.android.promotionbanner.core.database.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import java.time.LocalDate

/**
 * The unique index makes inserting a second row with an existing sequence_num conflict, including
 * two rows left at the default 0.
 */
@Entity(
    tableName = "banner_blocks",
    indices = [
        Index(
            value = ["sequence_num"],
            unique = true
        )
    ]
)
data class BannerBlockEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long = 0,

    @ColumnInfo(name = "sequence_num")
    val sequenceNum: Long = 0,

    @ColumnInfo(name = "block_type")
    val blockType: BlockType,

    @ColumnInfo(name = "skip_date")
    val skipDate: LocalDate?,

    )
