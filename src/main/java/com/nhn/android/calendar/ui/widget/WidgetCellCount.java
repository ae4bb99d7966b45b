/*
 * Value holder for a widget's width and height in cells; Lombok generates the accessors, equality
 * and an all-fields constructor.
 */
package com.nhn.android.calendar.ui.widget;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class WidgetCellCount {
    private int widthCellCount;
    private int heightCellCount;
}
