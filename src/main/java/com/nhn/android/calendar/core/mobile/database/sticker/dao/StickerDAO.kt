/*
 * Reads and writes rows of the "sticker" table, keyed by sticker id. An id arrives either as an
 * Int, which is turned into its decimal text, or as a String, which goes into the equality
 * condition unchanged. getStickerResponse narrows a stored entity to the fields that the response
 * type carries.
 */
package com.nhn.android.calendar.core.mobile.database.sticker.dao

import com.nhn.android.calendar.core.mobile.database.BaseDAO
import com.nhn.android.calendar.core.mobile.database.ConditionVariables
import com.nhn.android.calendar.core.mobile.database.sqlite.AppDatabase
import com.nhn.android.calendar.core.mobile.database.sticker.model.NeoStickerEntity
import com.nhn.android.calendar.core.mobile.database.sticker.model.converter.StickerConverter
import com.nhn.android.calendar.core.mobile.database.sticker.schema.StickerSchema
import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse

class StickerDAO(repository: AppDatabase) : BaseDAO(repository) {

    override fun getTableName(): String = "sticker"

    fun insertSticker(model: NeoStickerEntity): Long = insert(model)

    /**
     * Returns null when no row matches. Otherwise it copies stickerId, version and position into
     * the response and leaves categoryId out.
     */
    fun getStickerResponse(stickerId: Int): NeoStickerResponse? {
        val condition = buildStickerIdCondition(stickerId)
        val entity = queryForObject(StickerConverter(), null, condition)
        return entity?.let {
            NeoStickerResponse(
                it.stickerId,
                it.version,
                it.position
            )
        }
    }

    /**
     * No parsing happens here, so any text is accepted; an id that no row has simply matches
     * nothing.
     */
    fun getSticker(stickerId: String): NeoStickerEntity? {
        val condition = buildStickerIdConditionFromString(stickerId)
        return queryForObject(StickerConverter(), null, condition)
    }

    fun updateSticker(model: NeoStickerEntity): Long {
        // The String id passes through Int and back to text, so "007" is matched as "7", and an id
        // that is not numeric throws NumberFormatException.
        val condition = buildStickerIdCondition(model.stickerId.toInt())
        return updateRows(model, condition).toLong()
    }

    private fun buildStickerIdCondition(stickerId: Int) =
        ConditionVariables.Builder()
            .whereEqual(StickerSchema.Column.STICKER_ID, stickerId.toString())
            .build()

    private fun buildStickerIdConditionFromString(stickerId: String) =
        ConditionVariables.Builder()
            .whereEqual(StickerSchema.Column.STICKER_ID, stickerId)
            .build()
}
