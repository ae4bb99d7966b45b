/*
 * Draws the seven weekday names in one row, starting from the configured first day of the week. In
 * month mode each column is one seventh of the width, and the leftover pixels go to the last
 * column. In time view the columns follow WeekTimeLayoutMetrics: they start after its left margin,
 * and the selected column gets its wider width. An animated selectDay leaves the old column in
 * displayedIndex, and onDraw slides the titles from there over ten redraws before displayedIndex
 * catches up with selectedIndex.
 */
package com.nhn.android.calendar.ui.month.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.nhn.android.calendar.CalendarResources;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.data.settings.AppSettings;
import com.nhn.android.calendar.ui.weektime.layout.WeekTimeLayoutMetrics;

/**
 * 요일 제목을 한 줄로 그리는 뷰. 시간 뷰에서는 선택된 요일 칸이 다른 폭으로 그려진다.
 */
public class WeekdayTitleView extends TextView {

  private static final int DAYS_IN_WEEK = 7;

  private int cellRemainder;
  private int slideFrames = 0;
  private int cellWidth;
  private final Rect cellRect = new Rect();
  private Paint textPaint = new Paint();
  private int firstDayOfWeek;
  private final String[] weekdayTitles;

  // 현재 선택된 요일 칸
  private int selectedIndex;
  // 화면에 표시되어 있던 요일 칸
  private int displayedIndex;
  private boolean isTimeView;

  public WeekdayTitleView(Context context, AttributeSet attrs) {
    super(context, attrs);

    textPaint.setAntiAlias(true);
    textPaint.setTextSize(getTextSize());
    textPaint.setColor(getTextColors().getDefaultColor());
    textPaint.setTypeface(Typeface.DEFAULT);

    firstDayOfWeek = new AppSettings().getFirstDayOfWeek();
    weekdayTitles = context.getResources().getStringArray(R.array.week_day_title_month);

    TypedArray a = context.getResources().obtainAttributes(attrs, CalendarResources.Styleables.WeekTimeView);

    // Attribute index 4 gives the starting column and index 3 the time-view flag; the array is
    // recycled only after both reads.
    selectedIndex = a.getInteger(4, 0);
    displayedIndex = selectedIndex;
    isTimeView = a.getBoolean(3, false);
    a.recycle();
  }

  public void selectDay(int dayOfWeek, boolean animate) {

    if (animate) {
      // Only selectedIndex moves, so onDraw still knows which displayed column to slide from.
      selectedIndex = dayOfWeek;

      // 10 프레임에 걸쳐 제목을 새 위치로 옮긴다.
      slideFrames = 10;
    } else {
      displayedIndex = selectedIndex = dayOfWeek;
    }

    invalidate();
  }

  public int getCellWidth() {
    return cellWidth;
  }

  @Override
  protected void onDraw(Canvas canvas) {

    float todayIndicatorWidth = WeekTimeLayoutMetrics.getSelectedColumnWidth();
    int dividerWidth;

    if (isTimeView) {
      cellRect.top = 0;
      cellRect.bottom = getHeight();
      cellRect.left = (int) WeekTimeLayoutMetrics.getLeftMargin();
      cellRect.right = (int) (cellRect.left + (selectedIndex == 0 ? todayIndicatorWidth : WeekTimeLayoutMetrics.getColumnWidth()));
      dividerWidth = (int) WeekTimeLayoutMetrics.getColumnWidth();
    } else {
      cellRect.top = 0;
      cellRect.bottom = getHeight();
      cellRect.left = 0;
      cellRect.right = cellWidth;
      dividerWidth = cellWidth;
    }

    int i = 0;

    while (i < DAYS_IN_WEEK) {

      // Maps a column to a title index; for example, firstDayOfWeek 2 puts title 1 in column 0 and
      // wraps to title 0 at column 6.
      int dayOfWeek = (firstDayOfWeek + i - 1) % 7;

      // 마지막 칸에는 나누고 남은 픽셀을 더한다.
      if (i == 6) {
        cellRect.right = cellRect.right + cellRemainder;
      }
      String day = weekdayTitles[dayOfWeek];

      int xOffset = (int) textPaint.measureText(day) / 2;
      // ascent is negative, so this is half the text height; adding it to centerY centres the
      // glyphs vertically.
      int yOffset = (int) -textPaint.ascent() / 2;

      float targetStart = (cellRect.centerX() - xOffset);
      float start = (targetStart - (WeekTimeLayoutMetrics.getTitleX(i, displayedIndex) - xOffset));
      // Trace: a target of 100 and an old position of 80 give start 20 and slide 2, so the title
      // is drawn at 80 with 10 frames left, at 90 with 5 and at 100 with 0.
      float slide = (start / 10f);

      canvas.drawText(day, targetStart - slide * slideFrames, cellRect.centerY() + yOffset, textPaint);
      // The pre-increment moves to the next column. If that column is the selected one it gets the
      // selected width, otherwise the normal divider width.
      if (selectedIndex == ++i) {
        cellRect.left = cellRect.right;
        cellRect.right = (int) (cellRect.right + todayIndicatorWidth);
      } else {
        cellRect.left = cellRect.right;
        cellRect.right = cellRect.right + dividerWidth;
      }

    }

    // Each draw uses up one frame and requests another until none are left; only then does the
    // displayed column become the selected one.
    if (slideFrames > 0) {
      slideFrames--;

      invalidate();
    } else {
      displayedIndex = selectedIndex;
    }
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    cellWidth = w / DAYS_IN_WEEK;
    cellRemainder = w % DAYS_IN_WEEK;
  }

  public void setFirstDayOfWeek(int dayOfWeek) {
    firstDayOfWeek = dayOfWeek;

    invalidate();
  }

  /**
   * This does not invalidate, so the new mode shows on the next draw.
   */
  public void setIsTimeView(boolean isTimeView) {
    this.isTimeView = isTimeView;
  }
}
