/*
 * Holds one notification history record for the alarm manager: a key, a type, a data string, a
 * time as a long, and ticker, title and body texts, plus a modify time string. The full
 * constructor stamps the modify time from a new Datetime, and toContentValues writes all eight
 * fields into one row. The no-argument constructor leaves every field at its default.
 */
package com.nhn.android.calendar.db.model;

import android.content.ContentValues;

import com.nhn.android.calendar.db.schema.LocalAlarmHistorySchema.Column;
import com.nhn.android.calendar.support.date.Datetime;

/**
 * LocalAlarmHistory vo
 * <p>
 * alarm manager 용. <br>
 * <br>
 * 알림은 알림을 노출하는 실질적인 작업이지만,<br>
 * 메인 설정값과는 상관 없는 히스토리형태로 단말에 저장해야하는 정보가 있다.<br>
 * 이를 표현하기 위한 DB 용 데이터이다.<br>
 */
public class LocalAlarmHistory implements DataModel {

    /**
     * Stored as a long, although the full constructor accepts only an int key, which it widens.
     */
    public long key;

    public int type;
    public String data;
    public String modifyDatetime;
    /**
     * Kept as a numeric long, separate from modifyDatetime, which is a string set when the object
     * is built.
     */
    public long time;
    public String ticker;
    public String title;
    public String body;

    public LocalAlarmHistory() {

    }

    public LocalAlarmHistory(int key, int type, String data, long time, String ticker, String title, String body) {
        this.key = key;
        this.type = type;
        this.data = data;
        // Set from a new Datetime when the object is built, not taken from the caller.
        this.modifyDatetime = new Datetime().toString();
        this.time = time;
        this.ticker = ticker;
        this.title = title;
        this.body = body;
    }

    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(Column.KEY.getColumnName(), this.key);
        values.put(Column.TYPE.getColumnName(), this.type);
        values.put(Column.DATA.getColumnName(), this.data);
        values.put(Column.MODIFY_DATETIME.getColumnName(), this.modifyDatetime);
        values.put(Column.TIME.getColumnName(), this.time);
        values.put(Column.TICKER.getColumnName(), this.ticker);
        values.put(Column.TITLE.getColumnName(), this.title);
        values.put(Column.BODY.getColumnName(), this.body);

        return values;
    }
}
