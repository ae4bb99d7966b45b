/*
 * Holds fixed sample strings in English, Korean, Japanese and Chinese as public constants. A
 * single shared INSTANCE exists, and the private constructor keeps any other from being made.
 */
package com.nhn.android.calendar.feature.mobile.setting.developeroptions.ui;

import org.jetbrains.annotations.NotNull;

final class SampleData {

    @NotNull
    public static final SampleData INSTANCE = new SampleData();

    /**
     * The compact English constant repeats these same words with every space removed.
     */
    @NotNull
    public static final String sampleLongNameUpper = "THIS IS A VERY LONG NAME WHICH IS WRITTEN IN ENGLISH";

    @NotNull
    public static final String sampleLongNameCompact = "THISISAVERYLONGNAMEWHICHISWRITTENINENGLISH";

    /**
     * Like the English pair, the compact Korean constant is this text with its spaces stripped.
     */
    @NotNull
    public static final String sampleKoreanText = "김수한무 거북이와 두루미 삼천갑자 동방삭 치치카포 사리사리센타 워리워리 세브리깡";

    @NotNull
    public static final String sampleKoreanCompact = "김수한무거북이와두루미삼천갑자동방삭치치카포사리사리센타워리워리세브리깡";

    @NotNull
    public static final String sampleJapaneseText = "映画を見る前にポップコーンとコーラを買います";

    @NotNull
    public static final String sampleChineseText = "我骑自行车去游泳池游泳我骑自行车去游泳池游泳";

    private SampleData() {
    }
}
