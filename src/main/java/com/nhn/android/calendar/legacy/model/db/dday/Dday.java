/*
 * Holds a D-Day flag linked to one event, as the row id, the event id and a checked flag, for
 * writing through the DataModel interface. toContentValues writes only the event id. equals,
 * hashCode and toString all use the same three fields.
 */
package com.nhn.android.calendar.legacy.model.db.dday;

import android.content.ContentValues;

import com.nhn.android.calendar.legacy.model.db.DataModel;

import java.util.Objects;

import kotlin.jvm.JvmField;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * D-Day 데이터 클래스
 *
 */
public final class Dday implements DataModel {
    @JvmField public long ddayId;
    @JvmField public long eventId;
    @JvmField public boolean isDdayChecked;

    @NotNull
    @Override
    public ContentValues toContentValues() {
        ContentValues contentValues = new ContentValues();
        // The event id is the only column put here, so ddayId and isDdayChecked never reach the
        // stored values through this method.
        contentValues.put(DdaySchema.Column.EVENT_ID.getColumnName(), eventId);
        return contentValues;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof Dday)) {
            return false;
        }

        Dday dday = (Dday) obj;

        // All three fields must match, including the row id, so an unsaved copy compares unequal
        // to its stored twin if their ddayId values differ.
        return ddayId == dday.ddayId && eventId == dday.eventId && isDdayChecked == dday.isDdayChecked;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ddayId, eventId, isDdayChecked);
    }

    @NotNull
    @Override
    public String toString() {
        return "Dday{" +
                "ddayId=" + ddayId +
                ", eventId=" + eventId +
                ", isDdayChecked=" + isDdayChecked +
                '}';
    }
}
