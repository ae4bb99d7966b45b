/*
 * Lazily built singleton that maps category color ids to positions in a fixed table and to color
 * values from the category_color resource array. getColorIndex goes from id to index and
 * getColorByIndex from index to color; both clamp unknown input to the last entry instead of
 * failing.
 */
package com.nhn.android.calendar.support.color;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.support.util.ResourceUtils;

import java.util.Random;

public class CategoryColorSupport {

    public static CategoryColorSupport getInstance() {
        return LazyLoading.instance;
    }

    private static final int colorCount = 35;

    /**
     * Entry order sets each id's index, which is also the index into category_color and into the
     * all-day text palettes of UiColorThemeManager, so those arrays must follow this order.
     */
    private static final int[] colorIds = {
            26, 15, 19, 10, 24, 20, 14, 27,
            22, 28, 18, 9, 4, 29, 30, 31,
            13, 3, 8, 32, 17, 1, 12, 7,
            6, 2, 5, 23, 16, 11, 33, 25,
            21, 34, 35
    };

    private int[] colorResources;

    @Nullable
    private String[] accessibilityNames;

    private CategoryColorSupport() {
        colorResources = ResourceUtils.getIntArray(R.array.category_color);
    }

    public int[] getColorIds() {
        return colorIds;
    }

    /**
     * Out-of-range indexes, negative ones included, fall back to the last slot; index 40 returns
     * id 35 and its color.
     */
    public CategoryColor getColorByIndex(int colorIndex) {
        if (colorIndex < 0 || colorIndex >= colorIds.length) {
            colorIndex = colorIds.length - 1;
        }

        return new CategoryColor(colorIds[colorIndex], colorResources[colorIndex]);
    }

    private CategoryColor getColorByColorId(final int colorId) {
        return getColorByIndex(getColorIndex(colorId));
    }

    @ColorInt
    public int getColorValue(final int colorId) {
        CategoryColor categoryColor = getColorByColorId(colorId);
        if (categoryColor == null) {
            return -1;
        }
        return categoryColor.getColorValue();
    }

    public int getColorIdAt(int colorIndex) {
        return colorIds[colorIndex];
    }

    /**
     * nextInt(34) yields 0 to 33, so the index runs from 1 to 34 and the id at index 0 is never
     * picked.
     */
    public int getRandomColorId() {
        return colorIds[new Random().nextInt(getColorCount() - 1) + 1];
    }

    @ColorInt
    public int getColorValueAt(int colorIndex) {
        CategoryColor categoryColor = getColorByIndex(colorIndex);
        if (categoryColor == null) {
            return -1;
        }
        return categoryColor.getColorValue();
    }

    /**
     * Linear search. An id not in the table runs the index to 35, which is clamped to 34: colorId
     * 26 gives 0, colorId 99 gives 34.
     */
    public int getColorIndex(int colorId) {
        int index = 0;
        for (int id : colorIds) {
            if (id == colorId) {
                break;
            }
            index++;
        }
        if (index >= colorIds.length) {
            index = colorIds.length - 1;
        }

        return index;
    }

    public int getColorCount() {
        return colorCount;
    }

    static class LazyLoading {
        private static final CategoryColorSupport instance = new CategoryColorSupport();

        private LazyLoading() {
        }
    }

    /**
     * Names are read once and cached. The lookup is 1-based: index 1 reads the first name, and any
     * index outside the array, such as 0, is caught and the load-failure string is returned.
     */
    public String getAccessibilityName(int index) {
        if (accessibilityNames == null) {
            accessibilityNames = ResourceUtils.getStringArray(R.array.accessibility_calendar_color_resources);
        }

        String name = ResourceUtils.getString(R.string.accessibility_load_calendar_color_resource_failed);
        try {
            name = accessibilityNames[index - 1];
        } catch (Exception e) {
        }

        return name;
    }
}
