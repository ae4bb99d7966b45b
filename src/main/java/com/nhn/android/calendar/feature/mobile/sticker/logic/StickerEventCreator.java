/*
 * Contract StickerConfirmViewModel uses to turn a sticker, memo and target date into the EventData
 * it saves; every argument and the result are non-null.
 */
package com.nhn.android.calendar.feature.mobile.sticker.logic;

import com.nhn.android.calendar.core.mobile.model.sticker.NeoStickerResponse;
import com.nhn.android.calendar.legacy.datetime.Datetime;
import com.nhn.android.calendar.legacy.model.db.event.EventData;

import org.jetbrains.annotations.NotNull;

public interface StickerEventCreator {

    @NotNull
    EventData createEventData(@NotNull NeoStickerResponse response, @NotNull String memo, @NotNull Datetime targetDate);
}
