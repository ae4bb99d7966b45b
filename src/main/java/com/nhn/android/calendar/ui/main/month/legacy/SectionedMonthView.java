/*
 * Custom view that paints one month as a grid of day cells, with day numbers colored by holiday
 * and weekday and lunar text in the cell corner. initView loads sizes, reads the week-start
 * setting and sets the current month. setDisplayMonth rebuilds the MonthDisplayHelper and row
 * count, and every draw walks all rows and columns of that helper. Paints are created on the first
 * draw and reused afterwards. reloadSettings alone does not rebuild the grid; a new week start
 * takes effect on the next setDisplayMonth call.
 */
package com.nhn.android.calendar.ui.main.month.legacy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.MonthDisplayHelper;
import android.view.View;

import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.helper.AnnualEventHelper;
import com.nhn.android.calendar.db.dao.AnnualEventDAO;
import com.nhn.android.calendar.model.SimpleAnnualEvent;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.date.LunarDatetime;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.LogUtils;
import com.nhn.android.calendar.ui.helper.MonthRowHelper;

public class SectionedMonthView extends View {
    private static final String TAG = LogUtils.getTag(SectionedMonthView.class);

    /**
     * Number of week rows the current month spans, set by setDisplayMonth and used as the divisor
     * for the cell height.
     */
    private int rowCount;

    private int dayTextSize;
    private int lunarTextSize;
    private int shadowTextSize;

    private Paint shadowTextPaint;
    private Paint dayTextPaint;
    private Paint lunarTextPaint;
    private Paint strokePaint;
    private Paint blackStrokePaint;

    private float density;

    private AnnualEventDAO annualEventDAO;

    private MonthDisplayHelper monthHelper;
    private Datetime displayMonth;
    private Datetime today;
    /**
     * First day of the week from Settings, passed to MonthDisplayHelper so the columns follow the
     * user's setting.
     */
    private int weekStart;

    private final int daysInWeek = 7;

    private final int weekRowsMax = 4;
    private final int weekRowsMin = 3;

    private int holidayColor = 0xFFDB0107;
    private int saturdayColor = 0xFF458BB9;
    private int weekdayColor = 0xff333333;

    public SectionedMonthView(Context context) {
        super(context);

        initView();
    }

    public SectionedMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public SectionedMonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView();
    }

    /**
     * Order matters: reloadSettings must load weekStart before setDisplayMonth builds the helper,
     * or the first grid would be built with weekStart still 0.
     */
    private void initView() {
        loadDimens();

        today = Datetime.now();

        reloadSettings();

        annualEventDAO = new AnnualEventDAO();

        setDisplayMonth(today);
    }

    public void reloadSettings() {
        weekStart = new Settings().getWeekStart();
    }

    /**
     * Sizes are pixels: a base value times density, and for day and lunar text also times the app
     * font scale; shadow text ignores font scale. For example, density 2 and font scale 1 give
     * dayTextSize 28 and lunarTextSize 16.
     */
    private void loadDimens() {
        density = getResources().getDisplayMetrics().density;

        dayTextSize = (int) (14 * density * DisplayUtils.fontScale);
        // 음력날짜
        lunarTextSize = (int) (8 * density * DisplayUtils.fontScale);
        shadowTextSize = (int) (11 * density);
    }

    public void setDisplayMonth(Datetime month) {
        displayMonth = month;
        monthHelper = new MonthDisplayHelper(displayMonth.getYear(), displayMonth.getMonth(), weekStart);

        // getRowOf gives the zero-based row of the month's last day, so adding one gives the row
        // count; a last day in row 4 means 5 rows.
        rowCount = monthHelper.getRowOf(monthHelper.getNumberOfDaysInMonth()) + 1;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        drawMonth(canvas, canvas.getWidth(), canvas.getHeight());
        super.dispatchDraw(canvas);
    }

    private void drawMonth(Canvas canvas, int w, int h) {
        int dayOfWeek;
        // Integer division: on a 1080-pixel-wide canvas each cell is 154 pixels, and the 2
        // leftover pixels stay unused at the right edge.
        final int dayWidth = w / daysInWeek, dayHeight = h / rowCount;

        int dayNumber;

        boolean isWithinCurrentMonth;

        if (strokePaint == null) {
            strokePaint = new Paint();
            // The divider is density-scaled but never wider than 2 pixels.
            strokePaint.setStrokeWidth(Math.min(density, 2));
            strokePaint.setColor(0xFFE5E5E5);
            strokePaint.setStyle(Paint.Style.STROKE);
        }

        if (blackStrokePaint == null) {
            blackStrokePaint = new Paint();
            blackStrokePaint.setStyle(Paint.Style.STROKE);
            blackStrokePaint.setColor(0xff000000);
            blackStrokePaint.setStrokeWidth(2 * density);
        }

        if (dayTextPaint == null) {
            dayTextPaint = new Paint();
            dayTextPaint.setTextSize(dayTextSize);
            dayTextPaint.setTypeface(Typeface.DEFAULT);
            dayTextPaint.setAntiAlias(true);
        }

        if (lunarTextPaint == null) {
            lunarTextPaint = new Paint();
            lunarTextPaint.setTextSize(lunarTextSize);
            lunarTextPaint.setAntiAlias(true);
            lunarTextPaint.setColor(Color.GRAY);

            //텍스트 오른쪽줄정렬
            lunarTextPaint.setTextAlign(Paint.Align.RIGHT);
            lunarTextPaint.setTypeface(Typeface.DEFAULT);
        }

        if (shadowTextPaint == null) {
            shadowTextPaint = new Paint();
            shadowTextPaint.setAntiAlias(true);
            shadowTextPaint.setTextSize(shadowTextSize);
            shadowTextPaint.setShadowLayer(1f, 0, 1f, 0x9AFFFFFF);
        }

        for (int row = 0; row < rowCount; row++) {
            // Each row holds day-of-month digits, including days of the neighbouring months.
            // MonthRowHelper.getDatetime builds the full date from the helper, row, digit and row
            // count.
            int[] dayRow = monthHelper.getDigitsForRow(row);
            for (int col = 0; col < dayRow.length; col++) {
                Datetime dayDate = MonthRowHelper.getDatetime(monthHelper, row, dayRow[col], rowCount);
                //현재 셀 x,y
                int x = dayWidth * col, y = dayHeight * row;
                //그달의 특일 정보

                SimpleAnnualEvent simpleAnnualEvent = AnnualEventHelper.getSimpleAnnualEventOn(dayDate);

                dayOfWeek = dayDate.getDayOfWeek();
                // setColor receives full-alpha colors, so the paint's alpha is reset for every
                // cell. Day-of-week value 1 shares the holiday color with annual holidays, 7 gets
                // saturdayColor, and every other day weekdayColor.
                dayTextPaint.setColor(simpleAnnualEvent.holiday || dayOfWeek == 1 ? holidayColor :
                        dayOfWeek == 7 ? saturdayColor : weekdayColor);

                isWithinCurrentMonth = monthHelper.isWithinCurrentMonth(row, col);

                if (!isWithinCurrentMonth) {
                    if (dayOfWeek == 1 || dayOfWeek == 7 || simpleAnnualEvent.name == null) {
                        dayTextPaint.setAlpha(255 * 2 / 5);
                    } else {
                        dayTextPaint.setAlpha(255 * 1 / 5);
                    }
                }

                // One horizontal divider per row, drawn at the first column and placed one density
                // unit above the row's top edge.
                if (col == 0) {
                    canvas.drawLine(0, y - density, w, y - density,
                            strokePaint);
                }

                String text = "";
                int len = 0;
                // Days 1 to 9 get a padding of minus 5 density units, which widens the room
                // measured for an event name; with density 2 that is -10, and days 10 and up get
                // 0.
                int chineseDateTextPaddingRight = (int) (dayDate.getDayOfMonth() > 9 ? 0
                        : 0 - 5 * density);

                if (simpleAnnualEvent.name != null) {
                    // 특일 이름은 그리지 않고 길이만 계산한다
                    len = lunarTextPaint.breakText(simpleAnnualEvent.name, true, dayWidth - (dayTextSize + chineseDateTextPaddingRight + density), null);
                } else {
                    // Only lunar days 1 and 15 get display text; every other day keeps an empty
                    // string. A conversion failure is logged and the cell keeps empty text, so the
                    // rest of the grid still draws.
                    try {
                        LunarDatetime ld = dayDate.toLunarDatetime();
                        dayNumber = ld.getDay();

                        if (dayNumber == 1 || dayNumber == 15) {
                            text = ld.getDisplayText();
                        }
                        len = text == null ? 0 : text.length();
                    } catch (Exception e) {
                        LogUtils.e(TAG, "Lunar Exception : ", e);
                    }
                }

                // Only days of the displayed month get their number and lunar text drawn; cells
                // from other months get the row divider only.
                if (isWithinCurrentMonth) {
                    lunarTextPaint.setColor(Color.GRAY);
                    String dayString = String.valueOf(dayDate.getDayOfMonth());
                    float xoffset = x + 6 * density;
                    // The baseline is half of text size plus the ascent height below the cell top
                    // (ascent is negative, so subtracting it adds), plus 3 density units.
                    float yoffset = (y + ((dayTextSize - dayTextPaint.ascent()) / 2
                            + density * 3));

                    canvas.drawText(dayString, xoffset, yoffset, dayTextPaint);

                    if (!TextUtils.isEmpty(text)) {
                        // Lunar text is right-aligned at the cell's right edge (x + dayWidth), one
                        // density unit above the day number's baseline, and limited to len
                        // characters.
                        canvas.drawText(text, 0, len, x + dayWidth, yoffset - density, lunarTextPaint);
                    }
                }
            }
        }
    }
}
