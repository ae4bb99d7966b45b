/*
 * Header strip above a day view that shows the day of month, weekday, lunar date, annual event and
 * weather. initViews must run first, because it binds the child views and builds the date-view
 * array that later methods loop over. bind fills the texts and weather for a Datetime, then
 * updateView sets visibility, height and background from the DualViewType, the day view type and
 * the settings. While the content scrolls, onScrolled fades the large date, grows the header
 * toward dualHeaderHeight and slides the content row. A tap on the affordance bar posts an event
 * that shows the month view.
 */
package com.nhn.android.calendar.ui.main.day;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nhn.android.calendar.AppComponents;
import com.nhn.android.calendar.R;
import com.nhn.android.calendar.common.CalendarTime;
import com.nhn.android.calendar.common.nds.Nds;
import com.nhn.android.calendar.common.nds.NdsEvents;
import com.nhn.android.calendar.db.bo.Settings;
import com.nhn.android.calendar.support.date.Datetime;
import com.nhn.android.calendar.support.event.EventBusProvider;
import com.nhn.android.calendar.support.util.DisplayUtils;
import com.nhn.android.calendar.support.util.ThemeResourceUtils;
import com.nhn.android.calendar.support.util.ViewUtils;
import com.nhn.android.calendar.ui.main.MainNdsScreen;
import com.nhn.android.calendar.ui.main.ScheduleViewTypeUtils;
import com.nhn.android.calendar.ui.main.dual.DualViewType;
import com.nhn.android.calendar.ui.main.dual.event.DualViewEvent;
import com.nhn.android.calendar.ui.support.ViewBinder;

public class DayHeaderView extends ConstraintLayout {

    @BindView(R.id.day_view_divider)
    View divider;

    @BindView(R.id.weather_icon)
    ImageView imageView;

    @BindView(R.id.weather_temperature)
    TextView temperature;

    @BindView(R.id.lunar_date)
    TextView lunarDate;

    @BindView(R.id.annual_event)
    TextView annualEvent;

    @BindView(R.id.date_text)
    TextView dateText;

    @BindView(R.id.day_of_week_view)
    TextView dayOfWeek;

    @BindView(R.id.content_layout)
    View contentLayout;

    /**
     * Collapsed height; calculateHeaderHeight grows the header from this value up to
     * dualHeaderHeight as the content scrolls.
     */
    @BindDimen(R.dimen.day_header_height)
    int headerHeight;

    @BindDimen(R.dimen.dual_day_header_height)
    int dualHeaderHeight;

    @BindDimen(R.dimen.common_start_margin)
    int startMargin;

    @BindView(R.id.affordance_bar)
    View affordanceBar;

    private Settings settings;

    /**
     * The two large date texts, which are shown, hidden and faded together; this stays null until
     * initViews runs.
     */
    private View[] dateViews;

    private View[] subViews;

    /**
     * Gap added to the measured text widths in getLargeDateWidth, converted from 12dp when the
     * view is created.
     */
    private float headerSpacing = DisplayUtils.dpToPx(12f);

    public DayHeaderView(Context context) {
        this(context, null);
    }

    public DayHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DayHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        settings = Settings.getInstance();
    }


    /**
     * Binding comes first so that both arrays hold the bound views rather than nulls.
     */
    void initViews() {
        ButterKnife.bind(this, this);
        dateViews = new View[]{dateText, dayOfWeek};
        subViews = new View[]{lunarDate, annualEvent};
    }

    void bind(Datetime datetime, boolean showLunarCalendar, boolean showAnnualEvent, boolean showDivider, DualViewType dualViewType) {
        bindDatetime(datetime);
        updateView(showLunarCalendar, showAnnualEvent, showDivider, dualViewType);
    }

    private void bindDatetime(Datetime datetime) {
        ViewBinder.setDateText(datetime, lunarDate, true);
        ViewBinder.showAnnualEvent(datetime, annualEvent);
        ViewBinder.setDayOfMonth(datetime, dateText);
        ViewBinder.setDayOfWeek(datetime, dayOfWeek);
        bindWeather(datetime);
    }

    /**
     * LayoutParams here is ConstraintLayout.LayoutParams, so the cast needs the parent to supply
     * that type.
     */
    private void setHeaderHeight(int height) {
        LayoutParams params = (LayoutParams) getLayoutParams();
        params.height = height;
        setLayoutParams(params);
    }

    private void updateHeaderHeight(boolean isLargeDateVisible) {
        LayoutParams params = (LayoutParams) getLayoutParams();
        params.height = isLargeDateVisible ? dualHeaderHeight : headerHeight;
        setLayoutParams(params);
    }

    /**
     * Horizontal room the large date takes: the spacing plus both text widths, e.g. 36 + 60 + 40 =
     * 136 px.
     */
    private float getLargeDateWidth() {
        int dateWidth = ViewUtils.measureTextWidth(dateText, dateText.getText());
        int dayOfWeekWidth = ViewUtils.measureTextWidth(dayOfWeek, dayOfWeek.getText());
        return headerSpacing + dateWidth + dayOfWeekWidth;
    }

    /**
     * True only when holidays are hidden, lunar or solar terms are shown, no weather is showing,
     * and the dual view type is DAY.
     */
    public boolean isDayViewOnly() {
        return !Settings.getInstance().isShowHoliday() && Settings.getInstance().isShowLunarOrSolarTerm() && !hasWeather()
                && AppComponents.calendarPreferences().getDualViewType() == DualViewType.DAY;
    }

    public boolean hasWeather() {
        return Settings.getInstance().isShowWeather() && imageView.getDrawable() != null && temperature.getText().length() > 0;
    }

    /**
     * The checks run in order, so day-only wins over the view type. Day-only and month-only get
     * theme_background, dual keeps theme_cal_sub, and any other type keeps theme_cal_sub at 0.95
     * alpha.
     */
    public void updateBackground() {
        boolean isDual = (DualViewType.DUAL == AppComponents.calendarPreferences().getDualViewType());
        boolean isMonthOnly = (DualViewType.MONTH == AppComponents.calendarPreferences().getDualViewType());
        boolean isDayOnly = isDayViewOnly();

        int backgroundColor = R.color.theme_cal_sub;
        float backgroundAlpha = 1;
        if (isDayOnly) {
            backgroundColor = R.color.theme_background;
        } else if (isDual) {
        } else if (isMonthOnly) {
            backgroundColor = R.color.theme_background;
        } else {
            backgroundAlpha = 0.95f;
        }

        setBackgroundColor(ThemeResourceUtils.getColorFromView(this, backgroundColor));
        setAlpha(backgroundAlpha);
    }

    /**
     * Month view hides the lunar date and annual event whatever the flags say. The large date
     * appears only in dual view, outside the timeline layout, with the option enabled. The divider
     * shows when asked to, or when the type is not MONTH.
     */
    public void updateView(boolean showLunarCalendar, boolean showAnnualEvent, boolean showDivider, DualViewType dualViewType) {
        boolean isMonthView = (dualViewType == DualViewType.MONTH);
        boolean isDualView = (dualViewType == DualViewType.DUAL);
        boolean isTimeLineView = (DayViewType.TIME_LINE == AppComponents.calendarPreferences().getDayViewType());

        updateAffordanceBar(dualViewType);
        setLunarVisible(!isMonthView && showLunarCalendar, !isMonthView && showAnnualEvent);
        setLargeDateVisible(isDualView && !isTimeLineView && ScheduleViewTypeUtils.isOptionEnabled());
        updateBackground();

        if (showDivider) {
            setDividerAlpha(true);
        } else {
            setDividerAlpha(dualViewType != DualViewType.MONTH);
        }
    }

    void updateAffordanceBar(DualViewType dualViewType) {
        // Returns without change while the views are unbound, either before initViews or after
        // unbind.
        if (divider == null || affordanceBar == null) {
            return;
        }

        boolean isDayOnly = isDayViewOnly();
        // The bar turns transparent when the day view was opened from the week view or the type is
        // MONTH, and the divider turns transparent in day-only mode.
        boolean isDayFromWeek = settings.isDayViewFromWeekView() || dualViewType == DualViewType.MONTH;

        divider.setAlpha(isDayOnly ? 0 : 1);
        affordanceBar.setAlpha(isDayFromWeek ? 0 : 1);
    }

    void setDividerAlpha(boolean show) {
        if (divider != null) {
            divider.setAlpha(show ? 1 : 0);
        }
    }

    /**
     * INVISIBLE keeps the hidden texts in the layout, so the content row is shifted left by their
     * measured width to cover the gap. Showing them puts the row back at x 0 and uses the taller
     * dual height.
     */
    void setLargeDateVisible(boolean visible) {
        for (View view : dateViews) {
            view.setVisibility(visible ? VISIBLE : INVISIBLE);
        }

        setContentLayoutX(visible ? 0.0f : -getLargeDateWidth());
        updateHeaderHeight(visible);
    }

    void setLunarVisible(boolean lunarVisible, boolean annualEvent) {
        ViewUtils.setVisibleOrGone(lunarDate, lunarVisible);
        ViewUtils.setVisibleOrGone(this.annualEvent, annualEvent);
    }

    @OnClick(R.id.affordance_bar_container)
    public void onAffordanceBarClicked() {
        boolean isDayViewFromWeekView = settings.isDayViewFromWeekView();
        // Taps are ignored when the day view came from the week view or the month dual view is
        // already active.
        if (isDayViewFromWeekView || ScheduleViewTypeUtils.isMonthDualViewActive()) {
            return;
        }

        Datetime datetime = CalendarTime.getInstance().getSelectedDatetime();
        EventBusProvider.post(new DualViewEvent.ShowMonthView(datetime));

        logAffordanceClick();
    }

    private void logAffordanceClick() {
        NdsEvents.Screen screen = MainNdsScreen.getDualViewScreen();
        if (screen == NdsEvents.Screen.EVENT_MONTHLY_VIEW) {
            return;
        }
        Nds.sendEvent(screen, NdsEvents.Category.VIEW, NdsEvents.Action.AFFORDANCE_CLICK);
    }

    void bindWeather(Datetime datetime) {
        // With weather disabled, the weather views keep whatever state they already had.
        if (!AppComponents.calendarPreferences().isWeatherEnabled()) {
            return;
        }

        ViewBinder.setWeatherIcon(datetime, imageView);
        ViewBinder.setWeatherTemperature(datetime, temperature);
        ViewBinder.setWeatherVisibility(datetime, imageView, temperature);

        boolean isMonthViewActive = (AppComponents.calendarPreferences().getDualViewType() == DualViewType.MONTH);

        if (!isMonthViewActive) {
            setWeatherVisible(true);
        } else {
            setWeatherVisible(false);
        }
    }

    void setWeatherVisible(boolean visible) {
        ViewUtils.setVisibleOrGone(imageView, visible);
        ViewUtils.setVisibleOrGone(temperature, visible);
    }

    void setContentLayoutX(float x) {
        contentLayout.setPivotX(0);
        contentLayout.setX(x);
    }

    void onScrolled(int maxScrollY, int headerHeight, int scrollY) {
        applyScrollAnimation(maxScrollY, scrollY);
        updateDividerAlpha(maxScrollY, headerHeight, scrollY);
    }

    /**
     * Fade steps are whole multiples of 100 px. With headerHeight 600 and maxScrollY 400,
     * alphaScrollDistance is 2, so scrollY 500 gives (100 / 2) / 100 = 0.5, while scrollY 300
     * gives 1.5, which is capped to 1. A gap under 100 px gives 0 and leaves the alpha untouched.
     */
    private void updateDividerAlpha(int maxScrollY, int headerHeight, int scrollY) {
        int alphaScrollDistance = (headerHeight - maxScrollY) / 100;
        if (alphaScrollDistance <= 0) {
            return;
        }

        // alpha follows the remaining distance to headerHeight, capped at 1
        float fadeInDistance = (headerHeight - scrollY) / alphaScrollDistance / 100f;
        if (fadeInDistance > 1) {
            fadeInDistance = 1;
        }

        divider.setAlpha(fadeInDistance);
        affordanceBar.setAlpha(fadeInDistance);
    }

    private void applyScrollAnimation(int maxScrollY, int scrollY) {
        // The animation is skipped when the option is off, in the timeline layout, or once scrollY
        // passes maxScrollY, so the views keep their last values beyond that range.
        if (!ScheduleViewTypeUtils.isOptionEnabled() || ScheduleViewTypeUtils.isTimeLineView() || maxScrollY < scrollY) {
            return;
        }
        updateDateViewsAlpha(maxScrollY, scrollY);
        updateHeaderSize(maxScrollY, scrollY);
        updateContentLayoutX(maxScrollY, scrollY);
    }

    /**
     * Alpha rises with the scroll. With maxScrollY 400 the step is 4, so scrollY 200 gives 50 /
     * 100 = 0.5 and scrollY 400 gives 1. With a range under 100 px, nothing changes.
     */
    private void updateDateViewsAlpha(int maxScrollY, int scrollY) {
        int fadeOutScrollDistance = maxScrollY / 100;
        if (fadeOutScrollDistance <= 0) {
            return;
        }
        float fadeOutDistance = scrollY / fadeOutScrollDistance / 100f;
        if (fadeOutDistance > 1) {
            fadeOutDistance = 1;
        }

        for (View view : dateViews) {
            view.setAlpha(fadeOutDistance);
        }
    }

    private void updateHeaderSize(int maxScrollY, int scrollY) {
        int headerSize = calculateHeaderHeight(maxScrollY, scrollY);
        setHeaderHeight(headerSize);
    }

    private void updateContentLayoutX(int maxScrollY, int scrollY) {
        try {
            float largeDateWidth = getLargeDateWidth();
            // Maps scrollY linearly from -width at 0 to 0 at maxScrollY. With width 136 and max
            // 400, scrollY 200 gives 200 / (400 / 136) - 136 = -68. Any exception leaves the row
            // where it was.
            setContentLayoutX(scrollY / (maxScrollY / largeDateWidth) - largeDateWidth);
        } catch (Exception ignore) {
        }
    }

    /**
     * Interpolates between the two heights. With 200 and 300 and a maxScrollY of 400,
     * heightPerScroll is 4, so scrollY 200 returns 250 and 400 returns 300. If dualHeaderHeight is
     * not larger, or the scroll range is shorter than the difference, it returns dualHeaderHeight.
     */
    public int calculateHeaderHeight(int maxScrollY, int scrollY) {
        int generalDayViewHeaderHeight = dualHeaderHeight - headerHeight;
        if (generalDayViewHeaderHeight <= 0) {
            return dualHeaderHeight;
        }

        int heightPerScroll = maxScrollY / generalDayViewHeaderHeight;
        if (heightPerScroll <= 0) {
            return dualHeaderHeight;
        }

        // The division is integer before it is widened to float, so the height grows by whole
        // pixels, one for each heightPerScroll of scroll.
        float scrollRate = scrollY / heightPerScroll;
        return (int) (headerHeight + scrollRate);
    }
}
