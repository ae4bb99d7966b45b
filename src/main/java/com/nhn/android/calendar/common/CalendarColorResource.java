/*
 * Serves calendar color values from one lazily created instance: the constructor runs init, which
 * reads ColorInfo records from ColorBO into an insertion-ordered map keyed by id and copies its
 * values into a list. Id lookups use the map and position lookups use the list, and both fall back
 * to a default entry instead of failing. Fixed int tables for palette, accent and dark colors and
 * a display-order table are read by index with range clamping. Accessibility names are loaded from
 * a string-array resource on first request and then cached.
 */
package com.nhn.android.calendar.common;

import android.content.Context;
import android.content.res.Resources;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.ColorBO;
import com.nhn.android.calendar.db.model.ColorInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Random;

import timber.log.Timber;

public class CalendarColorResource {

    /**
     * Fallback position for the list lookup and for ORDER_INDEXES, DARK_COLORS and TEXT_COLORS;
     * getPaletteColor falls back to its last entry instead.
     */
    private static final int DEFAULT_INDEX = 0;

    public static final Integer DEFAULT_COLOR_ID = 1;


    /**
     * 36 entries; getPaletteColor maps any index outside 0..35 to 35.
     */
    private static final int[] PALETTE = new int[]{
            -16777216, -8543530, -10006119, -6768295, -1850533, -6848309, -1969419, -4331533,
            -2562663, -2967943, -207652, -923909, -9258028, -9654417, -940423, -1476484, -2241036, -12623201, -6326678,
            -1340769, -3973053, -4342339, -141883, -6860057, -5651, -8947849, -6405554, -1530745, -267807, -3943,
            -132147, -13008293, -1182513, -13421773, -1184275, -1,
    };

    /**
     * 36 entries, read by getAccentColor; an out-of-range index reads entry 0.
     */
    private static final int[] TEXT_COLORS = new int[]{
            -16777216, -1, -1, -1, -1, -1, -13466217, -14390395, -9533893, -1, -6726040,
            -9345650, -1, -1, -1, -1, -10465145, -1, -1, -1, -1, -1, -6727354, -1, -6459527, -1, -1, -1, -5740202,
            -8034289, -6454235, -1, -9533893, -1, -11184811, -12303292,
    };

    /**
     * 37 entries, one more than PALETTE and TEXT_COLORS, so index 36 is valid here but clamped in
     * those tables.
     */
    private static final int[] DARK_COLORS = new int[]{
            -16777216, -9471607, -9016684, -8543931, -4088507, -9018715, -6378044, -8149328,
            -6971547, -5272772, -3240563, -5462850, -10837053, -11431341, -2063533, -4168604, -6649165, -9998207,
            -5733511, -3376501, -4227220, -6710887, -4944261, -7902807, -3364432, -11184811, -5806995, -2321298,
            -2838368, -4743576, -4079462, -9926024, -5589084, -13421773, -6710887, -12303292, -2424569,
    };

    /**
     * Holds each number from 0 to 35 exactly once, so getOrderIndex always returns a valid index
     * into the 36-entry PALETTE and TEXT_COLORS; for example key 3 yields 18.
     */
    private static final int[] ORDER_INDEXES = new int[]{
            0,
            22,
            26,
            18,
            13,
            27,
            25,
            24,
            19,
            12,
            4,
            30,
            23,
            17,
            7,
            2,
            29,
            21,
            11,
            3,
            6,
            33,
            9,
            28,
            5,
            32,
            1,
            8,
            10,
            14,
            15,
            16,
            20,
            31,
            34,
            35,
    };

    private static CalendarColorResource instance;

    private ColorBO colorBO;

    /**
     * Keyed by ColorInfo.id in the order ColorBO returned the rows; a repeated id overwrites the
     * earlier value but keeps the earlier position, so the map and list hold one entry per
     * distinct id.
     */
    private LinkedHashMap<Integer, ColorInfo> colorInfoMap;

    private ArrayList<ColorInfo> colorInfoList;

    /**
     * Null until the first getAccessibilityName call, then reused for every later call whatever
     * Context is passed.
     */
    private String[] accessibilityNames;

    /**
     * An id not in the map is logged and replaced by the entry for DEFAULT_COLOR_ID; null comes
     * back only when that id is absent too.
     */
    private ColorInfo findColorInfoById(final int colorInfoId) {
        ColorInfo colorInfo = colorInfoMap.get(colorInfoId);

        if (colorInfo == null) {
            colorInfo = colorInfoMap.get(DEFAULT_COLOR_ID);
            Timber.d("존재하지 않는 컬러ID가 있음: " + colorInfoId);
        }

        return colorInfo;
    }

    private ColorInfo findColorInfoByIndex(final int colorInfoIndex) {
        Objects.requireNonNull(colorInfoList, "CalendarColorResource.init() 메서드를 호출하여 색정보 로딩 필요.");

        int index = colorInfoIndex;

        // Any index outside 0..count-1 becomes position 0: with 36 colors, 36 and -1 both read the
        // first entry.
        if (index < 0 || index > this.getColorCount() - 1) {
            index = DEFAULT_INDEX;
        }

        ColorInfo colorInfo = colorInfoList.get(index);

        if (colorInfo == null) {
            colorInfo = colorInfoList.get(this.getColorCount() - 1);
            Timber.d("존재하지 않는 인덱스가 있음: " + index);
        }

        return colorInfo;
    }


    /**
     * The first call creates the instance and so loads colors from ColorBO; later calls return the
     * same object.
     */
    public static CalendarColorResource getInstance() {
        if (instance == null) {
            instance = new CalendarColorResource();
        }
        return instance;
    }

    private CalendarColorResource() {
        init();
    }

    private void init() {
        colorBO = new ColorBO();

        colorInfoMap = new LinkedHashMap<>();
        for (ColorInfo colorInfo : colorBO.getColors()) {
            colorInfoMap.put(colorInfo.id, colorInfo);
        }
        // Built after the map is filled, so list positions follow the map's insertion order and
        // its size matches getColorCount.
        colorInfoList = new ArrayList<>(colorInfoMap.values());
    }

    /**
     * 캘린더 색정보를 반환
     *
     * @param colorId 컬러 ID
     * @return 컬러값
     */
    public int getColorValue(final int colorId) {
        return findColorInfoById(colorId).getFirstColor();
    }

    /**
     * 기본 색상 Palette 값을 반환
     *
     * @param index 인덱스
     * @return 컬러값
     */
    public int getPaletteColor(final int index) {
        int checkedIndex = index;

        // Unlike the other tables, a bad index picks the last entry: -1 or 36 both return
        // PALETTE[35].
        if (checkedIndex < 0 || checkedIndex >= PALETTE.length) {
            checkedIndex = PALETTE.length - 1;
        }
        return PALETTE[checkedIndex];
    }

    /**
     * 캘린더 두번째 색정보를 반환
     *
     * @param colorId 컬러 ID
     * @return 컬러값
     */
    public int getColorSecondValue(final int colorId) {
        return findColorInfoById(colorId).getSecondColor();
    }

    /**
     * 캘린더 색정보를 반환
     *
     * @param colorInfoIndex 컬러 정보 인덱스
     * @return 컬러값
     */
    public int getColorValueByIndex(final int colorInfoIndex) {
        return findColorInfoByIndex(colorInfoIndex).getFirstColor();
    }

    /**
     * colorIndex is one-based, so 1 reads the first name; 0, negative or past-the-end values throw
     * inside the try, and the failure string, fetched before the lookup on every call, is
     * returned.
     */
    public String getAccessibilityName(Context context, final int colorIndex) {
        if (accessibilityNames == null) {
            Resources resources = context.getResources();
            accessibilityNames = resources
                    .getStringArray(R.array.accessibility_calendar_color_resources);
        }

        Resources resources = context.getResources();
        String accessibilityName = resources
                .getString(R.string.accessibility_load_calendar_color_resource_failed);
        try {
            accessibilityName = accessibilityNames[colorIndex - 1];
        } catch (Exception e) {
            // 실패 메시지를 그대로 반환
        }
        return accessibilityName;
    }

    public int getColorIdByIndex(final int colorInfoIndex) {
        return findColorInfoByIndex(colorInfoIndex).id;
    }

    public int getOrderIndex(final int colorIdMappingKey) {
        int index = colorIdMappingKey;

        if (index < 0 || index >= ORDER_INDEXES.length) {
            index = DEFAULT_INDEX;
        }

        return ORDER_INDEXES[index];
    }

    public int getColorCount() {
        return colorInfoMap.size();
    }

    /**
     * 어두운 색상 Palette 값을 반환
     *
     * @param index 인덱스
     * @return 컬러값
     */
    public int getDarkPaletteColor(final int index) {
        int checkedIndex = index;

        if (checkedIndex < 0 || checkedIndex >= DARK_COLORS.length) {
            checkedIndex = DEFAULT_INDEX;
        }

        return DARK_COLORS[checkedIndex];
    }

    /**
     * 1 이상 (색정보 수 - 1) 미만의 키 중에서 랜덤하게 하나를 골라 컬러 ID를 가져온다.
     *
     * @return 컬러ID
     */
    public int getRandomColorId() {
        // nextInt(count - 1) + 1 yields a key from 1 to count - 1 inclusive (1..35 for 36 colors)
        // and needs at least 2 colors, since nextInt rejects a bound below 1; the key is used as
        // an id, not a position, so the result equals the drawn key when that id exists.
        int index = new Random().nextInt(getColorCount() - 1) + 1;
        return colorInfoMap.get(index).id;
    }

    public int getColorThird(int colorId) {
        return findColorInfoById(colorId).getThirdColor();
    }

    public int getColorFourth(int colorId) {
        return findColorInfoById(colorId).getFourthColor();
    }

    public int getColorFifth(int colorId) {
        return findColorInfoById(colorId).getFifthColor();
    }

    public int getAccentColor(final int index) {
        int checkedIndex = index;

        if (checkedIndex < 0 || checkedIndex >= TEXT_COLORS.length) {
            checkedIndex = DEFAULT_INDEX;
        }

        return TEXT_COLORS[checkedIndex];
    }

}
