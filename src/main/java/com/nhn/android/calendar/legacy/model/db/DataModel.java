package com.nhn.android.calendar.legacy.model.db;

import android.content.ContentValues;

import org.jetbrains.annotations.NotNull;

/**
 * 데이터 모델 인터페이스 클래스
 */
public interface DataModel {

    /**
     * ContentValues로 변환
     *
     * @return ContentValues
     */
    @NotNull
    ContentValues toContentValues();
}
