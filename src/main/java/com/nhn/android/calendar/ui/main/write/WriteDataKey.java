/*
 * Key string under which a sticker id is stored.
 */
package com.nhn.android.calendar.ui.main.write;

public interface WriteDataKey {
    String KEY_STICKER_ID = "key_sticker_id";
}
