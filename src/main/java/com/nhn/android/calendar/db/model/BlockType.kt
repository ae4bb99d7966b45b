/*
 * Block kinds stored by ordinal; fromCode maps an unmatched code such as -1 to BLOCK.
 */
package com.nhn.android.calendar.db.model

enum class BlockType {
    BLOCK,
    SKIP;

    companion object {
        fun fromCode(code: Int): BlockType {
            return BlockType.values().firstOrNull { it.ordinal == code } ?: BLOCK
        }
    }
}
