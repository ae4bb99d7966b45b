/*
 * Renders calendar widget images onto bitmaps, saves each as a PNG in app-private storage and
 * points a RemoteViews image at the saved file. updateLargeWidget builds a MonthDisplayHelper for
 * the current month and stores it in the monthHelper field. It then calls drawMonth, which layers
 * the background, the title date, an optional lunar title, the weekday header and the day grid.
 * updateSmallWidget instead calls drawDayBitmap for a single-day tile. Both get their file name
 * from createFileName, which always picks a name different from the one stored in WidgetInfo for
 * that widget. Layout sizes are density-scaled integers computed once in the constructor.
 */
package com.nhn.android.calendar.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.util.LongSparseArray;
import android.text.TextUtils;
import android.util.MonthDisplayHelper;
import android.widget.RemoteViews;

import com.nhn.android.calendar.R;
import com.nhn.android.calendar.db.bo.AnnualEventLoader;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.db.bo.helper.AnnualEventHelper;
import com.nhn.android.calendar.model.AnnualEventDTO;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.util.LogUtils;
import com.nhn.android.calendar.ui.widget.style.WidgetStyle;
import com.nhn.android.calendar.ui.widget.util.WidgetCommonUtils;
import com.nhn.android.calendar.ui.widget.util.WidgetImageFileProvider;
import com.nhn.android.calendar.ui.widget.util.WidgetInfo;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

public class MonthMiniWidgetDrawUtils {
    private static final int DAYS_IN_WEEK = 7;
    private static final String logTag = LogUtils.getTag(MonthMiniWidgetDrawUtils.class);
    int rowGap;
    int weekHeaderHeight;
    int padding;
    private Context context;
    /**
     * Pixel size of the R.dimen.dp resource, i.e. pixels per dp; every layout size here is a dp
     * value multiplied by it.
     */
    private float density = 0;
    int cellSpacing;
    int lunarTextSize;
    int headerGap;
    int titleHeight;
    int weekTextSize;
    int dateTextSize;
    int footerHeight;
    int iconSize;
    int marginSize;

    private Settings settings;
    private MonthDisplayHelper monthHelper;

    private AnnualEventLoader annualEventLoader; // 음력, 휴일 정보

    public static final int MODE_NONE = 0;
    public static final int MODE_SINGLE = 1;
    public static final int MODE_DOUBLE = 2;

    private String fileSuffix = "_widget_day.png";
    private String dayFileSuffix = "_widget_day.png";

    public static final int STYLE_SINGLE = 1;

    public static final int STYLE_DOUBLE = 2;

    /**
     * Density must be read before updateDimensions, since every dimension is derived from it.
     */
    public MonthMiniWidgetDrawUtils(Context context) {
        this.context = context;
        density = context.getResources().getDimension(
                com.nhn.android.calendar.R.dimen.dp);
        updateDimensions(density);

        annualEventLoader = new AnnualEventLoader();
        settings = new Settings();
    }

    /**
     * Casts truncate toward zero: at density 1.5, dateTextSize = (int) 18.0 = 18 and titleHeight =
     * (int) 25.005 = 25.
     */
    void updateDimensions(float density) {
        weekHeaderHeight = (int) (46.67 * density);
        titleHeight = (int) (16.67 * density);
        headerGap = (int) (12.33 * density);
        cellSpacing = (int) (17 * density);
        lunarTextSize = (int) (10.67 * density);
        footerHeight = (int) (26.67 * density);
        dateTextSize = weekTextSize = (int) (12 * density);
    }

    /**
     * Returns without drawing when either size is zero. margin is in dp: margin 8 at density 2
     * gives horMargin 16, so a 300 px width leaves 268 px for the header and grid. The background
     * still covers the full width. The grid starts below titleHeight + weekHeaderHeight, and its
     * height also subtracts horMargin and 2 dp.
     */
    public void drawMonth(Bitmap bitmap, int width, int height, int margin,
            MonthDisplayHelper monthHelper, Datetime datetime,
            WidgetStyle style, int transparent) {
        if (width == 0 || height == 0) {
            return;
        }

        Bitmap canvasBitmap = null;
        if (bitmap == null) {
            canvasBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            new Canvas(canvasBitmap);
        } else {
            canvasBitmap = bitmap;
        }
        // Erasing first keeps a reused bitmap from showing the previous frame through a
        // translucent background.
        clearBitmap(canvasBitmap);

        Canvas c = new Canvas(canvasBitmap);

        drawBackground(c, width, height, style.getBackgroundImageResourceId(false),
                style, transparent);

        int horMargin = (int) (margin * density);
        width -= 2 * horMargin;
        drawHeader(c, width,  datetime, style);

        // 2. 요일 출력
        drawWeekdayHeader(c, horMargin, width, weekHeaderHeight, datetime, style);
        drawDays(c, horMargin, titleHeight + weekHeaderHeight, width,
                height - horMargin - titleHeight - weekHeaderHeight
                        - (int) (2 * density), monthHelper, style);
    }

    private void drawBackground(Canvas c, int width, int height,
            int bgResourceId, WidgetStyle style, int transparent) {

        c.drawARGB(0x00, 0x00, 0x00, 0x00);

        Drawable d = ResourcesCompat.getDrawable(
                context.getResources(), bgResourceId, null);

        // transparent is a percentage mapped to alpha 0–255; 50 gives (int) 127.5 = 127.
        d.setAlpha((int) (transparent * 2.55f));
        Rect bound = new Rect(0, 0, width, height);
        d.setBounds(bound);
        d.draw(c);
    }

    private void drawHeader(Canvas c, int width,
            Datetime datetime, WidgetStyle style) {

        drawTitleDate(c, datetime, style);
        drawLunarTitle(c, width,  datetime, style);
    }

    private void drawLunarTitle(Canvas c, int width,
            Datetime datetime, WidgetStyle style) {
        if (isLunarVisible()) {
            Paint p = new Paint();

            p.setAntiAlias(true);
            p.setTypeface(Typeface.DEFAULT_BOLD);
            p.setTextAlign(Paint.Align.RIGHT);
            p.setColor(style.getLunarTextColor());
            p.setTextSize(lunarTextSize);
            // Right-aligned at the inner width plus 4 dp, so the text ends near the right margin.
            // The baseline uses the same formula as drawTitleDate, so both titles share one line.
            int textX = width + (int)(4 * density);
            float textY =  8 * density + style.getTitleDateTextSize(density);
            // Any exception from the lunar lookup or drawing is swallowed, leaving the title date
            // without lunar text.
            try{
                c.drawText(context.getString(R.string.widget_month_2x2_lunar_title) + datetime.getLunarDate().getDateText(), textX, textY, p);
            } catch(Exception e) {
                // no operation.
            }
        }
    }

    private void drawTitleDate(Canvas c, Datetime datetime, WidgetStyle style) {
        Paint p = new Paint();

        p.setAntiAlias(true);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setTextAlign(Paint.Align.LEFT);
        p.setColor(style.getDefaultTextColor());
        p.setTextSize(style.getTitleDateTextSize(density));
        // "M.d" renders March 7 as "3.7".
        String titleDate = datetime.format("M.d");
        c.drawText(titleDate, 14 * density, style.getTitleDateTextSize(density) + 8
                * density, p);
    }
    private boolean isLunarVisible() {
        // Any stored value other than "0" shows the lunar title.
        return !settings.getValue(Settings.SHOW_LUNAR).equals("0");
    }

    public void clearBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmap.eraseColor(0);
        }
    }

    /**
     * Fills the rectangle with one solid color and skips zero sizes.
     */
    void drawColorBackground(Canvas c, int width, int height, int color) {
        if (width == 0 || height == 0) {
            return;
        }
        Paint p = new Paint();
        p.setColor(color);
        c.drawRect(0, 0, width, height, p);
    }

    private void drawWeekdayHeader(Canvas c, int horMargin, int width,
            int weekHeaderHeight, Datetime datetime, WidgetStyle style) {
        // Integer division: 268 / 7 = 38, so 2 px stay unused at the right edge.
        int cellWidth = width / DAYS_IN_WEEK;

        Paint p = new Paint();

        p.setAntiAlias(true);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(weekTextSize);

        String[] weekDays;
        // A week-start value of 2 selects the Monday-first labels; every other value selects the
        // Sunday-first labels.
        if (settings.getWeekStartDay() == 2) {
            weekDays = context.getResources().getStringArray(R.array.week_start_monday_array);
        } else {
            weekDays = context.getResources().getStringArray(R.array.week_start_sunday_array);
        }
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            p.setColor(style.get2x2TitleTextColor());
            // Each label is centered in its column, shifted right by horMargin.
            c.drawText(weekDays[i], horMargin + cellWidth * i + cellWidth / 2,

            weekTextSize + weekHeaderHeight, p);
        }
    }

    /**
     * rows = ceil((offset + days in month) / 7). For example, offset 3 and 31 days give 34 cells,
     * so 5 rows; each row gets gridHeight / rows pixels.
     */
    void drawDays(Canvas c, int horMargin, int yMonthDrawTop, int width,
            int gridHeight, MonthDisplayHelper monthHelper, WidgetStyle style) {

        int cellWidth = width / DAYS_IN_WEEK;
        // getCellCount reads the monthHelper field, not this parameter, so the field must be set
        // before this runs, as updateLargeWidget does.
        int rows = (int) (Math.ceil(getCellCount() / (float) DAYS_IN_WEEK));
        int cellHeight = gridHeight / rows;
        int cellCenterW = cellWidth / 2;
        Datetime today = new Datetime();
        LongSparseArray<ArrayList<AnnualEventDTO>> annualEventCache;
        annualEventCache = annualEventLoader
                .getEventsByYear(monthHelper.getYear());

        Paint p = new Paint();
        p.setTextSize(dateTextSize);
        p.setTypeface(Typeface.DEFAULT_BOLD);
        p.setTextAlign(Paint.Align.CENTER);
        p.setAntiAlias(true);

        int firstDayOfWeek = settings.getWeekStartDay();

        for (int row = 0; row < rows; row++) {

            int yDrawTop = cellHeight * row + yMonthDrawTop;

            // Row digits can include leading and trailing days of the adjacent months;
            // getDateForCell resolves which month each digit belongs to.
            int[] digits = monthHelper.getDigitsForRow(row);
            int l = digits.length;
            for (int i = 0; i < l; i++) {

                Datetime currentDate = getDateForCell(row, digits[i]);

                boolean isToday = false;
                // True for every cell whose month equals today's month; only those cells get their
                // number drawn below.
                if (currentDate.getMonth() == today.getMonth()) {
                    isToday = true;
                }

                ArrayList<AnnualEventDTO> holidayList = annualEventCache
                        .get(currentDate.toDateKey());
                int xDrawTextLeft = (i % DAYS_IN_WEEK) * cellWidth + horMargin;

                int xDrawDayDatePos = xDrawTextLeft + cellCenterW;
                int yDrawDayDatePos = yDrawTop
                        + dateTextSize;

                // The today background is painted before the number so the text sits on top of it.
                if (currentDate.isSameDay(today, true)) {
                    Rect bound = new Rect(xDrawTextLeft, yDrawTop, xDrawTextLeft + cellWidth, yDrawTop + cellHeight);

                    GradientDrawable aShape = WidgetCommonUtils.createTodayBackground(
                            style.getBackgroundInfo());
                    aShape.setBounds(bound);
                    aShape.draw(c);
                }

                // A holiday takes the Sunday color regardless of weekday.
                if (AnnualEventHelper.hasHoliday(holidayList)) {
                    p.setColor(style.getSundayTextColor());
                } else {
                    // Maps the column to a weekday with 0 = Sunday. With a Monday start (2),
                    // column 6 gives (1 + 6) % 7 = 0, so Sunday; with a Sunday start (1), it gives
                    // 6, so Saturday.
                    int weekDay = (firstDayOfWeek - 1 + i) % DAYS_IN_WEEK;
                    switch (weekDay) {
                    case 0:
                        p.setColor(style.getSundayTextColor());
                        break;
                    case 6:
                        p.setColor(style.getSaturdayTextColor());
                        break;
                    default:
                        p.setColor(style.getNormalDayTextColor());
                        break;
                    }
                }

                if (isToday) {
                    c.drawText(String.valueOf(currentDate.getDay()), xDrawDayDatePos, yDrawDayDatePos, p);
                }
            }
        }
    }

    /**
     * A digit above 7 in the first row belongs to the previous month, and a digit below 7 in the
     * last row belongs to the next month. Months are zero-based and wrap the year: the month
     * before January (0) becomes December (11) of the previous year.
     */
    private Datetime getDateForCell(int row, int col) {
        int month = monthHelper.getMonth();
        int year = monthHelper.getYear();

        int rows = (int) (Math.ceil(getCellCount() / (float) DAYS_IN_WEEK));
        if (row == 0 && col > 7) {
            // previous month
            if (--month == -1) {
                month = 11;
                year--;
            }
        }
        if (row == rows - 1 && col < 7) {
            // next month
            if (++month == 12) {
                month = 0;
                year++;
            }
        }
        Datetime d = new Datetime(year, month, col);
        // Discard times on the returned calendar.
        return d.clearTime();
    }
    /**
     * The offset is the number of leading cells before day 1.
     */
    private int getCellCount() {
        return monthHelper.getOffset() + monthHelper.getNumberOfDaysInMonth();
    }

    /**
     * Draws a 150 dp square. The grid always shows the current month; datetime only drives the
     * header. Only FileNotFoundException is caught, and the stream is flushed and closed in
     * finally with IOExceptions ignored.
     */
    public void updateLargeWidget(Context context, RemoteViews views, int widgetId,
            Datetime datetime, int style, int alpha, boolean lunar) {
        FileOutputStream stream = null;
        int miniHeight = (int) (150 * context.getResources().getDimension(
                R.dimen.dp));
        int miniWidth = (int) (150 * context.getResources().getDimension(
                R.dimen.dp));
        WidgetStyle weekStyle = WidgetCommonUtils.getWidgetStyle(style);

        Bitmap dayBitmap = Bitmap.createBitmap(miniWidth, miniHeight,
                Bitmap.Config.ARGB_8888);

        int startDay = settings.getWeekStartDay();

        Datetime now = new Datetime();
        // The stored field is what getCellCount and getDateForCell read during drawMonth.
        monthHelper = new MonthDisplayHelper(now.getYear(), now.getMonth(),
                startDay);

        drawMonth(dayBitmap, miniWidth, miniHeight, 8, monthHelper,
                datetime, weekStyle, alpha);
        try {

            String widgetFileName = createFileName(context, widgetId, "_",
                    fileSuffix);

            stream = context.openFileOutput(widgetFileName,
                    Context.MODE_PRIVATE);

            dayBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            // The bitmap is recycled only after compress has written it, so it must not be reused
            // afterwards.
            dayBitmap.recycle();
            views.setUri(R.id.month_background, "setImageURI",
                    WidgetImageFileProvider.getUri(context, widgetFileName));
        } catch (FileNotFoundException e) {
            LogUtils.logErrorWithThrowable(logTag, "FileNotFoundException", e);

        } finally {
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }

    }

    /**
     * Draws a 72 dp square single-day tile. Any Throwable is logged, and the file name is also
     * recorded under "1x1" in WidgetInfo.
     */
    public void updateSmallWidget(Context context, RemoteViews views, int widgetId,
            Datetime datetime, int style, int alpha, boolean lunar) {
        FileOutputStream stream = null;

        WidgetStyle weekStyle = WidgetCommonUtils.getWidgetStyle(style);

        int miniHeight = (int) (72 * context.getResources().getDimension(
                R.dimen.dp));
        int miniWidth = (int) (72 * context.getResources().getDimension(
                R.dimen.dp));
        Bitmap dayBitmap = Bitmap.createBitmap(miniWidth, miniHeight,
                Bitmap.Config.ARGB_8888);

        drawDayBitmap(dayBitmap, miniWidth, miniHeight, datetime, weekStyle, alpha);

        try {
            String widgetFileName = createFileName(context, widgetId, "_",
                    dayFileSuffix);
            stream = context.openFileOutput(widgetFileName,
                    Context.MODE_PRIVATE);

            dayBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

            dayBitmap.recycle();
            views.setUri(R.id.month_background, "setImageURI",
                    WidgetImageFileProvider.getUri(context, widgetFileName));
            WidgetInfo.setImageName("1x1", widgetFileName);

        } catch (Throwable t) {
            LogUtils.logErrorWithThrowable(logTag, "widget 생성 실패 ", t);
        } finally {
            if (stream != null) {
                try {
                    stream.flush();
                    stream.close();
                } catch (IOException e) {
                    // do nothing
                }
            }
        }
    }

    /**
     * Same allocation and clearing steps as drawMonth, but uses the day background and
     * drawDayNumber.
     */
    private void drawDayBitmap(Bitmap bitmap, int width, int height,
            Datetime datetime, WidgetStyle style, int transparent) {
        if (width == 0 || height == 0) {
            return;
        }

        Bitmap canvasBitmap = null;
        if (bitmap == null) {
            canvasBitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            new Canvas(canvasBitmap);
        } else {
            canvasBitmap = bitmap;
        }
        clearBitmap(canvasBitmap);

        Canvas c = new Canvas(canvasBitmap);
        drawBackground(c, width, height, style.getBackgroundImageResourceIdForDay(), style,
                transparent);
        drawDayNumber(c, datetime, width, height, style);

    }

    /**
     * Draws three centered lines: "yyyy.M" near the top, the day number in the middle and the
     * weekday name near the bottom. getDayTopPadding moves the top line down by the full padding,
     * the middle line up by 0.85 of it and the bottom line up by a third of it.
     */
    private void drawDayNumber(Canvas c, Datetime currentDate, int width, int height,
            WidgetStyle style) {

        float yeardateTextSize = 10.67f * density;

        float weekdateTextSize = 29.33f * density;
        Paint headerPaint = new Paint();

        float yMonthDrawPos = 13.33f * density;
        headerPaint.setAntiAlias(true);
        headerPaint.setTypeface(Typeface.DEFAULT_BOLD);
        headerPaint.setTextAlign(Paint.Align.CENTER);
        headerPaint.setColor(style.getDayYearTextColor());
        headerPaint.setTextSize(yeardateTextSize);


        Paint daynumberPaint = new Paint();

        daynumberPaint.setAntiAlias(true);
        daynumberPaint.setTypeface(Typeface.DEFAULT_BOLD);
        daynumberPaint.setTextAlign(Paint.Align.CENTER);
        daynumberPaint.setColor(style.getNormalDayTextColor());
        daynumberPaint.setTextSize(weekdateTextSize);


        String monthDate = currentDate.format("yyyy.M");

        float historyDate = (yeardateTextSize) / 2 + yMonthDrawPos
                + style.getDayTopPadding() * density;

        // The year-month line is drawn with the year color before headerPaint is recolored for the
        // weekday line.
        c.drawText(monthDate, width / 2.0f, historyDate, headerPaint);

        // height / 2 is integer division; 144 gives 72.
        float yDrawDayDatePos = height / 2 + weekdateTextSize / 2
                - 5 * density - style.getDayTopPadding() * 0.85f
                * density;

        String weekDays = currentDate.format("d");
        headerPaint.setColor(style.getDayWeekOfDayTextColor());


        // A holiday or a Sunday gets the Sunday colors and a Saturday gets the Saturday colors.
        // Any other day keeps the colors set above.
        if (WidgetContentProviderWrapper.getInstance(context).isHoliday(currentDate)){
            // holiday
            daynumberPaint.setColor(style.getDaySundayColor(false));
            headerPaint.setColor(style.getDaySundayColor(true));
        } else if (currentDate.isSunday()) {
            daynumberPaint.setColor(style.getDaySundayColor(false));
            headerPaint.setColor(style.getDaySundayColor(true));
        } else  if (currentDate.isSaturday()) {
            daynumberPaint.setColor(style.getDaySaturdayColor(false));
            headerPaint.setColor(style.getDaySaturdayColor(true));
        }

        c.drawText(weekDays, width / 2.0f, yDrawDayDatePos, daynumberPaint);

        float yDrawWeekOfDayPos = height - 12 * density - style.getDayTopPadding() * density / 3.0f;

        String day = currentDate.getDayOfWeekText();

        c.drawText(day, width / 2.0f, yDrawWeekOfDayPos, headerPaint);
    }

    /**
     * Concatenates the parts, so true, "_", 5 and "_widget_day.png" give "true_5_widget_day.png".
     */
    private String buildFileName(boolean random, String device, int id, String fileSuffix) {
        StringBuilder sb = new StringBuilder();
        sb.append(random).append(device).append(id).append(fileSuffix);
        return sb.toString();
    }

    /**
     * Picks the true or false prefix at random and flips it when the result matches the stored
     * name, so the URI passed to RemoteViews always differs from the previous one. The new name is
     * stored for the next call.
     */
    private String createFileName(Context context, int id, String device, String fileSuffix) {

        boolean random = new Random().nextBoolean();
        String oldBgChactedImage = WidgetInfo.getBackgroundImageName(id);

        String newBgChactedImageName = buildFileName(random, device, id, fileSuffix);

        // Pick a name different from the previously stored one.
        if (TextUtils.equals(newBgChactedImageName, oldBgChactedImage)) {
            newBgChactedImageName = buildFileName(!random, device, id, fileSuffix);
        }

        WidgetInfo.setBackgroundImageName(newBgChactedImageName, id);
        return newBgChactedImageName;
    }
}
