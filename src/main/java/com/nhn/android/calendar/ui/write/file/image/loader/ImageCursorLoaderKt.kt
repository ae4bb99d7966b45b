/*
 * Holds the column and sort strings for image queries. DATE_ADDED_DESC expands to "date_added
 * DESC".
 */
package com.nhn.android.calendar.ui.write.file.image.loader

internal const val BUCKET_ID = "bucket_id"

private const val DATE_ADDED = "date_added"

private const val DESC_SYMBOL = "DESC"

internal const val DATE_ADDED_DESC = "$DATE_ADDED $DESC_SYMBOL"
