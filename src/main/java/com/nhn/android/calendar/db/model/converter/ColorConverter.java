/*
 * Builds a ColorInfo from the current row of the color table. Each field is read by its Column
 * enum ordinal, so the query must return columns in the enum's declared order.
 */
package com.nhn.android.calendar.db.model.converter;

import android.database.Cursor;

import com.nhn.android.calendar.db.model.ColorInfo;
import com.nhn.android.calendar.db.schema.ColorSchema;

public class ColorConverter implements Converter<ColorInfo> {

    @Override
    public ColorInfo populate(Cursor cursor) {
        ColorInfo color = new ColorInfo();
        // Ordinal is the column index: COLOR_ID is 0, BACKGROUND 1, and so on up to
        // TITLEFONT_NOBACKGROUND at 5; SORT_ORDER at 6 is not read.
        color.colorId = cursor.getInt(ColorSchema.Column.COLOR_ID.ordinal());
        color.background = cursor.getString(ColorSchema.Column.BACKGROUND.ordinal());
        color.border = cursor.getString(ColorSchema.Column.BORDER.ordinal());
        color.titleFont = cursor.getString(ColorSchema.Column.TITLEFONT.ordinal());
        color.placeFont = cursor.getString(ColorSchema.Column.PLACEFONT.ordinal());
        color.titleFontNoBackground = cursor.getString(ColorSchema.Column.TITLEFONT_NOBACKGROUND.ordinal());
        return color;
    }
}
